/*
 * Returns a composable body that renders amount through priceText and picks the layout from kind
 * each time it composes.
 */
package app.shop.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.components.priceText
import app.ui.components.TextStyles

/** Kind 0 shows the missing amount inside an explanatory sentence; any other kind shows the amount alone. */
fun TopupConfirmContent(
    amount: Long,
    kind: Int,
): @Composable () -> Unit = {
    when (kind) {
        // Column stacks the leading text, the price and the trailing text vertically, so the
        // sentence is split over three lines and does not flow inline.
        0 -> Column {
            Text(
                "\u0628\u0631\u0627\u06cc \u062a\u06a9\u0645\u06cc\u0644 \u062e\u0631\u06cc\u062f ",
                style = TextStyles.bodyStyle,
            )
            // The amount uses buttonStyle, while the text around it uses bodyStyle.
            priceText(amount, style = TextStyles.buttonStyle)
            Text(
                " \u062f\u06cc\u06af\u0631 \u0644\u0627\u0632\u0645 \u0627\u0633\u062a. \u062a\u0648\u062c\u0647: \u0645\u0647\u0644\u062a \u0631\u0632\u0631\u0648 \u0628\u0627 \u0634\u0627\u0631\u0698 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u062a\u0645\u062f\u06cc\u062f \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.",
                style = TextStyles.bodyStyle,
            )
        }
        else -> priceText(amount, style = TextStyles.headlineStyle)
    }
}
