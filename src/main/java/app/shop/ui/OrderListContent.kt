/*
 * Adds one order tab's items to a lazy list. A tab-specific header comes first, followed by
 * exactly one of these: a loading indicator, an error with retry, an empty state, or the order
 * rows with a paging footer. The caller supplies all state and callbacks, and nothing is
 * remembered between calls.
 */
package app.shop.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.OrderCounts
import app.ui.components.LoadingIndicator
import app.ui.components.ErrorState

object OrderListContent {
    operator fun invoke(
        scope: LazyListScope,
        tab: OrderStatus,
        isLoading: Boolean,
        error: Throwable?,
        orders: List<OrderSummary>,
        filterActive: Boolean,
        onFilterChange: (Boolean) -> Unit,
        counts: OrderCounts,
        onRetry: () -> Unit,
        onOrderClick: (OrderSummary) -> Unit,
        hasMore: Boolean,
        isLoadingMore: Boolean,
        onLoadMore: () -> Unit,
        allOrders: List<OrderSummary>,
    ) {
        with(scope) {
            // Only OPEN gets the counts header with its filter toggle, and only CLOSED gets the
            // note; any other status adds neither.
            if (tab == OrderStatus.OPEN) {
                item { OrderCountsHeader(onFilterChange, counts, filterActive) }
            }
            if (tab == OrderStatus.CLOSED) {
                item { ClosedOrdersNote() }
            }
            // The error shows only when not loading, so a load in progress hides any error still
            // passed in.
            if (isLoading) {
                item { LoadingIndicator() }
            } else if (error != null) {
                item { ErrorState(error, onRetry) }
            } else if (orders.isEmpty()) {
                item { OrdersEmptyState(tab, filterActive, onFilterChange) }
            } else {
                // Keys come from order.id, so ids must be unique within orders, or the lazy list
                // fails. The footer receives allOrders rather than orders.
                items(orders, key = { order -> order.id }) { order ->
                    OrderRow(order, onOrderClick)
                }
                item { LoadMoreFooter(hasMore, isLoadingMore, onLoadMore, allOrders) }
            }
        }
    }
}
