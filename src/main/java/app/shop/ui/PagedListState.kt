/*
 * Read-only snapshot of a paged list with load-more and retry callbacks.
 */
package app.shop.ui

class PagedListState<T>(
    val items: List<T>,
    val loading: Boolean,
    val error: Throwable?,
    val hasMore: Boolean,
    val onMore: () -> Unit,
    val onRetry: () -> Unit
)
