package app.delivery

import androidx.compose.runtime.MutableState
import app.booking.PageResult
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.OrderStatus
import shop.besarfeh.core.network.ApiClient

/** Loads one page of the seller's orders through [ApiClient.sellerOrders];
 *  the ALL filter and a blank query are sent as null. */
internal suspend fun fetchSellerOrders(
    shopId: String?,
    statusState: MutableState<OrderStatus>,
    filterState: MutableState<OrderFilter>,
    searchState: MutableState<String>,
    cursor: String?,
): PageResult {
    val api = ApiClientProvider.get()
    val resp =
        api.sellerOrders(
            statusState.value.name,
            filterState.value.takeIf { it != OrderFilter.ALL }?.name,
            shopId,
            searchState.value.ifBlank { null },
            cursor,
        )
    // The counts ride along as the page's extra, which the page reads back as OrderCounts.
    return PageResult(resp.items, resp.nextCursor, resp.counts)
}
