/*
 * Renders one lazy-list row, using a fixed case index to choose between an error view and a
 * show-more footer. Both are bound to the same list view model.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.ui.components.ErrorState

/**
 * Even cases show ErrorState and odd cases show ShowMoreSection. Each case passes its own
 * CallbackRunner code, and any index above 4 uses the last ShowMoreSection.
 */
@Suppress("UNCHECKED_CAST")
internal class SellerItemRenderer(private val caseIndex: Int, private val sellerState: ListViewModel) {
    /**
     * Each callback is remembered with sellerState as the key, so recomposition reuses the same
     * CallbackRunner until the view model instance changes.
     */
    @Composable
    fun LazyItemScope.invoke() {
        // Negative indexes also reach the else branch, just like indexes above 4.
        when (caseIndex) {
            0 -> ErrorState(sellerState.getError(), remember(sellerState) { CallbackRunner(sellerState, 4) as () -> Unit })
            // The footer reads the query flag, the refreshing flag and the current item count on
            // each recomposition.
            1 -> ShowMoreSection(sellerState.hasQuery(), sellerState.isRefreshing(), remember(sellerState) { CallbackRunner(sellerState, 5) as () -> Unit }, sellerState.getItems().size)
            2 -> ErrorState(sellerState.getError(), remember(sellerState) { CallbackRunner(sellerState, 13) as () -> Unit })
            3 -> ShowMoreSection(sellerState.hasQuery(), sellerState.isRefreshing(), remember(sellerState) { CallbackRunner(sellerState, 14) as () -> Unit }, sellerState.getItems().size)
            4 -> ErrorState(sellerState.getError(), remember(sellerState) { CallbackRunner(sellerState, 15) as () -> Unit })
            else -> ShowMoreSection(sellerState.hasQuery(), sellerState.isRefreshing(), remember(sellerState) { CallbackRunner(sellerState, 16) as () -> Unit }, sellerState.getItems().size)
        }
    }
}
