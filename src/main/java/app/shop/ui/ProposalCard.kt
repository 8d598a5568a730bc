/*
 * Adds the proposals screen to a lazy list, with the header always first. After it comes exactly
 * one of these: a loading indicator, an error with retry, a filtered or plain empty state, or a
 * two-column grid followed by a paging footer and a bottom spacer. All state and callbacks come
 * from the caller.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.ui.components.HeaderState
import app.ui.components.LoadingIndicator
import app.ui.components.ErrorState

object ProposalsContent {
    operator fun invoke(
        scope: LazyListScope,
        isLoading: Boolean,
        loadError: Throwable?,
        listItems: List<Any>,
        hasFilters: Boolean,
        headerState: HeaderState,
        tab: ProposalsTab,
        searchVisible: Boolean,
        sortVisible: Boolean,
        chips: List<Any>,
        chipsVisible: Boolean,
        onRetry: () -> Unit,
        activeFilters: List<Any>,
        onClearFilters: () -> Unit,
        onRemoveFilter: (Any) -> Unit,
        searchActive: Boolean,
        onItemClick: (Any) -> Unit,
        hasMore: Boolean,
        isLoadingMore: Boolean,
        onLoadMore: () -> Unit,
    ) {
        with(scope) {
            item { ProposalsHeader(headerState, tab, searchVisible, sortVisible, chips, chipsVisible) }
            if (isLoading) {
                item { LoadingIndicator() }
            } else if (loadError != null) {
                item { ErrorState(loadError, onRetry) }
            } else if (listItems.isEmpty() && hasFilters) {
                item { FilteredEmptyState(activeFilters, onClearFilters, onRemoveFilter) }
            } else if (listItems.isEmpty()) {
                item { EmptyState(searchActive, tab) }
            } else {
                // Two items per row.
                val rows = listItems.chunked(2)
                // Five items become rows of 2, 2 and 1, so ItemGridRow receives single-item rows
                // too. The rows are given no keys.
                items(rows) { row -> ItemGridRow(row, onItemClick) }
                item { LoadMoreFooter(hasMore, isLoadingMore, onLoadMore, listItems) }
                item { BottomSpacer() }
            }
        }
    }
}
