package app.dispute

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import app.ui.components.LoadingIndicator

/**
 * The end of a paged list: a spinner while the next page loads ([loadingMore]); when there is
 * another page ([hasMore]) reaching this item asks for it through [onLoadMore].
 */
@Composable
fun SellerIdContent(loadingMore: Boolean, hasMore: Boolean, onLoadMore: () -> Unit) {
    if (loadingMore) {
        LoadingIndicator()
    } else if (hasMore) {
        LaunchedEffect(Unit) { onLoadMore() }
    }
}
