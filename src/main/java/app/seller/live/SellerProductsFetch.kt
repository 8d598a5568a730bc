/*
 * Loads one page of the seller's ACTIVE products after the given cursor. It sends the search text
 * as the query, or null when that text is empty, and returns the items and next cursor as a
 * PageResult.
 */
package app.seller.live

import androidx.compose.runtime.MutableState
import app.booking.PageResult
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.Page
import shop.besarfeh.core.network.model.Product

suspend fun sellerProductsFetch(cursor: String?, searchState: MutableState<String>): PageResult {
    val client = ApiClientProvider.get()
    val query = searchState.value
    val page: Page<Product> = client.sellerProducts(
        "ACTIVE",
        if (query.length == 0) null else query,
        cursor,
    )
    return PageResult(page.items, page.nextCursor, null)
}
