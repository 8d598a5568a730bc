@file:JvmName("LiveSetupScreens")
@file:JvmMultifileClass

package app.seller.live

import app.livestream.DeliveryFailedAction
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Cancel
import androidx.compose.material.icons.outlined.CheckCircle
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.booking.FetchController
import app.booking.LadderSegment
import app.booking.SingleFlightLauncher
import app.booking.renderTickets
import app.components.AmountField
import app.dispute.ui2.DisputeUi
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.AppTextField
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.EmptyState
import app.ui.components.LoadingIndicator
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.util.CounterRow
import app.ui.util.runContent
import app.booking.DatePickerSheet
import app.time.DateConverter
import app.ui.components.BottomSheet
import androidx.compose.runtime.mutableIntStateOf
import app.shop.ui.ResetStateAction2
import widgets.FieldError
import app.ui.util.TimeFormatter
import app.ui.util.toEnglishDigits
import app.ui.util.toPersianDigits
import java.time.Instant
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.Category
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.Me
import shop.besarfeh.core.network.model.PreflightResult
import shop.besarfeh.core.network.model.Product
import shop.besarfeh.core.network.model.SaleType
import shop.besarfeh.core.network.model.SellerLive
import app.shop.ui.ActionHandler2
import app.shop.ui.LiveCardAction2

/** The live editor's page for the current step of [stepTitles] (1 to 6). */
@Composable
fun LiveEditorContent(
    live: SellerLive?,
    nav: NavController,
    theme: ColorPalette,
    me: State<Me?>,
    step: MutableIntState,
    stepErrors: MutableState<List<String>>,
    categories: FetchController,
    form: MutableState<OfferOverview>,
    formErrors: MutableState<Map<String, String>>,
    saleType: MutableState<SaleType?>,
    selectedProducts: MutableState<List<Product>>,
    lots: MutableState<Map<String, LotCfg>>,
    submitting: MutableState<Boolean>,
    offers: MutableState<Map<String, OfferConfig>>,
    liveId: MutableState<String?>,
    scope: CoroutineScope,
    previewLoading: MutableState<Boolean>,
    preflight: MutableState<PreflightResult?>,
    datePickerOpen: MutableState<Boolean>,
    approved: Boolean,
    publishConfirmOpen: MutableState<Boolean>,
) {
    val current = step.intValue
    Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        StepNumber(current)
        Text(stepTitles[current - 1], Modifier.weight(1f), style = TextStyles.titleStyle)
        Text(toPersianDigits("$current/${stepTitles.size}"), style = TextStyles.captionStyle.copy(color = theme.textSecondary))
    }
    for (error in stepErrors.value) Notice(level = NoticeLevel.Danger, message = error)
    if (!approved) {
        Notice(
            level = NoticeLevel.Warning,
            message = "\u062d\u0633\u0627\u0628 \u0641\u0631\u0648\u0634\u0646\u062f\u06af\u06cc \u0634\u0645\u0627 \u0647\u0646\u0648\u0632 \u062a\u0623\u06cc\u06cc\u062f \u0646\u0634\u062f\u0647 \u0627\u0633\u062a\u061b \u067e\u06cc\u0634\u200c\u0646\u0648\u06cc\u0633 \u0645\u06cc\u200c\u0633\u0627\u0632\u06cc\u062f \u0627\u0645\u0627 \u0627\u0646\u062a\u0634\u0627\u0631 \u067e\u0633 \u0627\u0632 \u062a\u0623\u06cc\u06cc\u062f \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a.",
        )
    }
    when (current) {
        1 -> OverviewStep(form, formErrors, categories, datePickerOpen)
        2 -> {
            SelectionNotice(
                SaleType.AUCTION, saleType.value == SaleType.AUCTION,
                listOf(
                    "\u0647\u0631 \u0645\u062d\u0635\u0648\u0644 \u06cc\u06a9 \u062d\u0631\u0627\u062c \u062c\u062f\u0627\u06af\u0627\u0646\u0647 \u0628\u0627 \u062a\u0627\u06cc\u0645\u0631 \u062b\u0627\u0628\u062a \u062f\u0627\u0631\u062f.",
                    "\u0628\u0627\u0644\u0627\u062a\u0631\u06cc\u0646 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062f\u0631 \u067e\u0627\u06cc\u0627\u0646 \u0632\u0645\u0627\u0646 \u0628\u0631\u0646\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                    "\u0645\u0646\u0627\u0633\u0628 \u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u0645\u0646\u062d\u0635\u0631\u0628\u0647\u200c\u0641\u0631\u062f \u0648 \u06a9\u0644\u06a9\u0633\u06cc\u0648\u0646\u06cc.",
                ),
                remember(saleType, selectedProducts) { ResetStateAction2(saleType, selectedProducts, 3) as () -> Unit },
            )
            SelectionNotice(
                SaleType.FIRST_N, saleType.value == SaleType.FIRST_N,
                listOf(
                    "\u0646\u0641\u0631\u0627\u062a \u0627\u0648\u0644 \u0628\u0627 \u062a\u062e\u0641\u06cc\u0641\u200c\u0647\u0627\u06cc \u067e\u0644\u0647\u200c\u0627\u06cc \u0628\u06cc\u0634\u062a\u0631 \u0645\u06cc\u200c\u062e\u0631\u0646\u062f.",
                    "\u0647\u0631 \u062e\u0631\u06cc\u062f\u0627\u0631 \u0628\u0627 \u0631\u0632\u0631\u0648 \u0632\u0645\u0627\u0646\u200c\u062f\u0627\u0631 \u0642\u06cc\u0645\u062a \u0631\u062a\u0628\u0647 \u062e\u0648\u062f \u0631\u0627 \u0642\u0641\u0644 \u0645\u06cc\u200c\u06a9\u0646\u062f.",
                    "\u0645\u0646\u0627\u0633\u0628 \u06a9\u0627\u0644\u0627\u0647\u0627\u06cc \u062f\u0627\u0631\u0627\u06cc \u0645\u0648\u062c\u0648\u062f\u06cc \u0686\u0646\u062f\u062a\u0627\u06cc\u06cc.",
                ),
                remember(saleType, selectedProducts) { ResetStateAction2(saleType, selectedProducts, 4) as () -> Unit },
            )
            FieldError(formErrors.value["format"])
        }
        3 -> {
            // The chosen products in order, with move and remove, then the products error (ProductListContent 0).
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                runContent(this, ProductListContent(theme, selectedProducts, saleType, formErrors))
            }
            ProductListSection(nav, selectedProducts.value) { product ->
                val list = selectedProducts.value
                selectedProducts.value = if (list.any { it.id == product.id }) list.filter { it.id != product.id } else list + product
            }
        }
        // An auction's lot settings per product (ProductListContent 1); First-N's offer settings.
        4 -> if (saleType.value == SaleType.AUCTION) {
            Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
                runContent(this, ProductListContent(selectedProducts, theme, lots, submitting))
            }
        } else {
            for (product in selectedProducts.value) OfferFields(product, offers, submitting.value)
        }
        5 -> ProductPanel(saleType.value ?: SaleType.AUCTION, selectedProducts.value, lots.value, offers.value)
        else -> ReviewStep(live, form.value, saleType.value, selectedProducts.value, liveId, scope, previewLoading, preflight, publishConfirmOpen)
    }
}

/** The editor's bottom bar: back, save draft, and save-and-continue or publish (SellerPageContent2). */
@Composable
fun LiveEditorBottomBar(
    busy: Boolean,
    saveLauncher: SingleFlightLauncher,
    itemsValid: Boolean,
    nav: NavController,
    live: SellerLive?,
    approved: Boolean,
    step: MutableIntState,
    onError: (Throwable) -> Unit,
    form: MutableState<OfferOverview>,
    formErrors: MutableState<Map<String, String>>,
    submitting: MutableState<Boolean>,
    saleType: MutableState<SaleType?>,
    liveId: MutableState<String?>,
    selectedProducts: MutableState<List<Product>>,
    lots: MutableState<Map<String, LotCfg>>,
    offers: MutableState<Map<String, OfferConfig>>,
    stepErrors: MutableState<List<String>>,
    preflight: MutableState<PreflightResult?>,
    publishConfirmOpen: MutableState<Boolean>,
) {
    @Suppress("UNCHECKED_CAST")
    val actions = SellerPageContent2(
        busy, saveLauncher, itemsValid, nav, live, approved, step, onError as (Any?) -> Unit,
        form as MutableState<Any?>, formErrors as MutableState<Any?>, submitting as MutableState<Any?>,
        saleType as MutableState<Any?>, liveId as MutableState<Any?>, selectedProducts as MutableState<Any?>,
        lots as MutableState<Any?>, offers as MutableState<Any?>, stepErrors as MutableState<Any?>,
        preflight as MutableState<Any?>, publishConfirmOpen as MutableState<Any?>,
    ) as @Composable RowScope.() -> Unit
    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp), content = actions)
}

/** On the last step, runs the preflight check of the saved live into [result]. */
fun refreshPreview(
    step: MutableIntState,
    liveId: MutableState<String?>,
    result: MutableState<PreflightResult?>,
    loading: MutableState<Boolean>,
    scope: CoroutineScope,
) {
    OnboardingCheckAction(step, liveId, result, loading, scope, null).invoke(scope, null)
}

/** The First-N settings a product starts with: its reference price, all its stock, one per buyer, one 10% tier. */
fun defaultOfferConfig(product: Product): OfferConfig {
    val quantity = max(1, product.availableStock)
    return OfferConfig(product.referencePriceIrr, quantity.toString(), "1", listOf(TierRow("1", quantity.toString(), "10")))
}

/** The price ladder of [config]: one segment per tier, then the rest of the quantity at the full price. */
fun buildLadder(config: OfferConfig): ArrayList<LadderSegment> {
    val base = config.referencePriceIrr ?: 0L
    val quantity = parseIntField(config.quantity)
    val ladder = ArrayList<LadderSegment>()
    var last = 0
    for (tier in config.tiers) {
        val from = parseIntField(tier.rankFrom)
        val to = parseIntField(tier.rankTo)
        if (from < 1 || to < from) continue
        val bps = toDiscountBasisPoints(tier.discountPct)
        ladder += LadderSegment(from, to, bps, base * (10_000 - bps) / 10_000, 0, 0, false, false, 0)
        last = max(last, to)
    }
    if (quantity > last) ladder += LadderSegment(last + 1, quantity, 0, base, 0, 0, true, false, 0)
    return ladder
}

/** The number typed in [text] (Persian or Latin digits); 0 when it is not one. */
fun parseIntField(text: String): Int = toEnglishDigits(text).trim().toIntOrNull() ?: 0

/** The decimal typed in [text]; NaN when it is not one. */
fun parseDecimalField(text: String): Double = toEnglishDigits(text).trim().toDoubleOrNull() ?: Double.NaN

/** A percent as typed ("12.5") in basis points (1250); 0 when it is not a number. */
fun toDiscountBasisPoints(text: String): Int {
    val percent = parseDecimalField(text)
    return if (percent.isNaN()) 0 else (percent * 100).roundToInt()
}

/** Only the digits of [text], as Latin digits. */
fun extractDigits(text: String): String = toEnglishDigits(text).filter { it.isDigit() }

/**
 * Passes [offer] on with its tier [index] replaced by [row]. [rankToEdited] marks a change of the
 * tier's last rank, which moves the start of the next tier along with it.
 */
fun updateTierAt(offer: OfferConfig, onUpdate: (OfferConfig) -> Unit, index: Int, row: TierRow, rankToEdited: Boolean) {
    val tiers = offer.tiers.toMutableList()
    if (index !in tiers.indices) return
    tiers[index] = row
    val end = parseIntField(row.rankTo)
    if (rankToEdited && index + 1 < tiers.size && end > 0) tiers[index + 1] = tiers[index + 1].copy(rankFrom = (end + 1).toString())
    onUpdate(offer.copy(tiers = tiers))
}

/** The button under an empty product list: opens the product form. */
@Composable
fun CreateProductAction(nav: NavController) {
    AppButton("\u0633\u0627\u062e\u062a \u0645\u062d\u0635\u0648\u0644", remember(nav) { NavigationLambda(nav, 10) }, style = ButtonStyle.Secondary)
}

/** Step 2's save: the live is created (or updated) from the form, then the editor moves to step 3. */
class StepThreeAction(
    private val liveId: MutableState<String?>,
    private val form: MutableState<OfferOverview>,
    private val saleType: MutableState<SaleType?>,
    private val step: MutableIntState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        saveLive(liveId, form, saleType)
        setStep(step, 3)
    }
}

/** Step 4's save: the lots or offers are stored on the live, then the editor moves to the preview. */
class StepFiveAction(
    private val liveId: String,
    private val saleType: MutableState<SaleType?>,
    private val products: MutableState<List<Product>>,
    private val lots: MutableState<Map<String, LotCfg>>,
    private val offers: MutableState<Map<String, OfferConfig>>,
    private val loading: MutableState<Boolean>,
    private val step: MutableIntState,
) : suspend () -> Unit {
    override suspend fun invoke() {
        try {
            saveLiveItems(saleType, products, lots, offers, liveId)
            setStep(step, 5)
        } finally {
            loading.value = false
        }
    }
}

/** Step 1: title, description, category, start time, length and the sale's rules. */
@Composable
private fun OverviewStep(
    form: MutableState<OfferOverview>,
    formErrors: MutableState<Map<String, String>>,
    categories: FetchController,
    datePickerOpen: MutableState<Boolean>,
) {
    val value = form.value
    AppTextField(
        value.title, { form.value = form.value.copy(title = it) },
        label = "\u0639\u0646\u0648\u0627\u0646 \u0644\u0627\u06cc\u0648", error = formErrors.value["title"], required = true, maxLength = 100,
    )
    AppTextField(value.description, { form.value = form.value.copy(description = it) }, label = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a", minLines = 3)
    @Suppress("UNCHECKED_CAST")
    val loaded = categories.data as List<Category>?
    if (!loaded.isNullOrEmpty()) {
        Text("\u062f\u0633\u062a\u0647\u200c\u0628\u0646\u062f\u06cc", style = TextStyles.labelStyle)
        SelectableChipRow(value.categoryId, { form.value = form.value.copy(categoryId = it) }, loaded.map { TabItem(it.id, it.nameFa, null) })
    }
    Text("\u0645\u062f\u062a \u0628\u0631\u0646\u0627\u0645\u0647\u200c\u0631\u06cc\u0632\u06cc\u200c\u0634\u062f\u0647", style = TextStyles.labelStyle)
    SelectableChipRow(
        value.duration, { form.value = form.value.copy(duration = it) },
        durationOptions.map { TabItem(it, toPersianDigits(it) + " \u062f\u0642\u06cc\u0642\u0647", null) },
    )
    val whenMs = value.whenMs
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text("\u062a\u0627\u0631\u06cc\u062e \u0648 \u0633\u0627\u0639\u062a \u0634\u0631\u0648\u0639", Modifier.weight(1f), style = TextStyles.labelStyle)
        Text(if (whenMs == null) "\u2014" else TimeFormatter.format(Instant.ofEpochMilli(whenMs).toString()), style = TextStyles.bodyStyle)
    }
    FieldError(formErrors.value["when"])
    AppButton(
        if (datePickerOpen.value) "\u0628\u0633\u062a\u0646" else "\u062a\u063a\u06cc\u06cc\u0631 \u0632\u0645\u0627\u0646 \u0634\u0631\u0648\u0639",
        { datePickerOpen.value = !datePickerOpen.value }, style = ButtonStyle.Ghost, size = ButtonSize.Sm,
    )
    if (datePickerOpen.value) ScheduleSheet(form, datePickerOpen)
    AppTextField(
        value.policyNotes, { form.value = form.value.copy(policyNotes = it) },
        label = "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0648 \u062a\u0648\u0636\u06cc\u062d\u0627\u062a \u0641\u0631\u0648\u0634 (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)", minLines = 2,
    )
}

/** The start's date and time picked in the Persian calendar (DatePickerSheet), in a sheet that confirming closes. */
@Composable
private fun ScheduleSheet(form: MutableState<OfferOverview>, open: MutableState<Boolean>) {
    val parts = remember { DateConverter.persianParts(form.value.whenMs ?: System.currentTimeMillis()) }
    val year = remember { mutableIntStateOf(parts[0]) }
    val month = remember { mutableIntStateOf(parts[1]) }
    val day = remember { mutableIntStateOf(parts[2]) }
    val hour = remember { mutableIntStateOf(parts[3]) }
    val minute = remember { mutableIntStateOf(parts[4]) }
    val onPicked = remember(form) { { ms: Long? -> form.value = form.value.copy(whenMs = ms) } }
    BottomSheet({ open.value = false }, null, "\u062a\u0627\u0631\u06cc\u062e \u0648 \u0633\u0627\u0639\u062a \u0634\u0631\u0648\u0639", false) {
        runContent(this, DatePickerSheet(DateConverter.monthLength(year.intValue, month.intValue), onPicked, false, null, day, month, year, hour, minute, open))
    }
}

/** Step 4 for First-N: reference price, quantity, per-buyer limit and the discount tiers of one product. */
@Composable
private fun OfferFields(product: Product, offers: MutableState<Map<String, OfferConfig>>, showErrors: Boolean) {
    val config = offers.value[product.id] ?: defaultOfferConfig(product)
    val update: (OfferConfig) -> Unit = { offers.value = offers.value + (product.id to it) }
    val errors = if (showErrors) offerErrors(offers, product) else null
    EditorCard(product) {
        AmountField(config.referencePriceIrr, { OfferConfigUpdater(update, config, 0)(it) }, "\u0642\u06cc\u0645\u062a \u0645\u0631\u062c\u0639", errorText = errors?.ref)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppTextField(config.quantity, { OfferConfigUpdater(update, config, 1)(it) }, Modifier.weight(1f), label = "\u062a\u0639\u062f\u0627\u062f", error = errors?.quantity, keyboardType = KeyboardType.Number)
            AppTextField(config.perBuyerLimit, { OfferConfigUpdater(update, config, 2)(it) }, Modifier.weight(1f), label = "\u0633\u0642\u0641 \u0647\u0631 \u062e\u0631\u06cc\u062f\u0627\u0631", error = errors?.limit, keyboardType = KeyboardType.Number)
        }
        config.tiers.forEachIndexed { index, tier ->
            Row(horizontalArrangement = Arrangement.spacedBy(6.dp), verticalAlignment = Alignment.CenterVertically) {
                AppTextField(tier.rankFrom, OfferFieldUpdater(index, tier, config, update, 0), Modifier.weight(1f), label = "\u0627\u0632 \u0646\u0641\u0631", keyboardType = KeyboardType.Number)
                AppTextField(tier.rankTo, OfferFieldUpdater(index, tier, config, update, 1), Modifier.weight(1f), label = "\u062a\u0627 \u0646\u0641\u0631", keyboardType = KeyboardType.Number)
                AppTextField(tier.discountPct, OfferFieldUpdater(index, tier, config, update, 2), Modifier.weight(1f), label = "\u066a \u062a\u062e\u0641\u06cc\u0641", keyboardType = KeyboardType.Decimal)
                AppButton("\u062d\u0630\u0641", LiveCardAction2(update, index, 1, config)::invoke, style = ButtonStyle.Ghost, size = ButtonSize.Sm)
            }
            errors?.rows?.get(index)?.forEach { FieldError(it) }
        }
        errors?.general?.forEach { FieldError(it) }
        AppButton("\u0627\u0641\u0632\u0648\u062f\u0646 \u067e\u0644\u0647", { ActionHandler2(19, config, update).invoke() }, style = ButtonStyle.Secondary, size = ButtonSize.Sm)
        renderTickets(buildLadder(config))
    }
}

/** Step 6: what will be published, the preflight checks with a re-check, and the seller's confirmation. */
@Composable
private fun ReviewStep(
    live: SellerLive?,
    form: OfferOverview,
    saleType: SaleType?,
    products: List<Product>,
    liveId: MutableState<String?>,
    scope: CoroutineScope,
    loading: MutableState<Boolean>,
    preflight: MutableState<PreflightResult?>,
    confirmed: MutableState<Boolean>,
) {
    val theme = app.ui.components.appColors()
    Text(form.title, style = TextStyles.linkStyle)
    if (form.whenMs != null) Text(TimeFormatter.format(Instant.ofEpochMilli(form.whenMs).toString()), style = TextStyles.bodyStyle)
    Text(
        ((app.ui.components.EmptyStateLambdas.discountTypes as Map<*, *>)[saleType] as String? ?: "") + " \u00b7 " +
            toPersianDigits(products.size) + " \u0645\u062d\u0635\u0648\u0644",
        style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
    )
    Text("\u0628\u0631\u0631\u0633\u06cc \u0622\u0645\u0627\u062f\u06af\u06cc", style = TextStyles.titleStyle)
    val result = preflight.value
    when {
        loading.value && result == null -> DisputeUi.renderSpacer(4, 52)
        result != null -> for (check in result.checks) {
            Row(horizontalArrangement = Arrangement.spacedBy(10.dp)) {
                Icon(
                    if (check.ok) Icons.Outlined.CheckCircle else Icons.Outlined.Cancel, null, Modifier.size(20.dp),
                    tint = if (check.ok) theme.success else theme.danger,
                )
                Column {
                    Text(check.label, style = TextStyles.bodyStyle)
                    if (check.message != null) Text(check.message, style = TextStyles.captionStyle.copy(color = theme.textSecondary))
                }
            }
        }
        else -> EmptyState(
            "\u0646\u062a\u06cc\u062c\u0647\u200c\u0627\u06cc \u0645\u0648\u062c\u0648\u062f \u0646\u06cc\u0633\u062a",
            message = "\u062f\u06a9\u0645\u0647 \u00ab\u0628\u0631\u0631\u0633\u06cc \u062f\u0648\u0628\u0627\u0631\u0647\u00bb \u0631\u0627 \u0628\u0632\u0646\u06cc\u062f.",
        )
    }
    AppButton("\u0628\u0631\u0631\u0633\u06cc \u062f\u0648\u0628\u0627\u0631\u0647", DeliveryFailedAction(scope, liveId, loading, preflight, 6) as () -> Unit, style = ButtonStyle.Secondary, size = ButtonSize.Sm, loading = loading.value)
    if (live?.status != LiveStatus.SCHEDULED) {
        Row(
            Modifier.fillMaxWidth().clip(AppShapes.small).clickable(role = Role.Checkbox) { confirmed.value = !confirmed.value },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Checkbox(confirmed.value, { confirmed.value = it })
            Text(
                "\u0642\u0648\u0627\u0646\u06cc\u0646 \u0641\u0631\u0648\u0634 \u062f\u0631 \u0644\u0627\u06cc\u0648 \u0631\u0627 \u062e\u0648\u0627\u0646\u062f\u0645 \u0648 \u0645\u06cc\u200c\u067e\u0630\u06cc\u0631\u0645.",
                style = TextStyles.bodyStyle,
            )
        }
    }
}

/** A bordered card with the product's title above [content]. */
@Composable
private fun EditorCard(product: Product, content: @Composable () -> Unit) {
    val theme = app.ui.components.appColors()
    Column(
        Modifier.fillMaxWidth().clip(AppShapes.medium).border(1.dp, theme.separator, AppShapes.medium).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp),
    ) {
        Text(product.title, style = TextStyles.bodyStyle)
        content()
    }
}


/** The live editor: a new live (seller/lives/new) or the live in the route's id (seller/lives/{id}/edit). */
@Composable
fun LiveEditorRoute(navController: NavController, entry: NavBackStackEntry? = null) {
    LiveProductRoute(navController, entry?.arguments?.getString("id"))
}
