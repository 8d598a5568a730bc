/*
 * Sends or removes a reaction on one message and replaces that message's reactions with the list
 * the server returns. On failure, the caller's earlier list is restored and an error snackbar is
 * shown.
 */
package app.messaging

import app.api.toUserMessage
import app.api.ApiClientProvider
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.DmMessage
import shop.besarfeh.core.network.model.DmReaction
import shop.besarfeh.core.network.model.ReactionBody

suspend fun reactToDm(
    viewModel: DmViewModel,
    message: DmMessage,
    remove: Boolean,
    emoji: String,
    reactions: List<DmReaction>
) {
    try {
        val response: List<DmReaction>
        val messageId = message.id
        val client = ApiClientProvider.get()
        // Removal calls removeDmReaction with only the message id; otherwise the emoji goes in a
        // ReactionBody.
        if (remove) {
            response = client.removeDmReaction(messageId)
        } else {
            response = client.reactToDm(messageId, ReactionBody(emoji))
        }
        viewModel.setMessageAttachments(messageId, response)
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        // Roll back to the reactions the message had before the request.
        viewModel.setMessageAttachments(message.id, reactions)
        SnackbarQueue.showError(e.toUserMessage())
    }
}
