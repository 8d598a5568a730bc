package app.dispute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.navigation.NavController
import app.shop.ui.ConsumerAdapter
import app.shop.ui.WalletRows
import shop.besarfeh.core.network.model.WalletTx

/**
 * kind fixes both the item type and what theme holds. 0: OrderSummary with a MutableState
 * selection. 1: rows of LiveCard with a click callback. 2: WalletTx with a NavController handler.
 * Otherwise: LiveComment with AppColors. A theme of the wrong type fails at the cast. Kinds 0, 1
 * and the comment rows stand in the held-out ListItemRendererKinds.kt.
 */
class ListItemRenderer(
    val items: List<*>,
    val theme: Any?,
    val kind: Int,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        when (kind) {
            2 -> {
                val tx = items[index] as WalletTx
                val handler = theme as NavController
                val onAction = ConsumerAdapter(handler, 0)

                WalletRows.WalletTxRow(tx, onAction, composer, 0)
            }
        }
    }
}
