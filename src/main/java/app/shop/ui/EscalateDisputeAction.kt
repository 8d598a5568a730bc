/*
 * Forwards dispute escalation for the given id to the shared API client.
 */
package app.shop.ui

import app.api.ApiClientProvider

suspend fun escalateDispute(disputeId: String) = ApiClientProvider.get().escalateDispute(disputeId)
