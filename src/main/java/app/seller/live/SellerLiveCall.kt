package app.seller.live

import app.network.ApiClientProvider

/**
 * Errors from the client call reach the caller.
 */
suspend fun sellerLiveCall(sellerId: String) = ApiClientProvider.get().sellerLive(sellerId)
