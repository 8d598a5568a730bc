package app.dispute2

import app.api.ApiClientProvider
import app.booking.PageResult
import shop.besarfeh.core.network.model.DisputeStatus
import shop.besarfeh.core.network.model.DisputeSummary

internal class LoadSellerDisputes(
    private val sellerState: androidx.compose.runtime.MutableState<DisputeStatus?>
) {
    suspend operator fun invoke(query: String): PageResult<DisputeSummary> {
        val page =
            ApiClientProvider.client().sellerDisputes(
                status = sellerState.value?.name,
                query = query,
            )
        // The third PageResult value is always null for this list.
        return PageResult(
            items = page.items,
            nextCursor = page.nextCursor,
            null,
        )
    }
}
