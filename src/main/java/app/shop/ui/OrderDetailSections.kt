/*
 * Builds the parts of the buyer's order detail page: label-and-value rows for payment amounts, the
 * shipping panel, shipment attempts, links, the item, the parties and the history, plus two bottom
 * sheets for choosing a delivery address and topping up the wallet. Amounts go through priceText.
 * Attempt kinds and item conditions are looked up in maps on EmptyStateLambdas, and a key that is
 * not in the map shows no text. The address sheet keeps its own loader and selection, loads the
 * addresses each time it is shown, and passes only the chosen address id to the caller.
 */
package app.shop.ui

import android.net.Uri
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.dispute.RelatedActionTo
import app.ui.components.AppButton
import app.ui.components.ColorPalette
import app.ui.components.EmptyStateLambdas
import app.ui.components.LoadingIndicator
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.TimelineItem
import app.ui.components.priceText
import app.ui.components.eventList
import app.ui.components.statusBadge
import app.ui.util.toPersianDigits
import coil.compose.AsyncImage
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.Address
import shop.besarfeh.core.network.model.OrderAction
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.OrderDetail
import shop.besarfeh.core.network.model.ShipmentAttempt

/** A label and its value on one line; [emphasized] sets the label in the body style. */
@Composable
fun LabeledRow(label: String, emphasized: Boolean = false, value: @Composable () -> Unit) {
    Row(Modifier.fillMaxWidth().padding(vertical = 2.dp), verticalAlignment = Alignment.CenterVertically) {
        // The label takes all leftover width through weight(1f), so the value always sits at the
        // row's end edge; when emphasized is false the label uses the headline style.
        Text(label, Modifier.weight(1f), style = if (emphasized) TextStyles.bodyStyle else TextStyles.headlineStyle)
        value()
    }
}

/**
 * The price of the item alone, read from the order's payment record; shipping is not included.
 */
@Composable
fun ItemPriceValue(order: OrderDetail) = priceText(order.payment.itemPriceIrr, style = TextStyles.bodyStyle)

/** The shipping fee; until a quote exists it reads "after choosing the address". */
@Composable
fun ShippingCostValue(order: OrderDetail, shippingCost: Long?) {
    // Only null means there is no quote yet; a fee of zero is still printed as a price.
    if (shippingCost == null) InfoText("پس از انتخاب آدرس") else priceText(shippingCost, style = TextStyles.bodyStyle)
}

/**
 * The amount returned to the buyer so far, taken from the payment record.
 */
@Composable
fun RefundedAmountValue(order: OrderDetail) = priceText(order.payment.refundedIrr, style = TextStyles.bodyStyle)

/**
 * The total arrives already computed; nothing here adds it up from the order.
 */
@Composable
fun TotalPaidValue(totalPaid: Long) = priceText(totalPaid, style = TextStyles.bodyStyle)

/**
 * The order's block (SellerScreenLambda kind 0: its date and status, the tracking, the stage's
 * notice and the buyer's next steps), then its address, shipping quote and attempts so far.
 */
@Composable
fun ColumnScope.ShippingPanel(
    detail: OrderDetail,
    shippingFee: Long?,
    onDispute: (String) -> Unit,
    onSetAddress: () -> Unit,
    onPayShipping: () -> Unit,
    onConfirmReceipt: () -> Unit,
    onReport: () -> Unit,
) {
    // Runs case 0 of SellerScreenLambda inside this ColumnScope; the dispute callback is adapted
    // so callers receive only the dispute's id, never the whole summary.
    SellerScreenLambda(detail, shippingFee, { dispute: DisputeSummary -> onDispute(dispute.id) }, onSetAddress, onPayShipping, onConfirmReceipt, onReport, 0)(this, currentComposer, 0)
    val colors = app.ui.components.appColors()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Both cases of ShippingSectionContent share this inner column, so they sit 8 dp apart in
        // this fixed order.
        ShippingSectionContent(detail, colors, 0)(this, currentComposer, 0)
        ShippingSectionContent(detail, colors, 1)(this, currentComposer, 0)
    }
    // The fee block (ShippingFeeLambda case 0) shows only when the server allows PAY_SHIPPING for
    // this order; shippingFee can still be null at that point.
    if (OrderAction.PAY_SHIPPING in detail.allowedActions) ShippingFeeLambda(0, shippingFee)()
}

/** One shipment attempt: its kind and status (under it when they do not fit side by side), the carrier, and the steps that have happened. */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ShipmentAttemptContent(attempt: ShipmentAttempt, rows: List<Pair<String, String?>>, status: StatusLabel?, colors: ColorPalette) {
    FlowRow(verticalArrangement = Arrangement.spacedBy(4.dp)) {
        // An attempt kind missing from the map gives null, so the line starts empty and shows only
        // the attempt number.
        val kind = (EmptyStateLambdas.shipmentTypes as Map<*, *>)[attempt.kind] as String?
        Text("${kind ?: ""} ${toPersianDigits(attempt.attemptNumber)}", Modifier.weight(1f), style = TextStyles.bodyStyle)
        // With no known status the badge is left out and the kind takes the whole line.
        if (status != null) statusBadge(status.label, tone = status.tone)
    }
    // The carrier line is skipped when the name is blank; the tracking reference is added after a
    // dot only when it exists.
    if (attempt.carrierName.isNotBlank()) {
        Text(attempt.carrierName + (attempt.trackingRef?.let { " · $it" } ?: ""), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
    }
    // Steps whose time is null have not happened and get no row.
    rows.forEach { (label, time) -> if (time != null) LabeledRow(label) { InfoText(time) } }
}

/** Where the order came from and what it leads to: the store, the live, the dispute. */
@Composable
fun OrderLinksBlock(detail: OrderDetail, onAction: (RelatedActionTo) -> Unit, onLive: (String) -> Unit, colors: ColorPalette) {
    Text("ارتباط‌ها", style = TextStyles.headlineStyle)
    LabeledRow("فروشگاه") { Text(detail.store.name, style = TextStyles.bodyStyle) }
    // Copied into a local val so the null check still holds inside the click lambda below.
    val liveId = detail.liveId
    if (liveId != null) {
        LabeledRow("لایو") {
            // Opens the live by its id; a missing title gives empty text.
            Text(detail.liveTitle ?: "", Modifier.clickable { onLive(liveId) }, style = TextStyles.linkStyle.copy(color = colors.textLink))
        }
    }
    val dispute = detail.dispute
    if (dispute != null) {
        LabeledRow("پرونده") {
            // The left-to-right mark keeps the code's characters in their own order inside the
            // right-to-left layout.
            Text("\u200e" + dispute.code, Modifier.clickable { onAction(RelatedActionTo.Dispute(dispute.id)) }, style = TextStyles.linkStyle.copy(color = colors.textLink))
        }
    }
}

/** The item bought, as it was when ordered. */
@Composable
fun OrderItemsBlock(detail: OrderDetail, colors: ColorPalette) {
    Text("کالا", style = TextStyles.headlineStyle)
    Row(horizontalArrangement = Arrangement.spacedBy(12.dp), verticalAlignment = Alignment.CenterVertically) {
        // The picture comes from the current product, while the title and condition below come
        // from the snapshot taken at order time.
        AsyncImage(detail.product.imageUrl, null, Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
        Column(Modifier.weight(1f)) {
            Text(detail.productSnapshot.title, style = TextStyles.bodyStyle)
            // A condition not in the map adds no line.
            val condition = (EmptyStateLambdas.itemConditions as Map<*, *>)[detail.productSnapshot.condition]
            if (condition != null) InfoText(condition.toString())
        }
    }
    // The seller's defect note appears only when one was given.
    detail.productSnapshot.defectDisclosure?.let { InfoText(it) }
}

/** Seller and buyer of the order. */
@Composable
fun OrderPartiesBlock(detail: OrderDetail, colors: ColorPalette) {
    Text("طرفین", style = TextStyles.headlineStyle)
    // The city follows after a dot when it is known.
    LabeledRow("فروشنده") { Text(detail.store.name + (detail.store.city?.let { " · $it" } ?: ""), style = TextStyles.bodyStyle) }
    // The buyer row is left out when the order has no buyer contact.
    detail.buyerContact?.let { buyer -> LabeledRow("خریدار") { Text(buyer.name, style = TextStyles.bodyStyle) } }
    LabeledRow("تاریخ سفارش") { InfoText(app.ui.util.TimeFormatter.format(detail.createdAt)) }
}

/** The order's history, newest last. */
@Composable
fun OrderTimelineBlock(items: List<TimelineItem>, detail: OrderDetail, colors: ColorPalette, onDispute: (String) -> Unit) {
    Text("تاریخچه", style = TextStyles.headlineStyle)
    // The items are copied into a new ArrayList before they go to eventList.
    if (items.isEmpty()) InfoText("رویدادی ثبت نشده است.") else eventList(ArrayList(items))
}

/**
 * Lets the buyer pick one of their saved addresses for the order; [onSaved] gets the chosen id.
 * The default address is preselected.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SetAddressSheet(
    visible: Boolean,
    onClose: () -> Unit,
    onSaved: (String) -> Unit,
    saving: Boolean,
    recipientName: String,
    recipientPhone: String,
) {
    // Returning before any remember drops this sheet's state when it is hidden, so each opening
    // loads again and starts with nothing selected.
    if (!visible) return
    val scope = rememberCoroutineScope()
    // The loader is created once per showing; the result of addresses() is cast to a list of
    // Address.
    val addresses = remember { AsyncStateHolder(scope) { ApiClientProvider.get().addresses() as List<Address> } }
    val selected = remember { mutableStateOf<String?>(null) }
    // Runs one load when the sheet enters composition.
    LaunchedEffect(Unit) { addresses.refresh(false) }
    // Keyed on the data, so AddressAutoSelectCoroutine runs again on every new list and can set
    // selected from it.
    LaunchedEffect(addresses.data) { AddressAutoSelectCoroutine(addresses, selected, null).invoke(this, null) }
    ModalBottomSheet(onDismissRequest = onClose, containerColor = app.ui.components.appColors().bgElevated) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text("آدرس تحویل", style = TextStyles.headlineStyle)
            val list = addresses.data
            when {
                // The error is shown only while no list has arrived; its retry starts the same
                // load.
                list == null && addresses.error != null -> app.ui.components.ErrorState(addresses.error, { addresses.refresh(false) })
                list == null -> LoadingIndicator()
                // An empty list sends the buyer to the profile's address page, because no address
                // can be added from this sheet.
                list.isEmpty() -> InfoText("آدرسی ثبت نکرده‌اید. از «پروفایل › آدرس‌ها» یک آدرس اضافه کنید.")
                else -> list.forEach { address ->
                    Row(
                        Modifier.fillMaxWidth().clickable(onClick = AddressSelectAction(address, selected, 0)::invoke),
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        // onClick is null so a tap anywhere on the row goes through the row's own
                        // click handler.
                        RadioButton(selected = selected.value == address.id, onClick = null)
                        Column(Modifier.weight(1f)) {
                            // If the saved address has no recipient name, the name passed in by
                            // the caller is shown.
                            Text(address.recipientName.ifBlank { recipientName }, style = TextStyles.bodyStyle)
                            InfoText("${address.city}، ${address.fullAddress}")
                        }
                    }
                }
            }
            if (recipientPhone.isNotBlank()) InfoText("شمارهٔ تماس شما: " + toPersianDigits(recipientPhone))
            // Stays disabled until an address is picked; while saving, the button shows its
            // loading state, and onSaved receives the chosen id.
            AppButton("ثبت آدرس", { selected.value?.let(onSaved) }, fullWidth = true, loading = saving, enabled = selected.value != null)
        }
    }
}

/**
 * Offered when the wallet cannot pay: shows the [amount] still needed and opens the top-up with a
 * return to [returnTo].
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ChargeWalletSheet(visible: Boolean, onClose: () -> Unit, nav: NavController, returnTo: String, amount: Long?, title: String) {
    // Nothing is composed while the sheet is hidden.
    if (!visible) return
    ModalBottomSheet(onDismissRequest = onClose, containerColor = app.ui.components.appColors().bgElevated) {
        Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
            Text(title, style = TextStyles.headlineStyle)
            // The missing amount is shown (ShippingFeeLambda case 1) only when it is known.
            if (amount != null) ShippingFeeLambda(1, amount)()
            AppButton("شارژ کیف پول", {
                // The sheet closes before navigating, so it is not still showing when the buyer
                // comes back.
                onClose()
                // The return route is encoded so that any ? or & in it stays inside the single
                // return parameter.
                nav.navigate("wallet/topup?return=" + Uri.encode(returnTo))
            }, fullWidth = true)
        }
    }
}
