/*
 * Loads the home payload and returns at most its first six sellers.
 */
package app.shop.ui

import app.api.ApiClientProvider

class FetchHomeCoroutine {
    suspend fun fetch() = ApiClientProvider.apiClient().home()
        .sellers.take(6)
}
