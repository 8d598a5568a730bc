package app.delivery

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.HourglassTop
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.LocalShipping
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.booking.FetchController
import app.booking.SingleFlightLauncher
import app.dispute.ui2.DisputeUi
import app.dispute2.SelectedItemHandler
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.AppTextField
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.EmptyStateLambdas
import app.ui.components.StatusLabel
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import app.ui.util.formatPercent
import app.ui.util.toEnglishDigits
import app.ui.components.SnackbarQueue
import coil.compose.AsyncImage
import java.time.LocalDate
import java.time.ZoneOffset
import shop.besarfeh.core.network.model.DeliveryFailedBody
import shop.besarfeh.core.network.model.DeliveryFailureReason
import shop.besarfeh.core.network.model.DisplayStatus
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.HandOffBody
import shop.besarfeh.core.network.model.ItemCondition
import shop.besarfeh.core.network.model.OrderAction
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.PaymentBreakdown
import shop.besarfeh.core.network.model.RedispatchBody
import kotlin.coroutines.Continuation

/** The delivery step whose sheet or confirmation is open on the seller's order page. */
enum class DeliveryStatus { HAND_OFF, DELIVERED, FAILED, REDISPATCH }

// The seller's order calls. Each one answers with the order as it now stands. The last
// constructor argument is the unused completion slot of the compiled callers.

class SellerOrderRequest(private val orderId: String, completion: Continuation<*>?) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().sellerOrder(orderId)
}

class MarkPackedRequest(private val detail: OrderDetail, completion: Continuation<*>?) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().markPacked(detail.id)
}

class MarkDeliveredRequest(private val detail: OrderDetail, completion: Continuation<*>?) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().markDelivered(detail.id)
}

class HandOffTask(private val detail: OrderDetail, private val body: HandOffBody, completion: Continuation<*>?) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().handOff(detail.id, body)
}

class DeliveryFailedTask(private val detail: OrderDetail, private val body: DeliveryFailedBody, completion: Continuation<*>?) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().markDeliveryFailed(detail.id, body)
}

class RedispatchTask(private val detail: OrderDetail, private val body: RedispatchBody, completion: Continuation<*>?) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().redispatch(detail.id, body)
}

/**
 * One delivery step of [launchAction]: runs [request], shows the order it answers with
 * ([onAction]), closes the step's sheet ([pending]) and confirms with [message].
 */
class ActionRunner(
    private val onAction: (OrderDetail) -> Unit,
    private val request: suspend () -> OrderDetail,
    private val message: String,
    private val pending: MutableState<DeliveryStatus?>,
    completion: Continuation<*>?,
) : suspend () -> Unit {
    override suspend fun invoke() {
        val updated = request()
        onAction(updated)
        pending.value = null
        SnackbarQueue.showSuccess(message)
    }
}

/** The seller's order page (route `seller/orders/{id}`). */
@Composable
fun SellerOrderRoute(navController: NavController, entry: NavBackStackEntry) {
    showOrderScreen(navController, entry.arguments?.getString("id").orEmpty())
}

/** The loaded order, which each delivery step replaces with the order the server answers with. */
@Composable
fun SellerOrderPage(controller: FetchController, nav: NavController) {
    DisputeUi.renderResultState(controller, { DisputeUi.renderSpacer(4, 120) }) { detail ->
        val onUpdated = remember(controller) { SelectedItemHandler(1, controller) }
        showOrderDetail(nav, detail as OrderDetail, onUpdated)
    }
}

/** The order's status, code, date and source under its title. */
@Composable
fun OrderHeaderBlock(detail: OrderDetail, colors: ColorPalette) {
    @Suppress("UNCHECKED_CAST")
    val status = (EmptyStateLambdas.shipmentStatuses as Map<DisplayStatus, StatusLabel>)[detail.displayStatus]
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (status != null) statusBadge(status.label, tone = status.tone)
        if (detail.actionRequired) statusBadge("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0642\u062f\u0627\u0645", tone = StatusTone.Danger)
    }
    Text(
        "\u062b\u0628\u062a\u200c\u0634\u062f\u0647 \u062f\u0631 " + TimeFormatter.format(detail.createdAt) +
            (detail.liveTitle?.let { " \u00b7 \u0644\u0627\u06cc\u0648 \u00ab$it\u00bb" } ?: ""),
        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
    )
}

/** The way from the dispute notice into the dispute's page. */
@Composable
fun OrderDisputeLink(nav: NavController, dispute: DisputeSummary) {
    AppButton(
        "\u0645\u0634\u0627\u0647\u062f\u0647 \u067e\u0631\u0648\u0646\u062f\u0647 " + dispute.code,
        { nav.navigate("seller/disputes/" + dispute.id) },
        style = ButtonStyle.Secondary,
    )
}

/** The item as it was sold: its photos, title, condition, description and disclosed defects. */
@Composable
fun SoldItemBlock(detail: OrderDetail, colors: ColorPalette, nav: NavController) {
    val snapshot = detail.productSnapshot
    if (snapshot.media.isNotEmpty()) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            items(snapshot.media) { media ->
                AsyncImage(
                    model = media.url,
                    contentDescription = null,
                    modifier = Modifier.size(72.dp).clip(AppShapes.small).background(colors.bgSecondary),
                    contentScale = ContentScale.Crop,
                )
            }
        }
    }
    Text(snapshot.title, style = TextStyles.headlineStyle)
    @Suppress("UNCHECKED_CAST")
    val condition = (EmptyStateLambdas.itemConditions as Map<ItemCondition, Any?>)[snapshot.condition]
    if (condition != null) Text(if (condition is StatusLabel) condition.label else condition.toString(), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
    if (!snapshot.description.isNullOrBlank()) Text(snapshot.description, style = TextStyles.bodyStyle)
    if (!snapshot.defectDisclosure.isNullOrBlank()) {
        Text("\u0639\u06cc\u0648\u0628 \u0627\u0639\u0644\u0627\u0645\u200c\u0634\u062f\u0647: " + snapshot.defectDisclosure, style = TextStyles.subtitleStyle.copy(color = colors.warning))
    }
}

/** The order's money: item price, shipping, the platform's commission and what the seller gets. */
@Composable
fun PaymentSummaryBlock(payment: PaymentBreakdown, colors: ColorPalette) {
    AmountRow("\u0642\u06cc\u0645\u062a \u06a9\u0627\u0644\u0627", payment.itemPriceIrr)
    payment.shippingFeeIrr?.let { AmountRow("\u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644 (\u062f\u0631\u0622\u0645\u062f \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0646\u06cc\u0633\u062a)", it) }
    payment.commissionIrr?.let {
        AmountRow("\u06a9\u0627\u0631\u0645\u0632\u062f \u067e\u0644\u062a\u0641\u0631\u0645" + (payment.commissionBps?.let { bps -> " (" + formatPercent(bps) + ")" } ?: ""), it, isPositive = true)
    }
    if (payment.refundedIrr > 0) AmountRow("\u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0634\u062f\u0647", payment.refundedIrr, isPositive = true)
    payment.sellerNetIrr?.let { AmountRow("\u062e\u0627\u0644\u0635 \u0641\u0631\u0648\u0634\u0646\u062f\u0647", it, isBold = true) }
}

/**
 * Part [caseIndex] of the shipping: 2 is who receives the parcel (never shown publicly), any
 * other value the shipment attempts so far.
 */
@Composable
fun ShippingSection(detail: OrderDetail, colors: ColorPalette, caseIndex: Int) {
    if (caseIndex == 2) {
        val contact = detail.buyerContact
        val address = detail.address
        if (contact == null && address == null) {
            Text("\u0647\u0646\u0648\u0632 \u0622\u062f\u0631\u0633\u06cc \u0627\u0646\u062a\u062e\u0627\u0628 \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
            return
        }
        if (address != null) {
            Text(address.recipientName + " \u00b7 " + address.recipientPhone, style = TextStyles.bodyStyle)
            Text(address.province + "\u060c " + address.city + "\u060c " + address.fullAddress + " \u2014 \u06a9\u062f \u067e\u0633\u062a\u06cc " + address.postalCode, style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
        } else if (contact != null) {
            Text(contact.name + " \u00b7 " + contact.phone, style = TextStyles.bodyStyle)
        }
        return
    }
    if (detail.shipments.isEmpty()) {
        Text("\u0647\u0646\u0648\u0632 \u0627\u0631\u0633\u0627\u0644\u06cc \u062b\u0628\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a.", style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
    }
    @Suppress("UNCHECKED_CAST")
    val kinds = EmptyStateLambdas.shipmentTypes as Map<Any?, String>
    @Suppress("UNCHECKED_CAST")
    val statuses = EmptyStateLambdas.deliveryStatuses as Map<Any?, StatusLabel>
    @Suppress("UNCHECKED_CAST")
    val reasons = EmptyStateLambdas.deliveryFailureReasons as Map<Any?, String>
    for (attempt in detail.shipments) {
        Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(kinds[attempt.kind].orEmpty() + " \u00b7 " + attempt.carrierName, style = TextStyles.bodyStyle)
                statuses[attempt.status]?.let { statusBadge(it.label, tone = it.tone) }
            }
            attempt.trackingRef?.let { Text("\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc: " + it, style = TextStyles.subtitleStyle.copy(color = colors.textSecondary)) }
            attempt.failureReason?.let {
                Text(reasons[it].orEmpty() + (attempt.failureNote?.let { n -> " \u2014 $n" } ?: ""), style = TextStyles.subtitleStyle.copy(color = colors.danger))
            }
        }
    }
}

/** What happened to the order, oldest first. */
@Composable
fun OrderTimelineBlock(detail: OrderDetail) {
    val colors = appColors()
    @Suppress("UNCHECKED_CAST")
    for (event in detail.timeline.sortedWith(OrderEventTimeComparator() as Comparator<Any?>)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(event.title, Modifier.weight(1f), style = TextStyles.bodyStyle)
            Text(TimeFormatter.format(event.createdAt), style = TextStyles.captionStyle.copy(color = colors.textSecondary))
        }
    }
}

/**
 * The hand-off sheet: the courier (or "manual" for a hand delivery), an optional tracking code and
 * the day the parcel went to the courier.
 */
@Composable
fun HandOffForm(
    onSubmit: (Any?) -> Unit,
    submitting: Boolean,
    manual: MutableState<Boolean>,
    courier: MutableState<String>,
    courierError: MutableState<String?>,
    tracking: MutableState<String>,
    deliveryDate: MutableState<Long?>,
) {
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "\u0627\u06cc\u0646 \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0628\u0647\u200c\u0635\u0648\u0631\u062a \u062f\u0633\u062a\u06cc \u062b\u0628\u062a \u0645\u06cc\u200c\u0634\u0648\u062f.",
            style = TextStyles.captionStyle.copy(color = appColors().textSecondary),
        )
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text("\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc (\u067e\u06cc\u06a9 \u0634\u062e\u0635\u06cc \u06cc\u0627 \u062a\u062d\u0648\u06cc\u0644 \u062d\u0636\u0648\u0631\u06cc)", Modifier.weight(1f), style = TextStyles.bodyStyle)
            Switch(checked = manual.value, onCheckedChange = { manual.value = it })
        }
        if (!manual.value) {
            AppTextField(courier.value, { courier.value = it }, label = "\u0646\u0627\u0645 \u067e\u06cc\u06a9 \u06cc\u0627 \u0633\u0631\u0648\u06cc\u0633 \u062d\u0645\u0644", error = courierError.value, required = true)
        }
        AppTextField(tracking.value, { tracking.value = it }, label = "\u06a9\u062f \u0631\u0647\u06af\u06cc\u0631\u06cc (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)", ltr = true)
        AppTextField(
            deliveryDate.value?.let { java.time.Instant.ofEpochMilli(it).atZone(ZoneOffset.UTC).toLocalDate().toString() } ?: "",
            { text -> deliveryDate.value = runCatching { LocalDate.parse(text.toEnglishDigits()).atStartOfDay(ZoneOffset.UTC).toInstant().toEpochMilli() }.getOrNull() },
            label = "\u062a\u0627\u0631\u06cc\u062e \u062a\u062d\u0648\u06cc\u0644 \u0628\u0647 \u067e\u06cc\u06a9 (YYYY-MM-DD)",
            keyboardType = KeyboardType.Number,
            ltr = true,
        )
        AppButton(
            "\u062b\u0628\u062a \u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644",
            {
                if (!manual.value && courier.value.trim().length < 2) {
                    courierError.value = "\u0646\u0627\u0645 \u067e\u06cc\u06a9 \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u00ab\u0627\u0631\u0633\u0627\u0644 \u062f\u0633\u062a\u06cc\u00bb \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f."
                } else {
                    courierError.value = null
                    val carrier = if (manual.value) "manual" else courier.value.trim()
                    val ref = tracking.value.trim().ifEmpty { null }?.toEnglishDigits()
                    onSubmit(HandOffBody(carrier, ref, deliveryDate.value?.let { java.time.Instant.ofEpochMilli(it).toString() }))
                }
            },
            fullWidth = true,
            loading = submitting,
        )
    }
}

/** The failed-delivery sheet: why the attempt failed and an optional note. */
@Composable
fun DeliveryFailedForm(onSubmit: (Any?) -> Unit, submitting: Boolean, reasonState: MutableState<DeliveryFailureReason?>, noteState: MutableState<String>) {
    @Suppress("UNCHECKED_CAST")
    val labels = EmptyStateLambdas.deliveryFailureReasons as Map<DeliveryFailureReason, String>
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "\u062f\u0644\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u0646 \u062a\u0644\u0627\u0634 \u062a\u062d\u0648\u06cc\u0644 \u0631\u0627 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f. \u0633\u0641\u0627\u0631\u0634 \u0627\u0635\u0644\u06cc \u062d\u0641\u0638 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u067e\u0633 \u0627\u0632 \u0622\u0646 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u0631\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0646\u06cc\u062f.",
            style = TextStyles.headlineStyle.copy(color = appColors().textSecondary),
        )
        for (reason in DeliveryFailureReason.entries) {
            Row(
                Modifier.fillMaxWidth().selectable(reasonState.value == reason, role = Role.RadioButton) { reasonState.value = reason },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = reasonState.value == reason, onClick = null)
                Text(labels[reason].orEmpty(), style = TextStyles.bodyStyle)
            }
        }
        AppTextField(noteState.value, { noteState.value = it }, label = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)", minLines = 2)
        AppButton(
            "\u062b\u0628\u062a",
            { reasonState.value?.let { onSubmit(DeliveryFailedBody(it, noteState.value.trim().ifEmpty { null })) } },
            fullWidth = true,
            loading = submitting,
            enabled = reasonState.value != null,
        )
    }
}
