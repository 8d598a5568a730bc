package app.product.form

import app.booking.PageResult
import app.api.ApiClientProvider
import app.seller.products.ProductFilter
import androidx.compose.runtime.MutableState

/** Loads one page of the seller's products, filtered by the current status and search text. */
class LoadSellerProductsTask(
    private val filterState: MutableState<*>,
    private val searchState: MutableState<*>
) {
    suspend fun load(cursor: String?): PageResult {
        val client = ApiClientProvider.get()
        // Throws ClassCastException unless the filter state holds a ScreenRowLambda. A null status
        // sends no status filter.
        val status = (filterState.value as ProductFilter).status
        // A blank search text means no search filter.
        val query = (searchState.value as String).takeUnless { it.isBlank() }
        // The cursor is passed through as given, and the next cursor comes back in the PageResult.
        val page = client.sellerProducts(
            status?.name,
            query,
            cursor
        )
        return PageResult(
            page.items,
            page.nextCursor,
            null
        )
    }
}
