/*
 * Fills a lazy list with one row per entry of items, followed by a single footer row. Each row's
 * content comes from ListItemContent, built with the selection, the click handler and the
 * showActions flag. The footer is a kind-0 SellerItemContent that carries the loading and
 * pagination values. invoke must receive a LazyListScope and returns Unit.
 */
package app.dispute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.common.ItemKeys

class LazyListContent(
    @JvmField val items: List<*>,
    @JvmField val showActions: Boolean,
    @JvmField val selectedId: String,
    @JvmField val onItemClick: Function1<*, *>,
    @JvmField val isLoading: Boolean,
    @JvmField val hasMore: Boolean,
    @JvmField val onLoadMore: () -> Unit
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        val scope = p1 as LazyListScope
        val keySelector = ItemKeys(25)
        val items = this.items
        val size = items.size
        // Keys are computed from each entry through ItemKeys(25), so entries in one list must
        // yield distinct keys for the lazy list to accept them.
        val key = { index: Int -> keySelector(items[index]) }
        val contentType = ListItemType(1, items)
        val selectedId = this.selectedId
        val onItemClick = this.onItemClick
        val showActions = this.showActions
        val itemContent = ListItemContent(items, showActions, selectedId, onItemClick)
        scope.items(size, key, contentType, composableLambdaInstance(-632812321, true, itemContent) as @Composable LazyItemScope.(Int) -> Unit)
        // Footer item after the list
        val hasMore = this.hasMore
        val onLoadMore = this.onLoadMore
        val isLoading = this.isLoading
        val footer = SellerItemContent(isLoading, hasMore, onLoadMore, 0)
        scope.item(content = composableLambdaInstance(165494535, true, footer) as @Composable LazyItemScope.() -> Unit)
        return Unit
    }
}
