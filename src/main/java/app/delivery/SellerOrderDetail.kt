/*
 * Holds the calls and blocks of the seller's order page. Each request class wraps one
 * ApiClientProvider call as a suspend lambda that yields the order as the server returns it;
 * ActionRunner chains such a request with showing that order, closing the open delivery step and a
 * success snackbar. The composable blocks each render one part of an OrderDetail (header, sold
 * item, payment, timeline), and DeliveryFailedForm edits a reason and note held in state its
 * caller owns. SellerOrderRoute only reads the id argument and hands it to showOrderScreen.
 */
package app.delivery

import app.actions.ClickActionLambda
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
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
import app.ui.components.SnackbarQueue
import coil.compose.AsyncImage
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
    /**
     * Unlike the step classes below, this takes a bare id rather than an OrderDetail.
     */
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().sellerOrder(orderId)
}

class MarkPackedRequest(private val detail: OrderDetail, completion: Continuation<*>?) : suspend () -> OrderDetail {
    /**
     * Only detail.id is sent; the rest of the captured detail is not read, so a stale detail still
     * targets the same order.
     */
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().markPacked(detail.id)
}

class MarkDeliveredRequest(private val detail: OrderDetail, completion: Continuation<*>?) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail = ApiClientProvider.get().markDelivered(detail.id)
}

class HandOffTask(private val detail: OrderDetail, private val body: HandOffBody, completion: Continuation<*>?) : suspend () -> OrderDetail {
    /**
     * The body is built by the caller and sent as it is, together with the id of the captured
     * order.
     */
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
    /**
     * The steps run in order: if request throws, nothing after it runs, so the shown order stays
     * as it was, the step's sheet stays open and no success message appears.
     */
    override suspend fun invoke() {
        val updated = request()
        onAction(updated)
        // Clearing pending closes whichever sheet or confirmation the DeliveryStatus value had
        // opened.
        pending.value = null
        SnackbarQueue.showSuccess(message)
    }
}

/** The seller's order page (route `seller/orders/{id}`). */
@Composable
fun SellerOrderRoute(navController: NavController, entry: NavBackStackEntry) {
    // A missing arguments bundle or id argument becomes an empty string, which is passed on as the
    // id.
    showOrderScreen(navController, entry.arguments?.getString("id").orEmpty())
}

/** The order's status, code, date and source under its title. */
@Composable
fun OrderHeaderBlock(detail: OrderDetail, colors: ColorPalette) {
    // The map is cast to DisplayStatus keys; a status without an entry gets no badge, while the
    // action-required badge beside it still shows.
    @Suppress("UNCHECKED_CAST")
    val status = (EmptyStateLambdas.shipmentStatuses as Map<DisplayStatus, StatusLabel>)[detail.displayStatus]
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
        if (status != null) statusBadge(status.label, tone = status.tone)
        if (detail.actionRequired) statusBadge("\u0646\u06cc\u0627\u0632 \u0628\u0647 \u0627\u0642\u062f\u0627\u0645", tone = StatusTone.Danger)
    }
    // The live's title is appended only when liveTitle is non-null; otherwise an empty string
    // follows the creation time.
    Text(
        "\u062b\u0628\u062a\u200c\u0634\u062f\u0647 \u062f\u0631 " + TimeFormatter.format(detail.createdAt) +
            (detail.liveTitle?.let { " \u00b7 \u0644\u0627\u06cc\u0648 \u00ab$it\u00bb" } ?: ""),
        style = TextStyles.subtitleStyle.copy(color = colors.textSecondary),
    )
}

/** The way from the dispute notice into the dispute's page. */
@Composable
fun OrderDisputeLink(nav: NavController, dispute: DisputeSummary) {
    // The route is built by concatenation and matches the registered seller/disputes/{id} pattern;
    // the button's label ends with the dispute code.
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
    // With no media, the photo row is left out entirely rather than drawn empty.
    if (snapshot.media.isNotEmpty()) {
        LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // Each photo is a 72dp square, cropped to fill and clipped to the small shape over a
            // bgSecondary fill.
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
    // Values of itemConditions may or may not be StatusLabel; the line below uses the label when
    // it is one and toString otherwise, and shows nothing for a condition missing from the map.
    @Suppress("UNCHECKED_CAST")
    val condition = (EmptyStateLambdas.itemConditions as Map<ItemCondition, Any?>)[snapshot.condition]
    if (condition != null) Text(if (condition is StatusLabel) condition.label else condition.toString(), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
    // A null or blank description or defect text is skipped, so no empty line is drawn.
    if (!snapshot.description.isNullOrBlank()) Text(snapshot.description, style = TextStyles.bodyStyle)
    if (!snapshot.defectDisclosure.isNullOrBlank()) {
        // Disclosed defects use the warning color to stand apart from the description.
        Text("\u0639\u06cc\u0648\u0628 \u0627\u0639\u0644\u0627\u0645\u200c\u0634\u062f\u0647: " + snapshot.defectDisclosure, style = TextStyles.subtitleStyle.copy(color = colors.warning))
    }
}

/** The order's money: item price, shipping, the platform's commission and what the seller gets. */
@Composable
fun PaymentSummaryBlock(payment: PaymentBreakdown, colors: ColorPalette) {
    // The item price row is always drawn; shipping, commission and seller net appear only when
    // their values are non-null.
    AmountRow("\u0642\u06cc\u0645\u062a \u06a9\u0627\u0644\u0627", payment.itemPriceIrr)
    payment.shippingFeeIrr?.let { AmountRow("\u0647\u0632\u06cc\u0646\u0647 \u0627\u0631\u0633\u0627\u0644 (\u062f\u0631\u0622\u0645\u062f \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0646\u06cc\u0633\u062a)", it) }
    payment.commissionIrr?.let {
        // The percentage suffix is added only when commissionBps is present; a commission without
        // it shows the amount alone.
        AmountRow("\u06a9\u0627\u0631\u0645\u0632\u062f \u067e\u0644\u062a\u0641\u0631\u0645" + (payment.commissionBps?.let { bps -> " (" + formatPercent(bps) + ")" } ?: ""), it, isPositive = true)
    }
    // A refund row appears only for an amount above zero, so a zero refund is hidden.
    if (payment.refundedIrr > 0) AmountRow("\u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0634\u062f\u0647", payment.refundedIrr, isPositive = true)
    payment.sellerNetIrr?.let { AmountRow("\u062e\u0627\u0644\u0635 \u0641\u0631\u0648\u0634\u0646\u062f\u0647", it, isBold = true) }
}

/** What happened to the order, oldest first. */
@Composable
fun OrderTimelineBlock(detail: OrderDetail) {
    val colors = appColors()
    // Same cast and row layout as the order-event EventTimeline; the timeline is sorted as a copy.
    @Suppress("UNCHECKED_CAST")
    for (event in detail.timeline.sortedWith(OrderEventTimeComparator() as Comparator<Any?>)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(event.title, Modifier.weight(1f), style = TextStyles.bodyStyle)
            Text(TimeFormatter.format(event.createdAt), style = TextStyles.captionStyle.copy(color = colors.textSecondary))
        }
    }
}

/** The failed-delivery sheet: why the attempt failed and an optional note. */
@Composable
fun DeliveryFailedForm(onSubmit: (Any?) -> Unit, submitting: Boolean, reasonState: MutableState<DeliveryFailureReason?>, noteState: MutableState<String>) {
    // A reason missing from the label map shows an empty label, through orEmpty below.
    @Suppress("UNCHECKED_CAST")
    val labels = EmptyStateLambdas.deliveryFailureReasons as Map<DeliveryFailureReason, String>
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Text(
            "\u062f\u0644\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f\u0646 \u062a\u0644\u0627\u0634 \u062a\u062d\u0648\u06cc\u0644 \u0631\u0627 \u062b\u0628\u062a \u06a9\u0646\u06cc\u062f. \u0633\u0641\u0627\u0631\u0634 \u0627\u0635\u0644\u06cc \u062d\u0641\u0638 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u067e\u0633 \u0627\u0632 \u0622\u0646 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u06cc\u062f \u0627\u0631\u0633\u0627\u0644 \u0645\u062c\u062f\u062f \u0631\u0627 \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u06a9\u0646\u06cc\u062f.",
            style = TextStyles.headlineStyle.copy(color = appColors().textSecondary),
        )
        // One row per DeliveryFailureReason entry, in declaration order, so a new entry appears
        // here without other changes.
        for (reason in DeliveryFailureReason.entries) {
            // The whole row is selectable with the RadioButton role, so tapping the label also
            // picks the reason; the RadioButton's onClick is null to leave clicks to the row.
            Row(
                Modifier.fillMaxWidth().selectable(reasonState.value == reason, role = Role.RadioButton) { reasonState.value = reason },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                RadioButton(selected = reasonState.value == reason, onClick = null)
                Text(labels[reason].orEmpty(), style = TextStyles.bodyStyle)
            }
        }
        // The note may stay empty; only the reason gates the submit button.
        AppTextField(noteState.value, { noteState.value = it }, label = "\u062a\u0648\u0636\u06cc\u062d\u0627\u062a (\u0627\u062e\u062a\u06cc\u0627\u0631\u06cc)", minLines = 2)
        // Submit is enabled once a reason is chosen and shows loading while submitting; its click
        // is ClickActionLambda kind 18, given onSubmit and both state holders.
        AppButton(
            "\u062b\u0628\u062a",
            ClickActionLambda(onSubmit, reasonState, noteState, 18) as () -> Unit,
            fullWidth = true,
            loading = submitting,
            enabled = reasonState.value != null,
        )
    }
}
