/*
 * Posts a text message, optionally as a reply, and appends the returned message to the view model.
 * On failure it reports the error, hands the text to pendingCounter and restores the reply target.
 */
package app.messaging

import app.api.ApiClientProvider
import app.api.toUserMessage
import kotlin.Function1
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.SendDmBody

suspend fun sendDm(
    viewModel: DmViewModel,
    text: String,
    replyTo: DmMessage?,
    pendingCounter: Function1<String, Unit>
) {
    var lastMessage = viewModel.lastMessage
    val retryCounter = viewModel.retryCounter
    try {
        try {
            val client = ApiClientProvider.get()
            val message = client.sendDm(viewModel.conversationId, SendDmBody(body = text, replyToId = replyTo?.id))
            DmViewModel.appendMessage(viewModel, message)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            SnackbarQueue.showError(e.toUserMessage())
            pendingCounter.invoke(text)
            // The reply target is put back only when lastMessage is still empty, so a value set
            // meanwhile is kept.
            if (replyTo != null && lastMessage.value == null) {
                lastMessage.value = replyTo
            }
        }
    } finally {
        // Runs on success, failure and cancellation alike.
        retryCounter.intValue = retryCounter.intValue - 1
    }
}
