package app.cards

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.shop.ui.LiveCardTile
import app.shop.ui.OrderRow
import app.ui.components.appColors
import app.ui.util.runComposable
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.OrderSummary

/** The list cards of ListItemRenderer, for callers that hold a composer. */
object Cards {
    /** One order (the orders list's row); a tap runs [onClick]. */
    @JvmStatic
    fun OrderCard(order: OrderSummary, onClick: () -> Unit, composer: Composer, changed: Int) = runComposable(composer, changed) {
        OrderRow(order) { onClick() }
    }

    /** One live of a row of lives (the home's tile); [modifier] and [flag] are the defaults (bits 2, 3 of [default]). */
    @JvmStatic
    fun LiveCardTile(live: LiveCard, onClick: () -> Any?, modifier: Modifier?, flag: Boolean, composer: Composer, changed: Int, default: Int) =
        runComposable(composer, changed) { LiveCardTile(live, appColors()) { onClick() } }
}
