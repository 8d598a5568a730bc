package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.components.ErrorState

/**
 * Even cases show ErrorState and odd cases show InfoMessage. Each case passes its own ItemCallback
 * code, and any index above 4 uses the last InfoMessage.
 */
internal class SellerItemRenderer(private val caseIndex: Int, private val sellerState: ListViewModel) {
    @Composable
    fun LazyItemScope.invoke() {
        when (caseIndex) {
            // The callback is rebuilt only when sellerState changes.
            0 -> ErrorState(sellerState.error, remember(sellerState) { ItemCallback(sellerState, 4) })
            1 -> InfoMessage(sellerState.hasQuery(), sellerState.isRefreshing(), remember(sellerState) { ItemCallback(sellerState, 5) }, sellerState.items.size)
            2 -> ErrorState(sellerState.error, remember(sellerState) { ItemCallback(sellerState, 13) })
            3 -> InfoMessage(sellerState.hasQuery(), sellerState.isRefreshing(), remember(sellerState) { ItemCallback(sellerState, 14) }, sellerState.items.size)
            4 -> ErrorState(sellerState.error, remember(sellerState) { ItemCallback(sellerState, 15) })
            else -> InfoMessage(sellerState.hasQuery(), sellerState.isRefreshing(), remember(sellerState) { ItemCallback(sellerState, 16) }, sellerState.items.size)
        }
    }
}
