/*
 * Fetches the detail of one dispute by id from the shared API client.
 */
package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.DisputeDetail

private class DisputeCall(
    private val disputeId: String,
) : suspend () -> DisputeDetail {
    override suspend fun invoke(): DisputeDetail =
        ApiClientProvider.get().dispute(disputeId)
}
