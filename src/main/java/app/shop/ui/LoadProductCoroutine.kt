/*
 * Fetches one product by id through the shared API client, returning it untyped.
 */
package app.shop.ui

import app.api.ApiClientProvider

class LoadProductCoroutine(
    val productId: String,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val client = ApiClientProvider.get()
        return client.product(productId)
    }
}
