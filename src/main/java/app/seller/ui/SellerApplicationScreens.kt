package app.seller.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.Lock
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.NonRestartableComposable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import app.address.normalizeAddress
import app.address.validateAddress
import androidx.navigation.NavController
import app.navigation.Route
import app.seller.data.SellerRepository
import app.api.ApiClientProvider
import app.ui.util.toEnglishDigits
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.FormError
import app.ui.components.Notice
import app.ui.components.LoadableContent
import app.ui.components.LoadingIndicator
import app.ui.components.NoticeLevel
import app.ui.components.RadioCardGroup
import app.ui.components.RadioCardItem
import app.ui.components.ScreenScaffold
import app.dispute.ui2.DisputeUi.renderActionCard as SectionCard
import app.ui.components.StepProgress
import app.ui.components.isWideScreen
import app.ui.components.ColorPalette
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.AppTheme
import app.ui.util.rememberActionRunner
import app.ui.util.rememberLoader
import app.ui.util.runContent
import shop.besarfeh.core.network.model.AddressInput
import shop.besarfeh.core.network.model.AddressLabel
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.KycStatus
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.SellerApplication
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.SellerApplicationUpdate
import shop.besarfeh.core.network.model.SellerStoreInput
import shop.besarfeh.core.network.model.SellerType
import app.ui.components.appColors

/**
 * The list size drives the step count and the last-step check. The order must match the `when
 * (step)` branches, with label index equal to step minus one.
 */
internal val stepLabels = listOf(
    "نوع فروشنده",
    "احراز هویت",
    "حساب بانکی (شبا)",
    "ساخت فروشگاه",
    "آدرس ارسال و مرجوعی",
    "قوانین و بازبینی",
)

/**
 * 3 to 30 characters, each a lowercase Latin letter, digit, underscore or dot.
 */
private val HANDLE_RE = Regex("^[a-z0-9_.]{3,30}$")
/**
 * "IR" followed by exactly 24 digits, 26 characters in total. Input must already be normalised;
 * see step 3 of `buildValidatedUpdate`.
 */
private val IBAN_RE = Regex("^IR\\d{24}$")

@Composable
private fun ShippingAddressSection(
    form: OnbForm,
    onFormChange: (OnbForm) -> Unit,
    error: String?,
    addressErrors: Pair<AddrErrors, AddrErrors>,
) {
    SectionCard(
        title = "\u0622\u062f\u0631\u0633 \u0645\u0628\u062f\u0623 \u0627\u0631\u0633\u0627\u0644",
        subtitle = "\u06a9\u0627\u0644\u0627 \u0627\u0632 \u0627\u06cc\u0646 \u0622\u062f\u0631\u0633 \u0627\u0631\u0633\u0627\u0644 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0627\u06cc\u0646 \u0622\u062f\u0631\u0633 \u0628\u0631\u0627\u06cc \u0639\u0645\u0648\u0645 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
    ) {
        with(OnboardingSectionContent(form, onFormChange, addressErrors, 0)) { Content() }
    }
    SectionCard(title = "\u0622\u062f\u0631\u0633 \u0645\u0631\u062c\u0648\u0639\u06cc") {
        // Return fields are hidden while "same as dispatch" is on. Their values stay in the form.
        with(OnboardingSectionContent(form, onFormChange, addressErrors, 1)) { Content() }
    }
    FormError(error)
}

@Composable
fun RequestSellerFlow(nav: NavController) {
    val status = rememberLoader { SellerRepository.sellerStatus() }
    SectionContainer {
        SellerRequestContent(status, nav)
    }
}

@Composable
private fun BulletRow(icon: ImageVector, tint: Color, text: String) {
    Row(horizontalArrangement = Arrangement.spacedBy(10.dp), verticalAlignment = Alignment.Top) {
        // The icon is decorative, since the text beside it carries the meaning.
        Icon(icon, contentDescription = null, modifier = Modifier.size(18.dp).padding(top = 3.dp), tint = tint)
        Text(text, Modifier.weight(1f), style = TextStyles.bodyStyle)
    }
}

@Composable
private fun IconBadge(
    icon: ImageVector,
    background: Color = appColors().accentSoft,
    tint: Color = appColors().accent,
) {
    Box(
        Modifier.size(72.dp).clip(AppShapes.pill).background(background),
        contentAlignment = Alignment.Center,
    ) {
        Icon(icon, contentDescription = null, modifier = Modifier.size(34.dp), tint = tint)
    }
}

@Composable
private fun BankAccountSection(
    form: OnbForm,
    onFormChange: (OnbForm) -> Unit,
    application: SellerApplication,
    error: String?,
) {
    SectionCard(
        title = "\u062d\u0633\u0627\u0628 \u0628\u0627\u0646\u06a9\u06cc (\u0634\u0628\u0627)",
        subtitle = "\u0648\u062c\u0647 \u0641\u0631\u0648\u0634 \u0641\u0642\u0637 \u0628\u0647 \u0634\u0628\u0627\u06cc \u0645\u062a\u0639\u0644\u0642 \u0628\u0647 \u062e\u0648\u062f\u062a\u0627\u0646 \u0648\u0627\u0631\u06cc\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0645\u0627\u0644\u06a9 \u062d\u0633\u0627\u0628 \u0628\u0627\u06cc\u062f \u0628\u0627 \u0647\u0648\u06cc\u062a \u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647 \u06cc\u06a9\u0633\u0627\u0646 \u0628\u0627\u0634\u062f.",
    ) {
        BankAccountFields(form, application, onFormChange, error)
    }
}

@Composable
internal fun SellerIntro(onStart: () -> Unit) {
    val colors = appColors()
    SectionContainer {
        IconBadge(Icons.Rounded.ShoppingCart, colors.accentSoft, colors.accent)
    }
    SectionCard(title = "\u0645\u0632\u0627\u06cc\u0627") {
        sellerBenefits.forEach { BulletRow(Icons.Rounded.CheckCircle, colors.success, it) }
    }
    SectionCard(title = "\u0645\u062d\u062f\u0648\u062f\u06cc\u062a\u200c\u0647\u0627 \u062a\u0627 \u0632\u0645\u0627\u0646 \u062a\u0623\u06cc\u06cc\u062f") {
        pendingLimits.forEach { BulletRow(Icons.Rounded.Lock, colors.textSecondary, it) }
    }
    Notice(
        level = NoticeLevel.Info,
        message = "\u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u06f6 \u0645\u0631\u062d\u0644\u0647 \u062f\u0627\u0631\u062f \u0648 \u067e\u06cc\u0634\u200c\u0646\u0648\u06cc\u0633 \u0634\u0645\u0627 \u062f\u0631 \u0647\u0631 \u0645\u0631\u062d\u0644\u0647 \u0630\u062e\u06cc\u0631\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0628\u0647 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u0648 \u06a9\u062f \u0645\u0644\u06cc \u062e\u0648\u062f\u062a\u0627\u0646 \u0646\u06cc\u0627\u0632 \u062f\u0627\u0631\u06cc\u062f.",
    )
    AppButton("\u0634\u0631\u0648\u0639 \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc", onStart, size = ButtonSize.Lg, fullWidth = true)
}

@Composable
private fun IdentityVerificationSection(verified: Boolean, me: Me?, error: String?, onEditProfile: () -> Unit) {
    SectionCard(
        title = "\u0627\u062d\u0631\u0627\u0632 \u0647\u0648\u06cc\u062a",
        subtitle = "\u0628\u0631\u0627\u06cc \u0641\u0639\u0627\u0644\u200c\u0633\u0627\u0632\u06cc \u0627\u0632 \u06a9\u062f \u0645\u0644\u06cc \u0648 \u0634\u0645\u0627\u0631\u0647 \u0645\u0648\u0628\u0627\u06cc\u0644 \u062b\u0628\u062a\u200c\u0634\u062f\u0647 \u062f\u0631 \u067e\u0631\u0648\u0641\u0627\u06cc\u0644 \u0634\u0645\u0627 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
    ) {
        IdentitySummary(verified, me, onEditProfile)
        FormError(error)
    }
}

@Composable
fun ApplicationFlowRoute(nav: NavController) {
    val application = rememberLoader { SellerRepository.myApplication() }
    LoadableContent(application, { LoadingIndicator() }) { app ->
        when (app.status) {
            // A started-but-unsent application reopens the wizard. Any status other than these
            // three shows the result screen.
            ApplicationStatus.NOT_STARTED, ApplicationStatus.DRAFT -> WizardFlow(app, nav)
            ApplicationStatus.SUBMITTED -> ApplicationPendingScreen(app, nav)
            else -> ApplicationResultScreen(app, nav)
        }
    }
}

@Composable
fun ApplicationPendingScreen(app: SellerApplication, nav: NavController) {
    SectionContainer {
        ApplicationPendingContent(app, nav)
    }
}

@Composable
private fun FinalReviewSection(
    form: OnbForm,
    onFormChange: (OnbForm) -> Unit,
    application: SellerApplication,
    kycVerified: Boolean,
    error: String?,
    onEditStep: (Int) -> Unit,
) {
    val colors = appColors()
    SectionCard(title = "\u0628\u0627\u0632\u0628\u06cc\u0646\u06cc \u0646\u0647\u0627\u06cc\u06cc") {
        // Shows the legal name for an individual and the company name otherwise. Labels are
        // indexed from 0 while steps start at 1.
        ReviewRow(colors, onEditStep, stepLabels[0], 1, if (form.sellerType == SellerType.INDIVIDUAL) form.legalName else form.companyName)
        ReviewRow(colors, onEditStep, stepLabels[1], 2, if (kycVerified) "\u2713" else "\u2717")
        // The saved IBAN takes precedence over unsaved text in the form.
        ReviewRow(colors, onEditStep, stepLabels[2], 3, application.ibanMasked ?: form.iban)
        ReviewRow(colors, onEditStep, stepLabels[3], 4, form.name)
        ReviewRow(colors, onEditStep, stepLabels[4], 5, form.dispatch.city)
    }
    SectionCard(title = "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646") {
        TermsAgreement(form.terms) { onFormChange(form.copy(terms = it)) }
        FormError(error)
    }
}

@Composable
internal fun SectionContainer(content: @Composable () -> Unit) {
    Column(
        Modifier.fillMaxWidth().padding(top = 16.dp),
        verticalArrangement = Arrangement.spacedBy(14.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        content()
    }
}

// On wide screens the store fields and the live preview sit side by side.
@Composable
fun StoreDetailsStep(f: OnbForm, onChange: (OnbForm) -> Unit, categories: List<Category>, errs: Map<String, String>) {
    val colors = appColors()
    // Names follow the order of `categories`, not the selection order. Selected ids missing from
    // `categories` are dropped.
    val selectedNames = categories.filter { f.categoryIds.contains(it.id) }.map { it.nameFa }
    val fields: @Composable () -> Unit = { StoreFields(f, errs, onChange, colors, categories) }
    val preview: @Composable () -> Unit = { StorePreviewCard(colors, f, selectedNames) }
    if (isWideScreen()) {
        Row(horizontalArrangement = Arrangement.spacedBy(16.dp), verticalAlignment = Alignment.Top) {
            // With weights 1.4 to 1, the fields take about 58% of the row width (1.4 / 2.4).
            Column(Modifier.weight(1.4f)) { fields() }
            Column(Modifier.weight(1f)) { preview() }
        }
    } else {
        fields()
        preview()
    }
}

@Composable
fun ApplicationResultScreen(app: SellerApplication, nav: NavController) {
    SectionContainer {
        ApplicationResultContent(app, nav)
    }
}

@Composable
private fun SellerTypeSection(form: OnbForm, onFormChange: (OnbForm) -> Unit, errors: Map<String, String>) {
    val colors = appColors()
    SectionCard(title = "\u0646\u0648\u0639 \u0641\u0631\u0648\u0634\u0646\u062f\u0647") {
        RadioCardGroup(selected = form.sellerType, onSelect = { onFormChange(form.copy(sellerType = it)) }, cols = 2, items = listOf(
            RadioCardItem(SellerType.INDIVIDUAL, "فرد", "حقیقی"),
            RadioCardItem(SellerType.BUSINESS, "شرکت", "حقوقی"),
        ))
        SellerNameFields(form, errors, onFormChange, colors)
    }
}

@Composable
private fun WizardFlow(application: SellerApplication, nav: NavController) {
    val me by ApiClientProvider.getAuthRepository().me.collectAsState()
    val categories = rememberLoader { SellerRepository.categories() }
    val runner = rememberActionRunner()
    // The intro is shown only until the applicant starts the flow.
    var showIntro by remember { mutableStateOf(application.status == ApplicationStatus.NOT_STARTED) }
    // A stored step outside 1..6 is clamped, so 0 opens step 1 and 9 opens step 6; the `when`
    // below therefore always finds a branch.
    val stepState = remember { mutableStateOf(application.currentStep.coerceIn(1, 6)) }
    var step by stepState
    // The form is seeded once from the loaded application; later changes to `application` do not
    // reseed it. The arguments are positional, so their order must match the parameter order of
    // `OnbForm`.
    val form = remember {
        val store = application.store
        mutableStateOf(
            OnbForm(
                application.sellerType ?: SellerType.INDIVIDUAL,
                application.legalName ?: "",
                application.companyName ?: "",
                application.companyRegNo ?: "",
                application.representativeName ?: "",
                "",
                application.ibanMasked == null,
                store?.name ?: "",
                store?.handle ?: "",
                store?.avatarUrl?.let { Media(it) },
                store?.description ?: "",
                store?.categoryIds ?: emptyList(),
                store?.city ?: "",
                application.dispatchAddress?.let {
                    // Copies the saved dispatch address field by field. Without one, the default
                    // is a WORK address marked default with no unit.
                    AddressInput(it.label, it.recipientName, it.recipientPhone, it.province, it.city, it.postalCode, it.fullAddress, it.notes, it.isDefault)
                } ?: AddressInput(AddressLabel.WORK, "", "", "", "", "", "", null, true),
                application.returnAddress?.let {
                    // Without a saved return address, the default is labelled OTHER.
                    AddressInput(it.label, it.recipientName, it.recipientPhone, it.province, it.city, it.postalCode, it.fullAddress, it.notes, it.isDefault)
                } ?: AddressInput(AddressLabel.OTHER, "", "", "", "", "", "", null, true),
                application.sameReturnAddress,
                application.termsAccepted,
            ),
        )
    }
    val errors = remember { mutableStateOf(emptyMap<String, String>()) }
    val addressErrors = remember { mutableStateOf(Pair(AddrErrors(), AddrErrors())) }
    // This holds the latest saved application. It is replaced after each save, so review and bank
    // steps show what the server returned.
    val currentState = remember { mutableStateOf(application) }
    var current by currentState
    // Verification counts if either the session profile or the saved application reports it.
    val kycVerified = me?.kycStatus == KycStatus.VERIFIED || current.identityVerified

    // Every remembered value is created above this return, so state survives the switch from intro
    // to wizard.
    if (showIntro) {
        ScreenScaffold { SellerIntro(onStart = { showIntro = false }) }
        return
    }
    // Back is off on step 1. Next saves only when the current step validates.
    ScreenScaffold(
        bottomBar = {
            // Back, save draft, and save-and-continue (on the last step: send): SellerScreenLambda2's action bar.
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                runContent(this, SellerScreenLambda2(nav, stepState, form, addressErrors, errors, currentState, runner.launcher, kycVerified))
            }
        },
    ) {
        Column(Modifier.fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(16.dp)) {
            StepProgress(current = step, labels = stepLabels)
            when (step) {
                1 -> SellerTypeSection(form.value, { form.value = it }, errors.value)
                2 -> IdentityVerificationSection(kycVerified, me, errors.value["kyc"], onEditProfile = { nav.navigate(Route.Profile) })
                3 -> BankAccountSection(form.value, { form.value = it }, current, errors.value["iban"])
                // Until categories load, an empty list is passed.
                4 -> StoreDetailsStep(form.value, { form.value = it }, categories.data.orEmpty(), errors.value)
                5 -> ShippingAddressSection(form.value, { form.value = it }, errors.value["addr"], addressErrors.value)
                6 -> FinalReviewSection(form.value, { form.value = it }, current, kycVerified, errors.value["terms"], onEditStep = { step = it })
            }
        }
    }
}

// ── Helpers ─────────────────────────────────────────────────────

// Validates the given step, publishes its errors and returns the update to save, or null when invalid.
internal fun buildValidatedUpdate(
    step: Int,
    form: MutableState<OnbForm>,
    addressErrors: MutableState<Pair<AddrErrors, AddrErrors>>,
    errors: MutableState<Map<String, String>>,
    kycVerified: Boolean,
): SellerApplicationUpdate? {
    val e = mutableMapOf<String, String>()
    var update = SellerApplicationUpdate()
    when (step) {
        1 -> {
            val st = form.value.sellerType
            if (st == SellerType.INDIVIDUAL) {
                // The length is checked after trimming, so "  ab " counts as 2 characters and
                // fails.
                if (form.value.legalName.trim().length < 3) e["legalName"] = "نام و نام خانوادگی کامل را وارد کنید."
                update = SellerApplicationUpdate(sellerType = st, legalName = form.value.legalName.trim())
            } else {
                if (form.value.companyName.trim().length < 2) e["companyName"] = "نام شرکت را وارد کنید."
                if (form.value.companyRegNo.trim().isBlank()) e["companyRegNo"] = "شماره ثبت را وارد کنید."
                if (form.value.representativeName.trim().length < 3) e["representativeName"] = "نام نماینده مجاز را وارد کنید."
                // For a business, a blank legal name is sent as null, not as an empty string.
                update = SellerApplicationUpdate(
                    sellerType = SellerType.BUSINESS,
                    legalName = form.value.legalName.trim().ifBlank { null },
                    companyName = form.value.companyName.trim(),
                    companyRegNo = form.value.companyRegNo.trim().toEnglishDigits(),
                    representativeName = form.value.representativeName.trim(),
                )
            }
        }
        2 -> if (!kycVerified) e["kyc"] = "ابتدا هویت خود را در پروفایل تکمیل و تأیید کنید."
        // When `ibanEdit` is false, no IBAN check runs and the default empty update is returned
        // and still saved.
        3 -> if (form.value.editIban) {
            // Digits go to Latin first because `\d` in `IBAN_RE` only matches ASCII digits. Spaces
            // and hyphens are then dropped and the text uppercased, so "ir12 3456-7890 1234 5678
            // 9012 34" becomes "IR123456789012345678901234".
            val ib = form.value.iban.toEnglishDigits().replace(Regex("[\\s-]"), "").uppercase()
            if (!IBAN_RE.matches(ib)) e["iban"] = "شماره شبا باید با IR شروع شود و ۲۴ رقم داشته باشد."
            else update = SellerApplicationUpdate(iban = ib)
        }
        // The store input is built from trimmed values, except the handle, which is sent as typed.
        4 -> {
            if (form.value.name.trim().length < 2) e["name"] = "نام فروشگاه را وارد کنید."
            // The handle is not trimmed, so a leading or trailing space fails the pattern.
            if (!HANDLE_RE.matches(form.value.handle)) e["handle"] = "شناسه فقط شامل حروف کوچک انگلیسی، عدد، نقطه و _ است (۳ تا ۳۰ نویسه)."
            if (form.value.categoryIds.isEmpty()) e["categories"] = "حداقل یک دسته‌بندی انتخاب کنید."
            if (form.value.city.trim().isBlank()) e["city"] = "شهر فعالیت را وارد کنید."
            val store = SellerStoreInput(
                name = form.value.name.trim(),
                handle = form.value.handle,
                avatarUrl = form.value.avatar?.url,
                description = form.value.description.trim().ifBlank { null },
                city = form.value.city.trim(),
                categoryIds = form.value.categoryIds,
            )
            update = SellerApplicationUpdate(store = store)
        }
        5 -> {
            val dispatchErrors = validateAddress(form.value.dispatch)
            // With "same" on, return errors are reset to empty so stale ones from an earlier
            // attempt are not shown.
            val returnErrors = if (form.value.same) AddrErrors() else validateAddress(form.value.ret)
            // These are published even when valid, which clears earlier field highlights.
            addressErrors.value = Pair(dispatchErrors, returnErrors)
            if (dispatchErrors.hasErrors || returnErrors.hasErrors) e["addr"] = "\u0644\u0637\u0641\u0627\u064b \u062e\u0637\u0627\u0647\u0627\u06cc \u0622\u062f\u0631\u0633 \u0631\u0627 \u0627\u0635\u0644\u0627\u062d \u06a9\u0646\u06cc\u062f."
            val same = form.value.same
            update = SellerApplicationUpdate(
                dispatchAddress = normalizeAddress(form.value.dispatch),
                returnAddress = normalizeAddress(if (form.value.same) form.value.dispatch else form.value.ret),
                sameReturnAddress = same,
            )
        }
        6 -> {
            if (!form.value.terms) e["terms"] = "برای ارسال درخواست باید قوانین را بپذیرید."
            // The update is only returned when the terms box is ticked, so sending `true` matches
            // the form.
            update = SellerApplicationUpdate(termsAccepted = true)
        }
    }
    // The error map is always replaced, so a valid step clears errors left over from an earlier
    // attempt.
    errors.value = e
    // On failure the update built above is discarded. Every check in a step has already run, so
    // all its errors show at once.
    return if (e.isEmpty()) update else null
}

@Composable
@NonRestartableComposable
private fun ReviewRow(colors: ColorPalette, onEdit: (Int) -> Unit, title: String, step: Int, value: String) {
    Column(
        Modifier.fillMaxWidth().clip(AppShapes.medium).border(1.dp, colors.separator, AppShapes.medium).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(title, Modifier.weight(1f), style = TextStyles.labelStyle)
            AppButton("\u0648\u06cc\u0631\u0627\u06cc\u0634", { onEdit(step) }, style = ButtonStyle.Ghost, size = ButtonSize.Sm)
        }
        Text(value, style = TextStyles.bodyStyle.copy(color = colors.textSecondary))
    }
}

/**
 * The application's outcome: under review, approved (into the seller center), needs changes (the
 * reviewer's note, and the wizard again to fix and resend) or suspended.
 */
@Composable
private fun ApplicationResultContent(app: SellerApplication, nav: NavController) {
    var editing by remember { mutableStateOf(false) }
    if (editing) {
        WizardFlow(app, nav)
        return
    }
    when (app.status) {
        ApplicationStatus.APPROVED -> {
            IconBadge(Icons.Rounded.CheckCircle, appColors().successSoft, appColors().success)
            Notice(level = NoticeLevel.Success, title = "\u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc \u0634\u0645\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f")
            AppButton("\u0648\u0631\u0648\u062f \u0628\u0647 \u0645\u0631\u06a9\u0632 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u0627\u0646", { nav.navigate("seller") }, fullWidth = true)
        }
        ApplicationStatus.NEEDS_CHANGES -> {
            Notice(level = NoticeLevel.Warning, title = "\u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0634\u0645\u0627 \u0646\u06cc\u0627\u0632\u0645\u0646\u062f \u0627\u0635\u0644\u0627\u062d \u0627\u0633\u062a", message = app.reviewNote)
            AppButton("\u0627\u0635\u0644\u0627\u062d \u0648 \u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f", { editing = true }, fullWidth = true)
        }
        ApplicationStatus.SUSPENDED -> Notice(
            level = NoticeLevel.Danger,
            title = "\u062d\u0633\u0627\u0628 \u0634\u0645\u0627 \u062a\u0639\u0644\u06cc\u0642 \u0634\u062f\u0647 \u0627\u0633\u062a",
            message = app.reviewNote ?: "\u0639\u0644\u062a \u062a\u0639\u0644\u06cc\u0642 \u0631\u0627 \u0627\u0632 \u067e\u0634\u062a\u06cc\u0628\u0627\u0646\u06cc \u0628\u067e\u0631\u0633\u06cc\u062f.",
        )
        else -> ApplicationPendingContent(app, nav)
    }
}
