package app.shop.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import app.ui.components.LoadingIndicator
import app.dispute.ui.PagingStatusItem

/**
 * Item content for a paginated list. Kind 0 shows the list's status item; any other kind
 * shows a loading indicator and asks for more items whenever the item count changes.
 */
class OfferItemRenderer(
    private val content: PagedListState<*>,
    private val kind: Int,
) {
    @Composable
    fun LazyItemScope.render() {
        when (kind) {
            0 -> PagingStatusItem(content, content.onRetry)
            else -> {
                // The effect is keyed on the item count, so it runs again only when the list size
                // changes. It asks for more once per page, not on every recomposition.
                LaunchedEffect(content.items.size) {
                    content.onMore()
                }
                LoadingIndicator(Modifier)
            }
        }
    }
}
