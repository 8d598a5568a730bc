/*
 * Uploads one picked media item as evidence and appends the resulting attachment to the list.
 * uploadingState counts uploads still running, and each run lowers it by one in finally, whatever
 * the outcome.
 */
package app.shop.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.dispute.ui.logException
import app.api.MediaUploader
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.Attachment
import shop.besarfeh.core.network.model.MediaKind

private class AttachMediaCall(
    private val context: Context,
    private val mediaUri: Uri,
    private val attachmentsState: MutableState<List<Attachment>>,
    private val uploadingState: MutableState<Int>,
) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        try {
            val api = ApiClientProvider.get()
            val uploaded = MediaUploader.upload(api, context, mediaUri, MediaKind.EVIDENCE)
            // A new list is assigned instead of the old one being changed, so the state sees a new
            // value.
            attachmentsState.value = attachmentsState.value + Attachment(id = uploaded.id, url = uploaded.url)
        } catch (cancellation: CancellationException) {
            throw cancellation
        } catch (error: Throwable) {
            // A failed upload is only logged, so the attachment list stays as it was.
            logException(error)
        } finally {
            // This runs on success, failure and cancellation alike.
            uploadingState.value--
        }
    }
}
