/*
 * Fetches a single dispute by id and returns the result unchanged.
 */
package app.dispute2

import app.api.ApiClientProvider

internal class OpenDisputeRequest(
    private val disputeId: String,
) {
    suspend operator fun invoke() =
        ApiClientProvider.client().dispute(disputeId)
}
