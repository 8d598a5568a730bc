package sales

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.dp
import app.ui.components.AppButton
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatAmount
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer

/** The sale panels of a conversation (DmMessageRenderer kind 1), for callers that hold a composer. */
object SalePanels {
    /** A timed auction lot: its product and price, the amounts to pick, the bids so far and the bid button for [amount]. */
    @JvmStatic
    fun AuctionLotPanel(
        lot: AuctionLot, entries: List<Any?>, bids: List<Any?>, amount: Double, submitting: Boolean,
        onSubmit: (Any?) -> Unit, onSelect: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(lot.product.title, style = TextStyles.bodyStyle)
            Text(formatAmount(lot.highBidIrr ?: lot.startPriceIrr, true), style = TextStyles.labelStyle, color = appColors().textSecondary)
            SelectableChipRow(null, onSelect, entries.map { TabItem(it, label(it)) })
            bids.forEach { Text(label(it), style = TextStyles.subtitleStyle) }
            AppButton("ثبت پیشنهاد " + formatAmount(amount.toLong(), true), { onSubmit(amount) }, fullWidth = true, loading = submitting)
        }
    }

    /** A first-N offer: its product and reference price, the choices to pick, the claims so far and the claim button. */
    @JvmStatic
    fun FirstNOfferPanel(
        offer: FirstNOffer, entries: List<Any?>, claims: List<Any?>, submitting: Boolean,
        onSubmit: (Any?) -> Unit, onSelect: (Any?) -> Unit, composer: Composer, changed: Int,
    ) = runComposable(composer, changed) {
        Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
            Text(offer.product.title, style = TextStyles.bodyStyle)
            Text(formatAmount(offer.nextPriceIrr ?: offer.referencePriceIrr, true), style = TextStyles.labelStyle, color = appColors().textSecondary)
            SelectableChipRow(null, onSelect, entries.map { TabItem(it, label(it)) })
            claims.forEach { Text(label(it), style = TextStyles.subtitleStyle) }
            AppButton("ثبت درخواست", { onSubmit(offer) }, fullWidth = true, loading = submitting)
        }
    }

    private fun label(value: Any?): String = if (value is Number) formatAmount(value.toLong(), true) else value.toString()
}
