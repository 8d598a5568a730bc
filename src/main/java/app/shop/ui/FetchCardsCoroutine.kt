/*
 * Wraps the API client's cards request as a suspend lambda with an untyped result.
 */
package app.shop.ui

import app.api.ApiClientProvider

internal class FetchCardsCoroutine : suspend () -> Any? {

    override suspend fun invoke(): Any? = ApiClientProvider.apiClient().cards()
}
