/*
 * Renders one auction lot as a vertical column: a status badge beside the title, the current price
 * with its label, a row showing bid count, time left and leader, then an end-early button with
 * notes. Nothing is held in state here; every value comes from the lot and remainingSeconds, so
 * the panel changes only when the caller passes new values. The button hands the same lot back
 * through onBidClick.
 */
package app.live2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.dispute.ui2.DisputeUi.renderFootnote
import app.ui.util.formatCountdown
import app.ui.util.formatWithSeparators
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.*
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.util.TitledText
import shop.besarfeh.core.network.model.AuctionLot

@Composable
fun AuctionLotPanel(
    lot: AuctionLot,
    theme: ColorPalette,
    remainingSeconds: Double,
    onBidClick: (AuctionLot) -> Unit,
) {
    Column(verticalArrangement = Arrangement.spacedBy(10.dp)) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            statusBadge(text = "در حال حراج", tone = StatusTone.Danger)
            // The weight lets the title fill the width left beside the badge, wrapping to at most
            // two lines.
            Text(lot.product.title, modifier = Modifier.weight(1f), maxLines = 2, style = TextStyles.buttonStyle)
        }
        // The label and the price below both switch on highBidIrr, so they stay in step: a lot
        // with no high bid shows the start label and startPriceIrr.
        Text(
            if (lot.highBidIrr != null) "بالاترین پیشنهاد" else "قیمت شروع",
            style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
        )
        priceText(lot.highBidIrr ?: lot.startPriceIrr, style = TextStyles.linkStyle)
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TitledText("پیشنهاد", lot.bidCount.formatWithSeparators(), Modifier.weight(1f))
            // Partial seconds round up, so 12.3 shows as 13 seconds and 0.2 still shows one
            // second; zero or below shows the fixed zero text instead.
            TitledText(
                "زمان باقی\u200cمانده",
                if (remainingSeconds > 0) (Math.ceil(remainingSeconds).toLong().formatCountdown()) else "۰۰:۰۰",
                Modifier.weight(1f),
            )
            TitledText("پیشتاز (ماسک\u200cشده)", lot.highBidderHandle ?: "—", Modifier.weight(1f))
        }
        // This uses the same threshold as the countdown, so the finalizing message appears exactly
        // when the timer shows zero.
        if (remainingSeconds <= 0) {
            Text(
                "زمان پایان رسید؛ سرور در حال نهایی\u200cسازی نتیجه است…",
                style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
            )
        }
        // Ending early is only offered while the lot has no bids.
        AppButton(
            text = "پایان زودهنگام",
            onClick = { onBidClick(lot) },
            style = ButtonStyle.Secondary,
            fullWidth = true,
            enabled = lot.bidCount == 0,
        )
        // This is the reverse of the button's enabled check, so the note shows only while the
        // button is disabled for a lot with bids.
        if (lot.bidCount > 0) {
            Text(
                "پس از ثبت پیشنهاد، پایان زودهنگام ممکن نیست؛ حراج در زمان تعیین\u200cشده نتیجه می\u200cدهد.",
                style = TextStyles.subtitleStyle.copy(color = theme.textSecondary),
            )
        }
        renderFootnote("شرایط حراج فعال (قیمت، افزایش و مدت) قفل است.")
    }
}
