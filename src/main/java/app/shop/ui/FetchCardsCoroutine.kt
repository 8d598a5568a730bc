package app.shop.ui

import app.network.ApiClientProvider

internal class FetchCardsCoroutine : suspend () -> Any? {

    /**
     * Result is returned untyped, and errors reach the caller unchanged.
     */
    override suspend fun invoke(): Any? = ApiClientProvider.apiClient().cards()
}
