/*
 * Shows a seller's view of one order and drives its delivery actions. showOrderScreen builds a
 * request for the order id and hands it to a fetch controller and page content. showOrderDetail
 * stacks the order's cards and, while pendingAction is set, shows the sheet or dialog for that
 * status. Each sheet keeps its form fields in remembered state. Submit handlers run through a
 * launcher whose tag decides which sheet reads as busy, and launchAction wraps a suspend call in
 * an ActionRunner under a given tag.
 */
package app.delivery

import androidx.navigation.NavController
import android.gov.nist.core.ComposeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.SingleFlightLauncher
import app.delivery.OrderTimelineBlock
import app.delivery.OrderDisputeLink
import app.ui.components.Notice
import app.dispute.ui.ConfirmationDialog
import app.dispute.ui.DismissableDialog
import app.dispute.ui2.DisputeUi
import app.dispute2.DisputePageContent
import app.messaging.StateResetActions
import shop.besarfeh.core.network.model.DeliveryFailureReason
import shop.besarfeh.core.network.model.DisplayStatus
import shop.besarfeh.core.network.model.FeeOwner
import shop.besarfeh.core.network.model.ItemPaymentState
import kotlin.Pair
import app.seller.live.NavigationLambda
import app.seller.ui.SellerReviewContent
import app.seller.ui.SellerScreenLambda2
import app.ui.util.runContent
import app.delivery.DeliveryFailedForm
import app.delivery.OrderHeaderBlock
import app.delivery.SoldItemBlock
import app.shop.ui.ShippingSectionContent
import androidx.compose.runtime.currentComposer
import app.ui.components.*
import app.ui.components.NoticeLevel
import app.delivery.PaymentSummaryBlock
import app.ui.components.EmptyStateLambdas
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import shop.besarfeh.core.network.model.OrderDetail
import app.ui.components.appColors

// Packing checklist the seller ticks off before shipping
val infoTexts = listOf("کالا مطابق توضیحات و تصاویر آگهی است", "همه متعلقات و لوازم همراه داخل بسته است", "بسته‌بندی محکم و ضدضربه انجام شد", "برچسب نشانی گیرنده روی بسته الصاق شد")

/**
 * Preselects RECIPIENT_ABSENT with an empty note. This state lives only while the FAILED branch is
 * composed, so after pendingAction clears, reopening the sheet starts again from these defaults.
 */
@Composable
fun DeliveryFailureSheet(visible: Boolean,onDismiss: () -> Any?,onAction: (Any?) -> Unit) {
    val selectedReason = remember { mutableStateOf<DeliveryFailureReason?>(DeliveryFailureReason.RECIPIENT_ABSENT) }
    val failureNote = remember { mutableStateOf("") }

    DismissableDialog(onDismiss, null, "ثبت تحویل ناموفق", false) {
        DeliveryFailedForm(onAction, visible, selectedReason, failureNote)
    }
}

/**
 * The tick box starts false, method and reference code start empty, and attachment and note start
 * null. They are passed as MutableState, so ManualShippingSheetContent writes straight into them.
 */
@Composable
fun ShippingInfoSheet(visible: Boolean,onDismiss: () -> Any?,onAction: (Any?) -> Unit) {
    val wellPackaged = remember { mutableStateOf(false) }
    val shippingMethod = remember { mutableStateOf("") }
    val referenceCode = remember { mutableStateOf("") }
    val attachmentUri = remember { mutableStateOf<Long?>(null) }
    val shippingNote = remember { mutableStateOf<String?>(null) }

    DismissableDialog(onDismiss, null, "ثبت اطلاعات ارسال", false) {
        ManualShippingSheetContent(onAction, visible, wellPackaged, shippingMethod, shippingNote, referenceCode, attachmentUri)
    }
}

/**
 * The label takes all leftover width through weight(1f), which pushes the amount to the row's end.
 * isBold picks buttonStyle instead of headlineStyle, and the label and amount always share the
 * same style.
 */
@Composable
fun AmountRow(label: String, amount: Long, isPositive: Boolean = false, isBold: Boolean = false) {
    val textStyle = if (isBold) TextStyles.buttonStyle else TextStyles.headlineStyle

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = label,
            style = textStyle,
            modifier = Modifier.weight(1f)
        )
        if (isPositive) Text(text = "−")
        priceText(
            rials = amount,
            style = textStyle
        )
    }
}

@Composable
fun showOrderDetail(
    navController: NavController,
    detail: OrderDetail,
    onAction: (OrderDetail) -> Unit
) {
    // The theme colours are read once here and passed to every block below as scope.
    val scope = appColors()

    // One remembered launcher serves every action on this screen, and the sheets below read its
    // tag.
    val handler = ComposeHelpers.rememberSingleFlightLauncher()

    // Names the dialog that is open; null means none is shown.
    val pendingAction = remember { mutableStateOf<DeliveryStatus?>(null) }
    // Holds one false per infoTexts entry, so the list stays as long as the checklist even if
    // entries are added.
    val checklist = remember { mutableStateOf(infoTexts.map { false }) }
    // True only in the two awaiting statuses; every other status, including COMPLETED, gives
    // false.
    val isEnabled = detail.displayStatus == DisplayStatus.AWAITING_ADDRESS ||
            detail.displayStatus == DisplayStatus.AWAITING_SHIPPING_PAYMENT

    DisputeUi.renderTitledSection(
        title = "سفارش ${detail.code}",
        action = Pair("سفارش‌ها", remember(navController) { NavigationLambda(navController, 14) }),
        content = { OrderHeaderBlock(detail, scope) }
    )

    // Shown only when the order carries a dispute. An unknown status finds no map entry, so the
    // label becomes empty through orEmpty rather than failing.
    detail.dispute?.let { dispute ->
        val statusLabel = (EmptyStateLambdas.disputeStatuses as Map<*, *>)[dispute.status] as StatusLabel?

        Notice(
            title = "برای این سفارش اختلاف ثبت شده است",
            message = "وضعیت: ${statusLabel?.label.orEmpty()}. تا تعیین تکلیف، مبلغ این سفارش نگه داشته می‌شود و قابل برداشت نیست.",
            level = NoticeLevel.Danger,
            content = { OrderDisputeLink(navController, dispute) }
        )
    }

    DisputeUi.renderActionCard(title = "اقدام بعدی") {
        // The card receives pendingAction and the launcher, so it can open the sheets handled at
        // the bottom of this function.
        runContent(this, SellerScreenLambda2(isEnabled, handler, onAction, detail, scope, checklist, pendingAction, navController))
    }

    // Both conditions must hold: once the order is COMPLETED the notice is hidden even while
    // payment is still HELD.
    if (detail.axes.itemPaymentState == ItemPaymentState.HELD && detail.displayStatus != DisplayStatus.COMPLETED) {
        Notice(
            message = "وجه کالا نزد پلتفرم نگه داشته می‌شود و پس از تأیید دریافت توسط خریدار (یا بررسی پشتیبانی) برای شما قابل برداشت می‌شود. اعلام ارسال یا تحویل توسط فروشنده به‌تنهایی وجه را آزاد نمی‌کند.",
            level = NoticeLevel.Neutral
        )
    }

    DisputeUi.renderActionCard(title = "کالای فروخته‌شده (نسخه ثبت‌شده در زمان فروش)") {
        SoldItemBlock(detail, scope, navController)
    }

    DisputeUi.renderActionCard(title = "مبالغ") {
        PaymentSummaryBlock(detail.payment, scope)
    }

    DisputeUi.renderActionCard(title = "مشخصات گیرنده (فقط برای ارسال)") {
        // The recipient card and the history card use the same builder and differ only in the
        // third argument. Its lambda is called directly with the current composer.
        ShippingSectionContent(detail, scope, 2)(this, currentComposer, 0)
    }

    DisputeUi.renderActionCard(title = "سابقه ارسال") {
        ShippingSectionContent(detail, scope, 3)(this, currentComposer, 0)
    }

    DisputeUi.renderActionCard(title = "تاریخچه سفارش") {
        OrderTimelineBlock(detail)
    }

    // The launcher's tag names the action currently in flight
    pendingAction.value?.let { status ->
        when (status) {
            // isVisible is true only while the launcher's tag equals "hand". Each branch below
            // matches its own tag the same way.
            DeliveryStatus.HAND_OFF -> {
                val isVisible = handler.tag == "hand"
                // This is remembered without keys, so the same dismiss instance lives as long as
                // this branch stays composed.
                val remembered = remember { StateResetActions(pendingAction, 22) }

                ShippingInfoSheet(
                    visible = isVisible,
                    onDismiss = remembered,
                    onAction = remember(handler, onAction, detail) { ActionHandler(detail, handler, onAction, pendingAction, 0) }
                )
            }

            DeliveryStatus.FAILED -> {
                val isVisible = handler.tag == "fail"
                val remembered = remember { StateResetActions(pendingAction, 24) }

                DeliveryFailureSheet(
                    visible = isVisible,
                    onDismiss = remembered,
                    onAction = remember(handler, onAction, detail) { ActionHandler(detail, handler, onAction, pendingAction, 1) }
                )
            }

            // No form is needed here, so a confirmation dialog is shown instead. Its loading flag
            // follows the "deliv" tag.
            DeliveryStatus.DELIVERED -> {
                ConfirmationDialog(
                    title = "تحویل بسته به خریدار اعلام شود؟",
                    confirmLabel = "اعلام تحویل",
                    description = "این اقدام فقط وضعیت سفارش را به «در انتظار تأیید خریدار» می‌برد و وجه شما را آزاد نمی‌کند. آزادسازی وجه پس از تأیید خریدار یا بررسی پشتیبانی انجام می‌شود.",
                    destructive = false,
                    loading = handler.tag == "deliv",
                    onConfirm = remember(handler, onAction, detail) { OrderNotifyAction(detail, handler, onAction, pendingAction, 0) },
                    onDismiss = remember { StateResetActions(pendingAction, 23) }
                )
            }

            DeliveryStatus.REDISPATCH -> {
                val isVisible = handler.tag == "redis"
                val remembered = remember { StateResetActions(pendingAction, 25) }

                showResendSheet(
                    visible = isVisible,
                    onDismiss = remembered,
                    onAction = remember(handler, onAction, detail) { ActionHandler(detail, handler, onAction, pendingAction, 2) }
                )
            }
        }
    }
}

/**
 * Passes tag to launchDefault along with an ActionRunner. The runner wraps the onAction callback,
 * the suspend call returning a new OrderDetail, pendingTag and the pendingAction state.
 */
fun launchAction(launcher: SingleFlightLauncher,scope: (OrderDetail) -> Unit,
                 action: MutableState<DeliveryStatus?>,tag: String,pendingTag: String,
                 callback: suspend () -> OrderDetail) {
    SingleFlightLauncher.launchDefault(launcher, tag, ActionRunner(scope, callback, pendingTag, action, null))
}

@Composable
fun showOrderScreen(
    nav: NavController,
    orderId: String
) {
    // The request is rebuilt only when orderId changes, so recomposition alone does not create a
    // new request for the fetch controller.
    val scope = remember(orderId) { SellerOrderRequest(orderId, null) }

    val controller = ComposeHelpers.rememberFetchController(orderId, scope)

    DisputeUi.renderPanel {
        DisputePageContent(nav, controller, 4)(null)
    }
}


@Composable
fun showResendSheet(visible: Boolean,
                    onDismiss: () -> Any?,onAction: (Any?) -> Unit) {
    // The resend form starts with no time, shipping cost set to BUYER and an empty reason, and
    // resets to these each time the REDISPATCH branch re-enters composition.
    val resentAt = remember { mutableStateOf<String?>(null) }
    val shippingCost = remember { mutableStateOf(FeeOwner.BUYER) }
    val resentReason = remember { mutableStateOf("") }

    DismissableDialog(onDismiss, null, "ارسال مجدد", false) {
        SellerReviewContent(onAction, visible, resentAt, shippingCost, resentReason)
    }
}
