/*
 * Returns the API client's sellerLive result for the held seller id.
 */
package app.live2

import app.api.ApiClientProvider

class SellerLiveCoroutine(
    private val sellerId: String,
) {
    suspend operator fun invoke() =
        ApiClientProvider.get().sellerLive(
            sellerId,
        )
}
