/*
 * Sends topupCode to the shared API client's topup call and returns the untyped result.
 */
package app.shop.ui

import app.api.ApiClientProvider

class TopupCoroutine(
    private val topupCode: String,
) : suspend () -> Any? {

    override suspend fun invoke(): Any? {
        val client = ApiClientProvider.get()
        return client.topup(topupCode)
    }
}
