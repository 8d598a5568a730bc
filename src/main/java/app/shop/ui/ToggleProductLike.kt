package app.shop.ui

import app.api.ApiClientProvider

import app.dispute.ui.logException
import kotlin.coroutines.cancellation.CancellationException
import shop.besarfeh.core.network.model.ProductLikeResp

suspend fun toggleProductLike(
    liked: Boolean,
    viewModel: ProductViewModel,
    previousLiked: Boolean,
    position: Int
) {
    try {
        val response: ProductLikeResp = if (liked) {
            ApiClientProvider.get().likeProduct(viewModel.productId)
        } else {
            ApiClientProvider.get().unlikeProduct(viewModel.productId)
        }
        viewModel.likedState.value = response.liked
        viewModel.likeCountState.intValue = response.likeCount
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        // Roll back the optimistic update when the request fails
        viewModel.likedState.value = previousLiked
        viewModel.likeCountState.intValue = position
        logException(error)
    } finally {
        // Cleared on success, failure and cancellation alike, so the flag never outlives this
        // call.
        viewModel.likeInFlight = false
    }
}
