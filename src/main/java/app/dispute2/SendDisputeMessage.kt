/*
 * Posts a message with optional attachments to a dispute, merges the server's copy into the detail
 * and reports success as a Boolean, setting sendingState around the call so the UI can show
 * progress.
 */
package app.dispute2

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.DisputeDetail
import shop.besarfeh.core.network.model.Media
import shop.besarfeh.core.network.model.Message
import shop.besarfeh.core.network.model.MessageBody

internal class SendDisputeMessage(
    private val detail: DisputeDetail,
    private val onUpdated: (DisputeDetail) -> Unit,
    private val sendingState: MutableState<Boolean>,
) {
    suspend operator fun invoke(messageText: String, mediaList: List<Media>): Boolean {
        sendingState.value = true
        try {
            // An empty media list is sent as null attachmentIds rather than as an empty list.
            val message: Message = ApiClientProvider.client().sendDisputeMessage(
                detail.id,
                MessageBody(
                    body = messageText,
                    attachmentIds = mediaList.map { it.id }.ifEmpty { null },
                ),
            )
            // Append the sent message unless the detail already holds it
            val updated =
                if (detail.messages.any { it.id == message.id }) {
                    // For example, if the messages have ids a and b and the server returns b, the
                    // list stays as it is.
                    detail.messages
                } else {
                    detail.messages + message
                }
            onUpdated(detail.copy(messages = updated))
            return true
        } catch (cause: CancellationException) {
            // Cancellation is rethrown so the coroutine stops, instead of showing an error
            // snackbar and returning false.
            throw cause
        } catch (error: Throwable) {
            SnackbarQueue.showError(error.toUserMessage())
            return false
        } finally {
            // Runs on success, failure and cancellation alike, so the sending flag is cleared on
            // every exit path.
            sendingState.value = false
        }
    }
}
