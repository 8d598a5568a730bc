/*
 * Runs a multi-step seller editor for creating or editing a scheduled live sale, either as an
 * auction of lots or as tiered-discount offers. LiveProductRoute either opens an empty editor or
 * loads an existing live first; LiveEditorScreen then seeds remembered state holders from it and
 * hands them to the bottom bar and the content. The validation helpers and the save functions read
 * and write those same MutableState holders, so they work on one shared form. saveLive must run
 * before saveLiveItems, because it writes the id that the item upload needs and turns later saves
 * into updates.
 */
@file:JvmName("LiveSetupScreens")
@file:JvmMultifileClass

package app.seller.live

import android.gov.nist.core.ComposeHelpers
import app.dispute.ui2.DisputeUi
import shop.besarfeh.core.network.model.PreflightResult
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.booking.renderTickets
import app.ui.components.ScreenScaffold
import app.api.toUserMessage
import app.products.ProductThumbnail
import app.ui.components.Notice
import app.api.ApiClientProvider
import app.ui.components.NoticeLevel
import app.ui.components.AppButton
import app.ui.components.AppTextField
import app.ui.components.EmptyState
import app.ui.util.formatWithSeparators
import app.ui.util.toPersianDigits
import kotlinx.coroutines.delay
import app.product.form.fetchCategories
import shop.besarfeh.core.network.model.LiveInput
import shop.besarfeh.core.network.model.LiveItemsInput
import shop.besarfeh.core.network.model.LotInput
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.OfferInput
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.SellerLive
import shop.besarfeh.core.network.model.TierInput
import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.SaleType
import app.ui.components.StatusTone
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.components.SnackbarQueue
import app.ui.components.appColors
import app.ui.components.EmptyStateLambdas
import java.time.Instant
import androidx.compose.foundation.shape.CircleShape
import app.shop.ui.SellerPageLambda
import androidx.compose.runtime.currentComposer

/**
 * Six titles, one per editor step; the step counter in LiveEditorScreen starts at 1.
 */
val stepTitles = listOf(
    "اطلاعات کلی",
    "قالب فروش",
    "انتخاب محصولات",
    "تنظیم فروش",
    "پیش\u200cنمایش خریدار",
    "بررسی و انتشار"
)

/**
 * These match the minute unit of plannedDurationMin, and the editor's fallback of 60 is one of the
 * options.
 */
val durationOptions = listOf(30, 45, 60, 90, 120, 180)

/**
 * Shows a disabled mock of the buyer's purchase panel for the first selected product only, using
 * its lot or offer settings.
 */
@Composable
fun ProductPanel(
    saleType: SaleType,
    products: List<Product>,
    lots: Map<String, LotCfg>,
    offers: Map<String, OfferConfig>
) {
    val theme = appColors()
    // With no products selected nothing is drawn at all, not even the frame.
    val product = products.firstOrNull() ?: return
    Column(
        Modifier.fillMaxWidth()
            .clip(AppShapes.medium)
            .background(theme.bg)
            .border(1.dp, theme.separator, AppShapes.medium)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        statusBadge("نمونه پنل خرید در لایو (غیرفعال)")
        Text(product.title, style = TextStyles.titleStyle)
        if (saleType == SaleType.AUCTION) {
            val lot = lots[product.id]
            Text("قیمت شروع حراج", style = TextStyles.bodyStyle.copy(color = theme.textSecondary))
            priceText(lot?.startPriceIrr, style = TextStyles.buttonStyle)
            // When no lot is configured the duration falls back to 120 seconds; integer division
            // truncates, so 90 seconds reads as 1 minute.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("حداقل افزایش: ", style = TextStyles.bodyStyle.copy(color = theme.textSecondary))
                priceText(lot?.minIncrementIrr, style = TextStyles.bodyStyle)
                // Lot duration is kept in seconds and shown in minutes.
                Text(
                    " · مدت: " + toPersianDigits((lot?.durationSec ?: 120) / 60) + " دقیقه",
                    style = TextStyles.bodyStyle.copy(color = theme.textSecondary)
                )
            }
            // The button is disabled because this is only a preview.
            AppButton("ثبت پیشنهاد", onClick = {}, fullWidth = true, enabled = false)
            // The rest of the selection is summarised as a count, for example 3 products give "and
            // 2 more in the queue".
            if (products.size > 1) {
                Text(
                    "و " + formatWithSeparators(products.size - 1) + " محصول بعدی در صف",
                    style = TextStyles.bodyStyle.copy(color = theme.textSecondary)
                )
            }
        } else {
            // An unconfigured product still previews, using defaultOfferConfig built from the
            // product.
            val config = offers[product.id] ?: defaultOfferConfig(product)
            val ladder = buildLadder(config)
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("قیمت مرجع: ", style = TextStyles.bodyStyle.copy(color = theme.textSecondary))
                priceText(config.referencePriceIrr, style = TextStyles.bodyStyle)
            }
            renderTickets(ladder)
            AppButton("رزرو قیمت نفر بعدی", onClick = {}, fullWidth = true, enabled = false)
            // The first ladder entry is shown as the price the first buyer pays; an empty ladder
            // hides this line.
            val first = ladder.firstOrNull()
            if (first != null) {
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Text("اولین نفر با قیمت ", style = TextStyles.bodyStyle.copy(color = theme.textSecondary))
                    priceText(first.priceIrr, style = TextStyles.bodyStyle)
                    Text(" خرید می\u200cکند.", style = TextStyles.bodyStyle.copy(color = theme.textSecondary))
                }
            }
        }
    }
}

/**
 * A selectable card for one sale type; the whole card is clickable, and a selected card gets a 2
 * dp accent border and a success badge.
 */
@Composable
fun SelectionNotice(
    saleType: SaleType,
    hasSelection: Boolean,
    points: List<String>,
    onSelect: () -> Unit
) {
    val theme = appColors()
    Column(
        Modifier.fillMaxWidth()
            .clip(AppShapes.medium)
            .border(
                if (hasSelection) 2.dp else 1.dp,
                if (hasSelection) theme.accent else theme.separator,
                AppShapes.medium
            )
            .clickable(role = Role.Button, onClick = onSelect)
            .padding(14.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The title is looked up by sale type in EmptyStateLambdas.discountTypes; a missing
            // entry gives an empty title.
            Text((EmptyStateLambdas.discountTypes as Map<*, *>)[saleType] as String? ?: "", Modifier.weight(1f), style = TextStyles.buttonStyle)
            if (hasSelection) {
                statusBadge(
                    "انتخاب شد",
                    tone = StatusTone.Success,
                    icon = { Icon(Icons.Filled.Check, contentDescription = null) }
                )
            }
        }
        for (point in points) {
            Text("• " + point, style = TextStyles.bodyStyle.copy(color = theme.textSecondary))
        }
    }
}

/**
 * A null id opens a blank editor straight away; otherwise the live is fetched, a spinner shows
 * meanwhile, and the editor opens with the loaded live.
 */
@Composable
fun LiveProductRoute(nav: NavController, liveId: String?) {
    if (liveId == null) {
        LiveEditorScreen(nav, null)
        return
    }
    val state = ComposeHelpers.rememberFetchController(liveId) { sellerLiveCall(liveId) }
    DisputeUi.renderResultState(state, { CircularProgressIndicator() }) { live ->
        LiveEditorScreen(nav, live as SellerLive)
    }
}

/**
 * A 26 dp circle that shows the step number in Persian digits.
 */
@Composable
fun StepNumber(number: Int) {
    val theme = appColors()
    Box(
        Modifier.size(26.dp).clip(CircleShape).background(theme.accentSoft),
        contentAlignment = Alignment.Center
    ) {
        Text(toPersianDigits(number), style = TextStyles.captionStyle.copy(color = theme.accent))
    }
}

/**
 * A searchable, paged list of the seller's products in which clicking a row calls onToggle, so the
 * caller decides whether to add or remove it.
 */
@Composable
fun ProductListSection(nav: NavController, selected: List<Product>, onToggle: (Product) -> Unit) {
    val theme = appColors()
    val query = remember { mutableStateOf("") }
    val debouncedQuery = remember { mutableStateOf("") }
    // Copies the trimmed query once typing pauses.
    LaunchedEffect(query.value) {
        // Each keystroke restarts this effect and cancels the pending delay, so the query is
        // published only after 300 ms without typing.
        delay(300)
        debouncedQuery.value = query.value.trim()
    }
    // Paging is keyed on the debounced query, so a new search starts from the query that was
    // committed, not from every keystroke.
    val page = ComposeHelpers.rememberPagingState(debouncedQuery.value) { pageIndex -> sellerProductsFetch(pageIndex, debouncedQuery) }
    AppTextField(query.value, { query.value = it }, placeholder = "جست\u200cوجوی محصول…")
    when {
        // Order matters: a refresh hides a stale error, and the empty state appears only after a
        // load finished without an error.
        page.isRefreshing -> DisputeUi.renderSpacer(3)
        page.error != null -> Notice(level = NoticeLevel.Danger, message = "بارگذاری محصولات انجام نشد.")
        page.items.isEmpty() -> EmptyState(
            title = "محصول فعالی پیدا نشد",
            message = "ابتدا یک محصول بسازید و منتشر کنید.",
            action = { CreateProductAction(nav) }
        )
        else -> Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            for (product in page.items as List<Product>) {
                // Selection is matched by product id, so a refetched copy of the same product
                // still shows as selected.
                val isSelected = selected.any { it.id == product.id }
                // availableStock below 1 marks a product sold out; its row stays clickable only
                // while it is selected, so it can be removed but not added.
                val soldOut = product.availableStock < 1
                Row(
                    Modifier.fillMaxWidth()
                        .clip(AppShapes.small)
                        .border(
                            if (isSelected) 2.dp else 1.dp,
                            if (isSelected) theme.accent else theme.separator,
                            AppShapes.small
                        )
                        .clickable(enabled = !soldOut || isSelected, role = Role.Button) { onToggle(product) }
                        .padding(10.dp),
                    horizontalArrangement = Arrangement.spacedBy(10.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    ProductThumbnail(product.media.firstOrNull()?.url, size = 48.dp)
                    Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(2.dp)) {
                        Text(product.title, maxLines = 1, style = TextStyles.titleStyle)
                        Text(
                            "قابل فروش: " + toPersianDigits(product.availableStock) + " از " + toPersianDigits(product.totalStock),
                            style = TextStyles.bodyStyle.copy(color = theme.textSecondary)
                        )
                    }
                    // A selected product shows the selected badge even when it is sold out.
                    if (soldOut && !isSelected) {
                        statusBadge("ناموجود", tone = StatusTone.Danger)
                    } else if (isSelected) {
                        statusBadge(
                            "انتخاب شد",
                            tone = StatusTone.Success,
                            icon = { Icon(Icons.Filled.Check, contentDescription = null) }
                        )
                    }
                }
            }
        }
    }
    // The show-more control sits below every branch and asks the pager for the next page.
    DisputeUi.renderShowMoreButton(page.hasNextPage, page.isLoadingMore) { page.loadNextPage() }
}

/**
 * Holds all editor state, seeded once from the given live, checks whether it may be edited, and
 * passes the shared holders to the bottom bar and the content.
 */
@Composable
fun LiveEditorScreen(nav: NavController, live: SellerLive?) {
    val theme = appColors()
    val me = ApiClientProvider.getAuthRepository().me.collectAsState()
    // A missing user or any status other than APPROVED counts as not approved.
    val approved = me.value?.sellerStatus == ApplicationStatus.APPROVED
    val categories = ComposeHelpers.rememberFetchController(null) { fetchCategories() }
    val saveLauncher = ComposeHelpers.rememberSingleFlightLauncher()
    val step = remember { mutableIntStateOf(1) }
    // Starts with the existing id or null; saveLive fills it after the first create, and later
    // saves then update.
    val liveId = remember { mutableStateOf(live?.id) }
    // A new live starts from OfferOverview defaults; an existing one is mapped field by field.
    val form = remember {
        mutableStateOf(
            if (live == null) {
                OfferOverview()
            } else {
                // The existing cover is wrapped with the id "existing", which buildLiveInput
                // checks so it does not send the cover again.
                val cover = live.coverUrl?.let { Media("existing", it) }
                // An unparsable scheduledAt leaves the start time null, which validateOverview
                // then reports.
                val startsAt = runCatching { Instant.parse(live.scheduledAt).toEpochMilli() }.getOrNull()
                // A planned duration of zero or less falls back to 60 minutes.
                OfferOverview(
                    live.title,
                    live.description ?: "",
                    cover,
                    live.category?.id ?: "",
                    startsAt,
                    live.plannedDurationMin.takeIf { it > 0 } ?: 60
                )
            }
        )
    }
    // Null for a new live until the seller picks a format; buildLiveInput needs it set.
    val saleType = remember { mutableStateOf(live?.format) }
    // The products are restored from lots or from offers, depending on the stored format.
    val selectedProducts = remember {
        mutableStateOf(
            when {
                live == null -> emptyList()
                live.format == SaleType.AUCTION -> live.lots.map { it.product }
                else -> live.offers.map { it.product }
            }
        )
    }
    // Keyed by product id, which is how the validators and saveLiveItems look configs up.
    val lots = remember {
        mutableStateOf((live?.lots ?: emptyList()).associate { lot ->
            lot.product.id to LotCfg(lot.startPriceIrr, lot.minIncrementIrr, lot.durationSec)
        })
    }
    val offers = remember {
        // Numbers become strings here because the form edits them as text.
        mutableStateOf((live?.offers ?: emptyList()).associate { offer ->
            offer.product.id to OfferConfig(
                offer.referencePriceIrr,
                offer.quantity.toString(),
                offer.perBuyerLimit.toString(),
                offer.tiers.map { tier ->
                    // Discounts arrive in hundredths of a percent.
                    val percent = tier.discountBps / 100.0
                    // Whole percents drop the decimal: 1500 becomes 15.0 and shows as "15", while
                    // 1250 shows as "12.5".
                    TierRow(
                        tier.rankFrom.toString(),
                        tier.rankTo.toString(),
                        if (percent % 1.0 == 0.0) percent.toInt().toString() else percent.toString()
                    )
                }
            )
        })
    }
    val formErrors = remember { mutableStateOf<Map<String, String>>(emptyMap()) }
    val submitting = remember { mutableStateOf(false) }
    val publishConfirmOpen = remember { mutableStateOf(false) }
    val datePickerOpen = remember { mutableStateOf(false) }
    val previewLive = remember { mutableStateOf<PreflightResult?>(null) }
    val previewLoading = remember { mutableStateOf(false) }
    val stepErrors = remember { mutableStateOf<List<String>>(emptyList()) }
    val scope = rememberCoroutineScope()

    // Only drafts and scheduled lives can still be edited.
    val editable = live == null || live.status == LiveStatus.DRAFT || live.status == LiveStatus.SCHEDULED
    // A live that cannot be edited shows a different page and returns before the effects and
    // scaffold below are set up.
    if (!editable) {
        ScreenScaffold(content = { SellerPageLambda(nav, 26).invoke(null, currentComposer, 0) })
        return
    }

    // True when no selected product has configuration errors.
    val itemsValid = if (saleType.value == SaleType.AUCTION) {
        selectedProducts.value.none { auctionLotErrors(lots, it).isNotEmpty() }
    } else {
        selectedProducts.value.none {
            val errors = offerErrors(offers, it)
            // Any one of the five error kinds makes the whole step invalid.
            errors.general.isNotEmpty() || errors.rows.isNotEmpty() ||
                errors.quantity != null || errors.limit != null || errors.ref != null
        }
    }
    // Each failure replaces the step errors with one user-facing message instead of appending to
    // them.
    val setStepErrors: (Throwable) -> Unit = { stepErrors.value = listOf(it.toUserMessage()) }

    // The preview is refreshed whenever the step changes or a save assigns the live id.
    LaunchedEffect(step.intValue, liveId.value) {
        refreshPreview(step, liveId, previewLive, previewLoading, scope)
    }

    val busy = saveLauncher.isBusy
    // The same state holders go to both slots, so an edit in the content is seen at once by the
    // bottom bar's validation and save actions.
    ScreenScaffold(
        bottomBar = {
            LiveEditorBottomBar(
                busy, saveLauncher, itemsValid, nav, live, approved, step, setStepErrors, form, formErrors,
                submitting, saleType, liveId, selectedProducts, lots, offers, stepErrors, previewLive,
                publishConfirmOpen
            )
        },
        content = {
            LiveEditorContent(
                live, nav, theme, me, step, stepErrors, categories, form, formErrors, saleType,
                selectedProducts, lots, submitting, offers, liveId, scope, previewLoading, previewLive,
                datePickerOpen, approved, publishConfirmOpen
            )
        }
    )
}

fun setStep(step: MutableIntState, value: Int) {
    step.intValue = value
}

/**
 * A product with no lot config counts as zero for both prices and gets both errors; the duration
 * is not checked.
 */
fun auctionLotErrors(lots: MutableState<Map<String, LotCfg>>, product: Product): ArrayList<String> {
    val config = lots.value[product.id]
    val errors = ArrayList<String>()
    if ((config?.startPriceIrr ?: 0L) <= 0L) errors.add("قیمت شروع را وارد کنید.")
    if ((config?.minIncrementIrr ?: 0L) <= 0L) errors.add("حداقل افزایش پیشنهاد را وارد کنید.")
    return errors
}

/**
 * Checks one product's offer settings and returns tier errors keyed by tier index, next to the
 * field errors and the general ones.
 */
fun offerErrors(offers: MutableState<Map<String, OfferConfig>>, product: Product): OfferErrors {
    // An unconfigured product is checked against defaultOfferConfig, the same fallback the preview
    // uses.
    val config = offers.value[product.id] ?: defaultOfferConfig(product)
    val general = ArrayList<String>()
    val byTier = LinkedHashMap<Int, List<String>>()
    val quantity = parseIntField(config.quantity)
    val baseErr = if ((config.referencePriceIrr ?: 0L) <= 0L) "قیمت مرجع را وارد کنید." else null
    val quantityErr = when {
        quantity < 1 -> "تعداد باید حداقل ۱ باشد."
        // The offer quantity may not exceed the stock that can currently be sold.
        quantity > product.availableStock ->
            "حداکثر " + toPersianDigits(product.availableStock) + " عدد موجودی قابل فروش دارید."
        else -> null
    }
    val limit = parseIntField(config.perBuyerLimit)
    val limitErr = when {
        limit < 1 -> "سقف هر خریدار باید حداقل ۱ باشد."
        // The limit is compared with the quantity only when the quantity is positive, so a bad
        // quantity does not also produce a limit error.
        quantity > 0 && limit > quantity -> "سقف هر خریدار نمی\u200cتواند از تعداد کل بیشتر باشد."
        else -> null
    }
    if (config.tiers.isEmpty()) general += "حداقل یک پله تخفیف تعریف کنید."
    // Tiers must cover the ranks with no gap or overlap: with quantity 10, tiers 1–3 and 4–10
    // pass, 1–3 and 3–10 overlap, and 1–3 and 5–10 leave a gap.
    var prevEnd = 0
    config.tiers.forEachIndexed { i, tier ->
        val errs = ArrayList<String>()
        val start = parseIntField(tier.rankFrom)
        val end = parseIntField(tier.rankTo)
        if (i == 0 && start != 1) errs += "پله اول باید از نفر ۱ شروع شود."
        if (i > 0 && start <= prevEnd) errs += "بازه با پله قبلی همپوشانی دارد."
        if (i > 0 && start > prevEnd + 1) errs += "بین پله\u200cها فاصله وجود دارد؛ بازه\u200cها باید پیوسته باشند."
        if (end < start) errs += "نفر پایان نمی\u200cتواند کمتر از نفر شروع باشد."
        // A tier end beyond the quantity is flagged only when the quantity is positive.
        if (quantity > 0 && end > quantity) errs += "نفر پایان نمی\u200cتواند از تعداد کل بیشتر باشد."
        val percent = parseDecimalField(tier.discountPct)
        // Blank or unparsable input fails; 0 and 100 are both allowed.
        if (percent.isNaN() || tier.discountPct.isBlank() || percent < 0.0 || percent > 100.0) {
            errs += "درصد تخفیف باید بین ۰ تا ۱۰۰ باشد."
        }
        // Only tiers that have errors get an entry, so an empty map means every tier passed.
        if (errs.isNotEmpty()) byTier[i] = errs
        // prevEnd moves on even when this tier had errors, so the next tier is checked against
        // what was typed.
        prevEnd = end
    }
    return OfferErrors(general, byTier, quantityErr, limitErr, baseErr)
}

/**
 * Builds the request from the form with trimmed text, where blank optional fields become null.
 */
fun buildLiveInput(form: MutableState<OfferOverview>, saleType: MutableState<SaleType?>): LiveInput {
    val title = form.value.title.trim()
    val description = form.value.description.trim().let { if (it.isBlank()) null else it }
    // A cover that was loaded from the server is not sent again.
    val coverId = form.value.cover?.takeIf { it.id != "existing" }?.id
    val categoryId = form.value.categoryId.let { if (it.isEmpty()) null else it }
    // Throws if no sale type was chosen, so this may only run after the format step.
    val type = saleType.value!!
    // A missing start time is sent as epoch zero in ISO-8601 form; validateOverview rejects that
    // state first.
    val startsAt = Instant.ofEpochMilli(form.value.whenMs ?: 0L).toString()
    val duration = form.value.duration
    val notes = form.value.policyNotes.trim().let { if (it.isBlank()) null else it }
    return LiveInput(title, description, coverId, categoryId, type, startsAt, duration, notes)
}

/**
 * Replaces the error map as a whole, so errors on fields that have been fixed disappear on the
 * next check.
 */
fun validateOverview(form: MutableState<OfferOverview>, errs: MutableState<Map<String, String>>): Boolean {
    val out = buildMap {
        if (form.value.title.trim().length < 3) put("title", "عنوان لایو را وارد کنید (حداقل ۳ نویسه).")
        if (form.value.whenMs == null) put("when", "تاریخ و ساعت شروع را مشخص کنید.")
        else if (form.value.whenMs!! < System.currentTimeMillis() + 5 * 60 * 1000) put("when", "زمان شروع باید دست\u200cکم ۵ دقیقه بعد از اکنون باشد.")
    }
    errs.value = out
    return out.isEmpty()
}

/**
 * Picking the current type does nothing; switching from a chosen type clears the selected products
 * and tells the user, while the first choice keeps them.
 */
fun changeSaleType(saleType: MutableState<SaleType?>, products: MutableState<List<Product>>, desired: SaleType) {
    if (desired != saleType.value) {
        if (saleType.value != null && products.value.isNotEmpty()) {
            // Only the selection is cleared; the lot and offer maps keep their entries.
            products.value = emptyList()
            SnackbarQueue.show("با تغییر قالب، اقلام انتخاب\u200cشده پاک شد.")
        }
        saleType.value = desired
    }
}

/**
 * Creates the live when no id is known yet and updates it otherwise, then stores the returned id
 * so the next call updates.
 */
suspend fun saveLive(
    state: MutableState<String?>, form: MutableState<OfferOverview>,
    saleType: MutableState<SaleType?>
): SellerLive {
    val id = state.value
    val live = if (id == null) {
        ApiClientProvider.get().createLive(buildLiveInput(form, saleType))
    } else {
        ApiClientProvider.get().updateLive(id, buildLiveInput(form, saleType))
    }
    state.value = live.id
    return live
}

/**
 * Sends the item settings for the current format and returns the live that setLiveItems returns.
 */
suspend fun saveLiveItems(
    saleType: MutableState<SaleType?>, products: MutableState<List<Product>>,
    lots: MutableState<Map<String, LotCfg>>, offers: MutableState<Map<String, OfferConfig>>,
    liveId: String
): SellerLive {
    val client = ApiClientProvider.get()
    val payload: LiveItemsInput = if (saleType.value == SaleType.AUCTION) {
        LiveItemsInput(lots = products.value.map { product ->
            val cfg = lots.value.getValue(product.id)
            LotInput(product.id, cfg.startPriceIrr!!, cfg.minIncrementIrr!!, cfg.durationSec)
        })
    } else {
        LiveItemsInput(offers = products.value.map { product ->
            val cfg = offers.value.getValue(product.id)
            OfferInput(
                productId = product.id, referencePriceIrr = cfg.referencePriceIrr!!,
                quantity = cfg.quantity.toIntOrNull() ?: 0,
                perBuyerLimit = cfg.perBuyerLimit.toIntOrNull() ?: 0,
                tiers = cfg.tiers.map { tier ->
                    TierInput(
                        rankFrom = tier.rankFrom.toIntOrNull() ?: 0,
                        rankTo = tier.rankTo.toIntOrNull() ?: 0,
                        discountBps = toDiscountBasisPoints(tier.discountPct)
                    )
                }
            )
        })
    }
    return client.setLiveItems(liveId, payload)
}
