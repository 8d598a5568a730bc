/*
 * Fetches live data for a seller id through the shared API client.
 */
package app.seller.live

import app.api.ApiClientProvider

suspend fun sellerLiveCall(sellerId: String) = ApiClientProvider.get().sellerLive(sellerId)
