package app.shop.ui

import android.content.Context
import android.net.Uri
import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.api.MediaUploader
import app.api.toUserMessage
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import shop.besarfeh.core.network.model.MediaKind

/**
 * Uploads the picked image [uri] and adds it to the list in [uploaded]; [pending] counts the
 * uploads still running (ActionDispatcher2 kind 1 counts it up before each one).
 */
suspend fun attachMedia(context: Context, uri: Uri, uploaded: MutableState<*>, pending: MutableState<Int>) {
    try {
        val media = MediaUploader.upload(ApiClientProvider.get(), context.applicationContext, uri, MediaKind.IMAGE)
        @Suppress("UNCHECKED_CAST")
        (uploaded as MutableState<Any?>).value = (uploaded.value as List<*>) + media
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        SnackbarQueue.showError(e.toUserMessage())
    } finally {
        pending.value = pending.value - 1
    }
}
