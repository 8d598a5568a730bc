/*
 * Fetches one page of seller disputes, filtered by the selected status name or unfiltered when
 * none is chosen, and wraps the items and next cursor in a PageResult.
 */
package app.dispute2

import app.api.ApiClientProvider
import app.booking.PageResult
import shop.besarfeh.core.network.model.DisputeStatus
import shop.besarfeh.core.network.model.DisputeSummary

internal class LoadSellerDisputes(
    private val sellerState: androidx.compose.runtime.MutableState<DisputeStatus?>
) {
    suspend operator fun invoke(query: String?): PageResult {
        val page =
            ApiClientProvider.client().sellerDisputes(
                sellerState.value?.name,
                query,
            )
        return PageResult(
            items = page.items,
            next = page.nextCursor,
            null,
        )
    }
}
