/*
 * Runs one file upload as a coroutine body. It fetches the API client, uploads the uri as the
 * given media kind and publishes the grown list through both mediaListRef and onListUpdated.
 */
package app.ui.components

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.MediaUploader
import app.api.ApiClientProvider
import app.api.toUserMessage
import shop.besarfeh.core.network.model.MediaKind
import kotlin.jvm.internal.Ref
import kotlin.coroutines.cancellation.CancellationException
import shop.besarfeh.core.network.model.Media

internal class MediaUploadCoroutine(
    private val context: Context,
    private val uri: Uri,
    private val kind: MediaKind,
    private val mediaListRef: Ref.ObjectRef<List<Media>>,
    private val onListUpdated: (List<Media>) -> Unit,
    private val pendingCount: MutableState<Int>,
) {
    // Uploads one file, appends the result to the list and always decrements the pending counter.
    suspend fun run() {
        try {
            val client = ApiClientProvider.get()
            val media = MediaUploader.upload(client, context, uri, kind)
            // The list is read when the upload finishes rather than when it starts, so each
            // finished upload appends to the newest list instead of an older copy.
            val newList = mediaListRef.element + media
            mediaListRef.element = newList
            onListUpdated(newList)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            SnackbarQueue.showError(e.toUserMessage())
        } finally {
            pendingCount.value = pendingCount.value - 1
        }
    }
}
