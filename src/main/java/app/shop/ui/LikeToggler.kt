/*
 * Sends a like or unlike request for one live and passes the server's liked state and count to
 * onLikeChange. On failure it passes the liked and likeCount values it was given instead and hands
 * the error to apiFailure. In every case it clears likeMutating when it finishes.
 */
package app.shop.ui

import app.dispute.ui.apiFailure
import app.api.ApiClientProvider
import kotlin.coroutines.cancellation.CancellationException
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

class LikeToggler(
    private val like: Boolean,
    private val liveId: String,
    private val onLikeChange: (liked: Boolean?, likeCount: Int) -> Unit,
    private val liked: Boolean,
    private val likeCount: Int,
    private val likeMutating: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val result = if (like) ApiClientProvider.get().like(liveId) else ApiClientProvider.get().unlike(liveId)
            onLikeChange(result.liked, result.likeCount)
        } catch (e: CancellationException) {
            throw e
        } catch (error: Throwable) {
            // Restore the previous like state before reporting the failure
            onLikeChange(liked, likeCount)
            error.apiFailure()
        } finally {
            likeMutating.value = false
        }
    }
}
