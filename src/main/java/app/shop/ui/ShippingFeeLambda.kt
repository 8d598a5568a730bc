/*
 * Renders one sentence around a formatted price: variant 0 states the shipping fee paid by the
 * buyer, and any other variant asks for a further minimum top-up; payerContent separately shows
 * the buyer as the payer.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.TextStyles
import app.ui.components.priceText

/**
 * Only whether variant is zero matters; amount is passed unchanged and possibly null to priceText.
 */
class ShippingFeeLambda(variant: Int, amount: Long?) {
    val variant: Int
    val amount: Long?

    init {
        this.variant = variant
        this.amount = amount
    }

    @Composable
    operator fun invoke() {
        if (this.variant != 0) {
            Row {
                Text(
                    text = "برای ادامه حداقل ",
                    style = TextStyles.bodyStyle,
                )
                priceText(
                    amount,
                    style = TextStyles.subtitleStyle,
                )
                Text(
                    text = " دیگر لازم است. می‌توانید مبلغ دلخواه خود را شارژ کنید.",
                    style = TextStyles.bodyStyle,
                )
            }
        } else {
            // Only the shipping row centers its children vertically; the top-up row keeps Row's
            // default alignment.
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = "هزینهٔ ارسال ",
                    style = TextStyles.bodyStyle,
                )
                priceText(
                    amount,
                    style = TextStyles.subtitleStyle,
                )
                // Weight with fill false lets the long trailing text take the remaining width and
                // wrap, instead of widening the row.
                Text(
                    text = " است و بر عهدهٔ خریدار می‌باشد. بدون تأیید شما هیچ مبلغی از کیف پول کسر نمی‌شود.",
                    modifier = Modifier.weight(1.0f, fill = false),
                    style = TextStyles.bodyStyle,
                )
            }
        }
    }
}

/** Who pays the shipping fee: the buyer (ShippingQuoteContent's payer row). */
val payerContent: @Composable () -> Unit = { Text(text = "خریدار", style = TextStyles.bodyStyle) }
