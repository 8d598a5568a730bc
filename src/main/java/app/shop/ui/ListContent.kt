/*
 * Adds exactly one kind of content to a lazy list, chosen from the load error, the items and the
 * loaded flag: a lone error item with retry, a lone empty-state item whose button calls
 * onEmptyClick, or the paged product list built by productListContent.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.dispute.ui.productListContent
import app.ui.components.AppButton
import app.ui.components.EmptyState
import app.ui.components.ErrorState

internal class ListContent(
    private val error: Throwable?,
    private val items: ArrayList<Any?>,
    private val loaded: Boolean,
    private val showSummary: Boolean,
    private val itemContent: () -> Unit,
    private val onRetry: () -> Unit,
    private val onEmptyAction: (Any?) -> Unit,
    private val onEmptyClick: () -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        val list = items
        val loadError = error
        val loadErrorRetry = onRetry
        // The error item replaces the list only when no items are held; with an error and, say,
        // three items, the last branch runs and the error still goes into PagedListState.
        if (loadError != null && list.isEmpty()) {
            scope.item(key = "err") {
                ErrorState(
                    error = loadError,
                    onRetry = loadErrorRetry,
                )
            }
        } else if (!loaded && list.isEmpty()) {
            scope.item(key = "empty") {
                EmptyState("هنوز کالایی ذخیره نکرده‌اید", action = { AppButton("دیدن کالاها", onEmptyClick) })
            }
        } else {
            val state = PagedListState(
                items = list,
                loading = loaded,
                error = loadError,
                hasMore = showSummary,
                onMore = itemContent,
                onRetry = loadErrorRetry,
            )
            scope.productListContent(state, onEmptyAction)
        }
    }

}
