/*
 * Draws the viewer's bid standing on the current lot as one rounded row. A viewer who is leading
 * sees a success badge and the amount held for them. Anyone else sees a warning badge and a button
 * that bids again, which shows a busy state while that bid goes out.
 */
@file:JvmName("ChatComposablesKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.shop.ui.BidStatus
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonSize
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.statusBadge
import app.ui.util.formatAmount

/**
 * The viewer's standing on the lot on sale: leading with [holdIrr] held, or outbid with a button
 * that bids [amountIrr] again ([loading] while that bid goes out).
 */
@Composable
fun renderStatusCard(status: BidStatus, holdIrr: Long, amountIrr: Long, loading: Boolean, onClick: () -> Unit, modifier: Modifier?) {
    // Reads the theme once, for both the row's background and the caption colour.
    val theme = appColors()
    // A null modifier falls back to Modifier. Clip comes before background so the fill takes the
    // rounded shape, and padding comes after it so the fill also covers the padding.
    Row(
        (modifier ?: Modifier).fillMaxWidth().clip(AppShapes.medium).background(theme.bg).padding(horizontal = 12.dp, vertical = 8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Only Leading is tested, so every other BidStatus value takes the outbid branch with its
        // rebid button.
        if (status == BidStatus.Leading) {
            statusBadge("پیشرو", tone = StatusTone.Success)
            // Shows the amount held for a leading bidder, never the amount a new bid would cost.
            Text("${formatAmount(holdIrr, true)} برای شما رزرو شده است", style = TextStyles.captionStyle, color = theme.textSecondary)
        } else {
            // This branch formats amountIrr rather than holdIrr, so the button shows what the next
            // bid costs.
            statusBadge("پیشی گرفته شد", tone = StatusTone.Warning)
            // The label joins the fixed text and the formatted amount. Tapping runs onClick, and
            // loading makes the button show its busy state.
            AppButton("پیشنهاد دوباره · " + formatAmount(amountIrr, true), onClick, size = ButtonSize.Sm, loading = loading)
        }
    }
}
