/*
 * Builds the LazyColumn content: one LiveItemRow per card, then one trailing SellerIdContent item
 * that receives the header flag, the footer flag and the empty callback.
 */
package app.dispute

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import app.delivery.LiveItemRow
import shop.besarfeh.core.network.model.LiveCard

internal fun LiveListContent(
    items: List<LiveCard>,
    onClick: (LiveCard) -> Unit,
    listState: MutableState<LazyListState>,
    showHeader: Boolean,
    showFooter: Boolean,
    onEmpty: () -> Unit,
): LazyListScope.() -> Unit = {
    items(
        items.size,
        {
            // Keys in a lazy list must be unique, so duplicate card ids make Compose throw.
            items[it].id
        }
    ) {
        LiveItemRow(
            items[it],
            onClick,
            listState,
        )
    }
    item {
        SellerIdContent(
            showHeader,
            showFooter,
            onEmpty,
        )
    }
}
