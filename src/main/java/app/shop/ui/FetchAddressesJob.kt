/*
 * Suspends while requesting the address list from the shared API client.
 */
package app.shop.ui

import app.api.ApiClientProvider

class FetchAddressesJob {
    suspend fun fetch() = ApiClientProvider.get().addresses()

}
