/*
 * Lays out an order's payment breakdown: a heading, a column of labelled amount rows closed by a
 * separator line and the emphasized total, then a note picked from the order's item payment state.
 * Most amounts are read from the order itself, but the shipping cost and the total paid are
 * supplied by the caller.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.shop.ui.LabeledRow
import app.shop.ui.ShippingCostValue
import shop.besarfeh.core.network.model.OrderDetail
import app.ui.components.TextStyles
import app.ui.components.ColorPalette

/**
 * Payment details of an order: the amounts, the total paid and a note on the payment status.
 */
@Composable
internal fun OrderPriceBlock(
    order: OrderDetail,
    colors: ColorPalette,
    shippingCost: Long?,
    totalPaid: Long,
) {
    // The heading and the closing note sit outside the Column, so the layout that calls this block
    // places them.
    Text(
        "\u062c\u0632\u0626\u06cc\u0627\u062a \u067e\u0631\u062f\u0627\u062e\u062a",
        style = TextStyles.headlineStyle,
    )
    Column {
        LabeledRow("\u0642\u06cc\u0645\u062a \u06a9\u0627\u0644\u0627") {
            ItemPriceValue(order)
        }
        LabeledRow("\u0647\u0632\u06cc\u0646\u0647\u0654 \u0627\u0631\u0633\u0627\u0644") {
            // The caller's shipping cost may be null and is passed along with the order;
            // ShippingCostValue decides how null is shown.
            ShippingCostValue(order, shippingCost)
        }
        // The refund row appears only when the refund is positive, so a refunded amount of zero
        // hides it.
        if (order.payment.refundedIrr > 0L) {
            LabeledRow("\u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0634\u062f\u0647") {
                RefundedAmountValue(order)
            }
        }
        // A full-width 1dp line in the palette's separator colour, 8dp below the last amount row,
        // sets the itemized amounts apart from the total.
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp)
                .height(1.dp)
                .background(colors.separator),
        )
        LabeledRow(
            "\u0645\u062c\u0645\u0648\u0639 \u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0634\u062f\u0647",
            emphasized = true,
        ) {
            // The total is shown as passed in and is not summed from the rows above.
            TotalPaidValue(totalPaid)
        }
    }
    InfoText(
        when (order.axes.itemPaymentState.ordinal) {
            0 ->
                "\u0645\u0628\u0644\u063a \u06a9\u0627\u0644\u0627 \u0646\u0632\u062f \u067e\u0644\u062a\u0641\u0631\u0645 \u0646\u06af\u0647\u200c\u062f\u0627\u0631\u06cc \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0647\u0646\u0648\u0632 \u0628\u0647 \u0641\u0631\u0648\u0634\u0646\u062f\u0647 \u067e\u0631\u062f\u0627\u062e\u062a \u0646\u0634\u062f\u0647 \u0627\u0633\u062a."

            1 ->
                "\u0645\u0628\u0644\u063a \u06a9\u0627\u0644\u0627 \u062a\u0633\u0648\u06cc\u0647 \u0634\u062f\u0647 \u0627\u0633\u062a."

            2 ->
                "\u0645\u0628\u0644\u063a \u06a9\u0627\u0644\u0627 \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 \u0627\u0633\u062a."

            3 ->
                "\u0628\u062e\u0634\u06cc \u0627\u0632 \u0645\u0628\u0644\u063a \u06a9\u0627\u0644\u0627 \u0628\u0627\u0632\u067e\u0631\u062f\u0627\u062e\u062a \u0634\u062f\u0647 \u0627\u0633\u062a."

            else -> throw NoWhenBranchMatchedException()
        },
    )
}
