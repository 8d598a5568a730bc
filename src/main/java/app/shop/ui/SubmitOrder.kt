/*
 * Fetches the detail of one order by id from the shared API client.
 */
package app.shop.ui

import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.OrderDetail

private class SubmitOrder(
    private val orderId: String,
) : suspend () -> OrderDetail {
    override suspend fun invoke(): OrderDetail =
        ApiClientProvider.get().order(orderId)
}
