/*
 * Fetches the live detail for the stored id through the shared API client.
 */
package app.shop.ui

import app.api.ApiClientProvider

import shop.besarfeh.core.network.model.LiveDetail

class LiveDetailFetcher(
    private val liveId: String,
) {
  suspend fun fetch(): LiveDetail = ApiClientProvider.client().live(this.liveId)
}
