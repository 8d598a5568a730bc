/*
 * Uploads one image as evidence media, then sends a message whose only attachment is the uploaded
 * media id and appends it to the view model. Failures other than cancellation become an error
 * snackbar.
 */
package app.messaging

import android.net.Uri
import app.api.ApiClientProvider
import app.api.MediaUploader
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.MediaKind
import shop.besarfeh.core.network.model.SendDmBody
import java.util.Collections
import app.api.toUserMessage

suspend fun sendEvidence(imageUri: Uri, viewModel: DmViewModel, pendingId: String) {
    var attachments = viewModel.attachments
    try {
        try {
            val client = ApiClientProvider.get()
            // The upload must finish first because the message body needs media.id.
            val media = MediaUploader.upload(client, ApiClientProvider.appContext, imageUri, MediaKind.EVIDENCE)
            val message = ApiClientProvider.get().sendDm(viewModel.conversationId, SendDmBody(attachmentIds = Collections.singletonList(media.id)))
            DmViewModel.appendMessage(viewModel, message)
        } catch (e: CancellationException) {
            throw e
        } catch (th: Throwable) {
            SnackbarQueue.showError(th.toUserMessage())
        }
    } finally {
        // The pending placeholder goes away whether or not the upload succeeded.
        val currentList = attachments.value
        // For pendingId "p1", entries keyed "p1" are dropped and all others are kept in order.
        attachments.value = currentList.filter { it.key != pendingId }
    }
}
