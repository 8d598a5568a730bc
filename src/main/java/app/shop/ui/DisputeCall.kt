package app.shop.ui

import app.api.ApiClientProvider

/**
 * Loads a dispute with its events by id; failures propagate to the caller.
 */
private class DisputeCall(
    private val disputeId: String,
) : suspend () -> DisputeWithEvents {
    override suspend fun invoke(): DisputeWithEvents =
        ApiClientProvider.get().dispute(disputeId)
}
