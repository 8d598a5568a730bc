/*
 * Fetches live results for a live id through the shared API client.
 */
package app.seller.live

import app.api.ApiClientProvider

suspend fun liveResultsCall(liveId: String) = ApiClientProvider.get().liveResults(liveId)
