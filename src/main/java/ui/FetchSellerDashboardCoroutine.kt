/*
 * Fetches the seller dashboard from the shared API client and returns it; any failure from the
 * call propagates to the caller.
 */
package ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.ApiClient
import shop.besarfeh.core.network.model.SellerDashboard

class FetchSellerDashboardCoroutine : suspend () -> SellerDashboard {
    override suspend fun invoke(): SellerDashboard {
        val api: ApiClient = ApiClientProvider.client()
        return api.sellerDashboard()
    }
}
