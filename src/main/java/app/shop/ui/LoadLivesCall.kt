/*
 * Requests live listings with a live-only search request and returns their items.
 */
package app.shop.ui

import app.api.ApiClientProvider

internal class LoadLivesCall {
    suspend operator fun invoke() =
        ApiClientProvider.client().lives(SearchRequestBuilder(live = true).build()).items
}
