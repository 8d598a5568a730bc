/*
 * Loads wallet data from the API, returned as Any? for callers to cast.
 */
package app.shop.ui

import app.api.ApiClientProvider

suspend fun fetchWalletCoroutine2(): Any? {
    return ApiClientProvider.apiClient().wallet()
}
