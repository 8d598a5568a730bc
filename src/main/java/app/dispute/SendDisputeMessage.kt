/*
 * Sends a message on the current dispute and merges the message the server returns into the loaded
 * detail. The result goes to done, and the sending flag is cleared on every exit.
 */
package app.dispute

import app.api.ApiClientProvider
import app.api.ListResult
import app.ui.components.SnackbarQueue
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.MessageBody
import app.api.toUserMessage

internal suspend fun DisputeViewModel.deliverMessage(body: String, attachmentKeys: List<String>, done: (Boolean) -> Unit) {
    try {
        val api = ApiClientProvider.client()
        // An empty key list is sent as null attachmentIds, not as an empty list.
        val msg = api.sendDisputeMessage(disputeId, MessageBody(body = body, attachmentIds = attachmentKeys.takeIf { it.isNotEmpty() }))
        // When no detail is loaded, nothing is appended, but done still receives true.
        val detail = detailState.value.get() as DisputeDetail?
        if (detail != null) {
            // Append the sent message only if it is not already in the loaded detail
            if (detail.messages.none { it.id == msg.id }) detailState.value = ListResult(detail.copy(messages = detail.messages + msg))
        }
        done(true)
    } catch (t: Throwable) {
        // A cancelled send skips done entirely, though finally still clears isSending.
        if (t is kotlinx.coroutines.CancellationException) throw t
        SnackbarQueue.showError(t.toUserMessage())
        done(false)
    } finally {
        setSending(false)
    }
}
