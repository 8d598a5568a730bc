/*
 * Posts a comment to one live session and appends the returned comment to the shared list state,
 * returning true on success. Other failures are shown through SnackbarQueue and return false.
 */
package app.live2

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.api.toUserMessage
import shop.besarfeh.core.network.model.CommentBody
import shop.besarfeh.core.network.model.LiveComment
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException

class PostCommentCoroutine(
    private val liveId: String,
    private val state: MutableState<List<LiveComment>>,
) {
    suspend operator fun invoke(text: String): Boolean =
        try {
            val client = ApiClientProvider.get()
            val comment = client.postComment(liveId, CommentBody(text))
            // Append only when no comment with the same id is listed yet
            if (state.value.none { it.id == comment.id }) state.value = state.value + comment
            true
        } catch (e: CancellationException) {
            // Rethrown so that cancelling the coroutine is not caught by the Throwable branch
            // below and reported as an error.
            throw e
        } catch (t: Throwable) {
            SnackbarQueue.showError(t.toUserMessage())
            false
        }
}
