/*
 * Loads addresses from the API, returned as Any? for callers to cast.
 */
package app.shop.ui

import app.api.ApiClientProvider

suspend fun fetchAddressesCoroutine(): Any? {
    return ApiClientProvider.apiClient().addresses()
}
