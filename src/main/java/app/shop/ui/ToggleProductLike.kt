/*
 * Sends a like or unlike request and copies the server's liked flag and like count into the item's
 * state. On failure, it restores previousLiked and writes position as the count. Cancellation is
 * rethrown, and inFlight is cleared in every case.
 */
package app.shop.ui

import app.api.ApiClientProvider

import app.dispute.ui.logException
import kotlin.coroutines.cancellation.CancellationException
import shop.besarfeh.core.network.model.ProductLikeResp

suspend fun toggleProductLike(
    liked: Boolean,
    viewModel: SelectableItem,
    previousLiked: Boolean,
    position: Int
) {
    try {
        val response: ProductLikeResp = if (liked) {
            ApiClientProvider.get().likeProduct(viewModel.id)
        } else {
            ApiClientProvider.get().unlikeProduct(viewModel.id)
        }
        viewModel.checked.value = response.liked
        viewModel.count.intValue = response.likeCount
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // Roll back the optimistic update when the request fails
        viewModel.checked.value = previousLiked
        // Whatever the caller passes as position becomes the shown count after a failure. For
        // example, passing 5 leaves the count at 5.
        viewModel.count.intValue = position
        logException(error)
    } finally {
        viewModel.inFlight = false
    }
}
