/*
 * Draws one value of a dispute, chosen by kind. Kind 0 shows its code, and kind 1 shows the
 * claimed amount in priceText's default style. Kind 2 shows the response deadline as a date
 * followed by the remaining time in parentheses, and any other kind shows the claimed amount in
 * body style.
 */
package app.dispute

import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import app.components.ValueText
import app.ui.util.runComposable
import app.ui.util.TimeFormatter
import app.time.formatRemaining
import app.ui.components.priceText
import app.ui.components.TextStyles
import shop.besarfeh.core.network.model.DisputeDetail

class DisputeDetailContent(private val detail: DisputeDetail, private val kind: Int) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runComposable(composer, 0) { ValueText(detail.code) }
                }
            }
            1 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runComposable(composer, 0) { priceText(detail.claimedAmountIrr) }
                }
            }
            2 -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // responseDueAt!! throws on null. DisputeDetailSection creates kind 2 only
                    // after checking that responseDueAt is set.
                    val deadline = detail.responseDueAt!!
                    val date = TimeFormatter.formatDate(deadline)
                    val deadlineAgain = detail.responseDueAt!!
                    // Example of the shape: a formatted date d and remaining text r give "d (r)".
                    runComposable(composer, 0) { Text(
                        date + " (" + formatRemaining(deadlineAgain) + ")", style = TextStyles.bodyStyle
                    ) }
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    runComposable(composer, 0) { priceText(detail.claimedAmountIrr, style = TextStyles.bodyStyle) }
                }
            }
        }
    }
}
