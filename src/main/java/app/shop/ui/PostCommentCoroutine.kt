/*
 * Follows the shared coroutine-body shape: cancellation is rethrown, any other failure is passed
 * to showError, and submittingState is reset in finally.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.dispute.ui.showError
import app.api.ApiClientProvider
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.CommentBody

/** Posts [commentText] for [itemId], hands the result to [onDone] and clears the input. */
class PostCommentCoroutine(
    private val onDone: (Any?) -> Unit,
    private val itemId: String,
    private val commentText: String,
    private val commentInput: MutableState<String>,
    private val submittingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val client = ApiClientProvider.get()
            onDone(client.postComment(itemId, CommentBody(commentText)))
            // Runs only after postComment and onDone both succeed, so a failed post keeps the
            // typed text.
            commentInput.value = ""
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            showError(e)
        } finally {
            // Clears the submitting flag on success, failure and cancellation alike.
            submittingState.value = false
        }
    }
}
