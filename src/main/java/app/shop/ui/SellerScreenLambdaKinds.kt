package app.shop.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.CheckCircle
import androidx.compose.material.icons.rounded.LocationOn
import androidx.compose.material.icons.rounded.ShoppingCart
import androidx.compose.material.icons.rounded.Warning
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.util.TimeFormatter
import shop.besarfeh.core.network.model.OrderAction
import app.order.OrderOutcome
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.NoticeLevel
import app.ui.components.ShippingProgress
import app.ui.components.shippingStepOf
import app.ui.components.AppButton
import app.ui.components.Notice
import app.ui.widgets.OrderStageChip
import app.ui.util.formatAmount
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.OrderAxes
import shop.besarfeh.core.network.model.OrderDetail

// Kind 0 of SellerScreenLambda, the buyer's order detail block (moved out of SellerScreenLambda.kt,
// held out): nothing constructs SellerScreenLambda with kind 0, it needs SubtleText,
// OrderStageChip, OrderOutcome, ShippingProgress and shippingStepOf (defined nowhere), and
// OrderDetail has no stage, placedAt or axes.outcome/shipping; the order page (OrderDetailPage)
// draws its own status notices and actions.
@Suppress("UNCHECKED_CAST")
@Composable
internal fun SellerScreenLambda.OrderDetailBlock(scope: ColumnScope) = with(scope) {
    // For kind 0, arg0 is the order, arg1 the shipping fee, arg2 the dispute callback, and
    // arg3 to arg6 the four button callbacks, in the order read below.
    val detail = arg0 as OrderDetail
    // A null fee is allowed. It hides the stage 1 notice and drops the price from the pay
    // shipping label.
    val shippingFee = arg1 as Long?
    val onOpenDispute = arg2 as (DisputeSummary) -> Unit
    val onSelectAddress = arg3 as () -> Unit
    val onPayShipping = arg4 as () -> Unit
    val onConfirmReceipt = arg5 as () -> Unit
    val onReportProblem = arg6 as () -> Unit

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        SubtleText("\u062b\u0628\u062a\u200c\u0634\u062f\u0647 \u062f\u0631 " + TimeFormatter.formatDate(detail.placedAt))
        OrderStageChip(detail.stage, null)
    }

    val axes: OrderAxes = detail.axes
    val outcome = axes.outcome
    // The shipping progress is hidden only for these two outcomes. Every other outcome shows
    // it, whatever the stage.
    if (outcome != OrderOutcome.CANCELED && outcome != OrderOutcome.FINALLY_REFUNDED) {
        ShippingProgress(shippingStepOf(axes.shipping.name), Modifier.padding(vertical = 4.dp))
    }

    // Branches follow the declaration order of the order stage; stage 2 shows no notice.
    when (detail.stage.ordinal) {
        // Matching is by position, not by name. Inserting or reordering stage constants
        // silently moves these notices, and any ordinal above 11 falls through to no notice.
        0 -> Notice(
            level = NoticeLevel.Warning,
            title = "\u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644 \u0631\u0627 \u0627\u0646\u062a\u062e\u0627\u0628 \u06a9\u0646\u06cc\u062f",
            message = "\u0628\u0631\u0627\u06cc \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0648 \u0627\u0631\u0633\u0627\u0644 \u0633\u0641\u0627\u0631\u0634\u060c \u0627\u0628\u062a\u062f\u0627 \u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a.",
        )
        // Stage 1 shows nothing at all when the fee is unknown.
        1 -> if (shippingFee != null) {
            Notice(
                level = NoticeLevel.Warning,
                title = "\u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644 \u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u062a\u0623\u06cc\u06cc\u062f \u0634\u0645\u0627\u0633\u062a",
                action = { Text(formatAmount(shippingFee, true)) },
            )
        }
        3 -> Notice(
            level = NoticeLevel.Info,
            message = "\u0627\u0637\u0644\u0627\u0639\u0627\u062a \u0627\u0631\u0633\u0627\u0644 \u062b\u0628\u062a \u0634\u062f \u0648 \u0645\u0646\u062a\u0638\u0631 \u062a\u062d\u0648\u06cc\u0644 \u0628\u0633\u062a\u0647 \u0628\u0647 \u067e\u06cc\u06a9 \u0647\u0633\u062a\u06cc\u0645.",
        )
        4 -> Notice(
            level = NoticeLevel.Info,
            message = "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0627\u0639\u0644\u0627\u0645 \u06a9\u0631\u062f\u0647 \u0628\u0633\u062a\u0647 \u0631\u0627 \u062a\u062d\u0648\u06cc\u0644 \u067e\u06cc\u06a9 \u062f\u0627\u062f\u0647 \u0627\u0633\u062a. \u0627\u06cc\u0646 \u0648\u0636\u0639\u06cc\u062a \u0631\u0627 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u062b\u0628\u062a \u06a9\u0631\u062f\u0647 \u0648 \u062a\u0623\u06cc\u06cc\u062f \u0645\u0633\u062a\u0642\u0644 \u067e\u06cc\u06a9 \u0646\u06cc\u0633\u062a.",
        )
        5 -> Notice(
            level = NoticeLevel.Info,
            title = "\u0644\u0637\u0641\u0627\u064b \u062f\u0631\u06cc\u0627\u0641\u062a \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f \u06cc\u0627 \u0645\u0634\u06a9\u0644 \u0631\u0627 \u06af\u0632\u0627\u0631\u0634 \u062f\u0647\u06cc\u062f",
            message = "\u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0627\u0639\u0644\u0627\u0645 \u06a9\u0631\u062f\u0647 \u06a9\u0627\u0644\u0627 \u062a\u062d\u0648\u06cc\u0644 \u062f\u0627\u062f\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a. \u062a\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06cc\u0627 \u06af\u0632\u0627\u0631\u0634 \u0634\u0645\u0627\u060c \u0633\u0641\u0627\u0631\u0634 \u0628\u0633\u062a\u0647 \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
        )
        6 -> Notice(
            level = NoticeLevel.Danger,
            title = "\u062a\u062d\u0648\u06cc\u0644 \u0646\u0627\u0645\u0648\u0641\u0642 \u0628\u0648\u062f",
            message = "\u062c\u0632\u0626\u06cc\u0627\u062a \u062a\u0644\u0627\u0634 \u0646\u0627\u0645\u0648\u0641\u0642 \u0631\u0627 \u062f\u0631 \u0628\u062e\u0634 \u00ab\u062a\u0644\u0627\u0634\u200c\u0647\u0627\u06cc \u0627\u0631\u0633\u0627\u0644\u00bb \u0628\u0628\u06cc\u0646\u06cc\u062f. \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u0645\u06cc\u200c\u062a\u0648\u0627\u0646\u062f \u062f\u0648\u0628\u0627\u0631\u0647 \u0627\u0631\u0633\u0627\u0644 \u06a9\u0646\u062f.",
        )
        7 -> Notice(
            level = NoticeLevel.Info,
            message = "\u06a9\u0627\u0644\u0627\u06cc \u062c\u0627\u06cc\u06af\u0632\u06cc\u0646 \u062f\u0631 \u0647\u0645\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u062f\u0631 \u062d\u0627\u0644 \u0622\u0645\u0627\u062f\u0647\u200c\u0633\u0627\u0632\u06cc \u0627\u0633\u062a. \u0645\u0628\u0644\u063a \u062c\u062f\u06cc\u062f\u06cc \u062f\u0631\u06cc\u0627\u0641\u062a \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
        )
        8 -> Notice(
            level = NoticeLevel.Success,
            title = "\u0633\u0641\u0627\u0631\u0634 \u062a\u06a9\u0645\u06cc\u0644 \u0634\u062f",
            message = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0627\u0644\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f\u0647 \u0627\u0633\u062a.",
        )
        // The notice always appears at this stage. Its button is added only when the order
        // carries a dispute.
        9 -> Notice(
            level = NoticeLevel.Warning,
            title = "\u06af\u0632\u0627\u0631\u0634 \u0634\u0645\u0627 \u062f\u0631 \u062d\u0627\u0644 \u0628\u0631\u0631\u0633\u06cc \u0627\u0633\u062a",
            message = "\u067e\u0631\u062f\u0627\u062e\u062a \u0628\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0628\u0631\u0631\u0633\u06cc \u0645\u062a\u0648\u0642\u0641 \u0627\u0633\u062a.",
            action = {
                detail.dispute?.let { dispute ->
                    AppButton(
                        text = "\u06af\u0641\u062a\u06af\u0648 \u062f\u0631 \u067e\u0631\u0648\u0646\u062f\u0647",
                        onClick = { onOpenDispute(dispute) },
                        style = ButtonStyle.Secondary,
                    )
                }
            },
        )
        // This shows the raw enum name of the outcome, not a formatted label.
        10 -> Notice(
            level = NoticeLevel.Neutral,
            title = "\u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0645\u0631\u062c\u0648\u0639 / \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 \u0627\u0633\u062a",
            action = { SubtleText(detail.axes.outcome.name) },
        )
        11 -> Notice(
            level = NoticeLevel.Neutral,
            message = "\u0627\u06cc\u0646 \u0633\u0641\u0627\u0631\u0634 \u0644\u063a\u0648 \u0634\u062f\u0647 \u0627\u0633\u062a.",
        )
        else -> {}
    }

    // The wrapping Column is emitted only if the order allows at least one of these five
    // actions. Any other action in the list adds no spacing. Button order is fixed by the
    // checks below, not by the order of detail.actions.
    val actionKinds = listOf(
        OrderAction.SET_ADDRESS,
        OrderAction.PAY_SHIPPING,
        OrderAction.CONFIRM_RECEIPT,
        OrderAction.REPORT_PROBLEM,
        OrderAction.OPEN_DISPUTE_CHAT,
    )
    val actions = detail.actions
    if (actionKinds.any { actions.contains(it) }) {
        Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
            if (actions.contains(OrderAction.SET_ADDRESS)) {
                // The same action is labelled differently depending on whether an address is
                // already set.
                val label = if (detail.address != null) {
                    "\u062a\u063a\u06cc\u06cc\u0631 \u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644"
                } else {
                    "\u0627\u0646\u062a\u062e\u0627\u0628 \u0622\u062f\u0631\u0633 \u062a\u062d\u0648\u06cc\u0644"
                }
                AppButton(
                    text = label,
                    onClick = onSelectAddress,
                    size = ButtonSize.Lg,
                    fullWidth = true,
                    icon = { Icon(Icons.Rounded.LocationOn, contentDescription = null) },
                )
            }
            if (actions.contains(OrderAction.PAY_SHIPPING)) {
                // With a null fee the label is the base text alone. With a fee the result is
                // the base text, then " · ", then formatPrice(fee, true).
                val label = "\u067e\u0631\u062f\u0627\u062e\u062a \u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644" +
                    (if (shippingFee != null) " \u00b7 " + formatAmount(shippingFee, true) else "")
                AppButton(
                    text = label,
                    onClick = onPayShipping,
                    size = ButtonSize.Lg,
                    fullWidth = true,
                    icon = { Icon(Icons.Rounded.ShoppingCart, contentDescription = null) },
                )
            }
            if (actions.contains(OrderAction.CONFIRM_RECEIPT)) {
                AppButton(
                    text = "\u062f\u0631\u06cc\u0627\u0641\u062a \u06a9\u0627\u0644\u0627 \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u0645\u06cc\u200c\u06a9\u0646\u0645",
                    onClick = onConfirmReceipt,
                    size = ButtonSize.Lg,
                    fullWidth = true,
                    icon = { Icon(Icons.Rounded.CheckCircle, contentDescription = null) },
                )
            }
            if (actions.contains(OrderAction.REPORT_PROBLEM)) {
                AppButton(
                    text = "\u06af\u0632\u0627\u0631\u0634 \u0645\u0634\u06a9\u0644",
                    onClick = onReportProblem,
                    style = ButtonStyle.Secondary,
                    fullWidth = true,
                    icon = { Icon(Icons.Rounded.Warning, contentDescription = null) },
                )
            }
            // If this action is allowed but the order has no dispute, no button is drawn. The
            // Column is still emitted because the any() check above passed.
            if (actions.contains(OrderAction.OPEN_DISPUTE_CHAT)) {
                val dispute = detail.dispute
                if (dispute != null) {
                    AppButton(
                        text = "\u06af\u0641\u062a\u06af\u0648 \u062f\u0631 \u067e\u0631\u0648\u0646\u062f\u0647",
                        onClick = { onOpenDispute(dispute) },
                        style = ButtonStyle.Secondary,
                        fullWidth = true,
                    )
                }
            }
        }
    }
}

