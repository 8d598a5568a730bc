/*
 * Calls follow or unfollow for the username and copies the returned follower count and following
 * flag into the store held by storeHandler. On failure it writes back the count and flag from the
 * store snapshot passed in, so the cached detail matches those values again. Either way
 * followingState ends up false, and loadingState is cleared in finally.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.dispute.ui.logException
import app.api.ApiClientProvider
import java.util.concurrent.CancellationException
import shop.besarfeh.core.network.model.FollowResp
import shop.besarfeh.core.network.model.Store
import shop.besarfeh.core.network.model.StoreDetailResp

/**
 * Follows or unfollows, then updates the store from [FollowResp]
 * (or restores the values of [store] on error).
 */
internal class FollowToggleJob(
    private val username: String,
    private val follow: Boolean,
    private val store: Store,
    private val storeHandler: AsyncStateHolder<StoreDetailResp>,
    private val loadingState: MutableState<Boolean>,
    private val followingState: MutableState<Boolean>
) {
    suspend operator fun invoke() {
        try {
            val resp = if (follow) {
                ApiClientProvider.get().follow(username)
            } else {
                ApiClientProvider.get().unfollow(username)
            }
            storeHandler.mapSuccess { s ->
                (s as StoreDetailResp).copy(store = s.store.copy(
                    followerCount = resp.followerCount,
                    isFollowing = resp.following
                ))
            }
            followingState.value = false
        } catch (error: CancellationException) {
            // Cancellation is rethrown without restoring or logging; finally still clears
            // loadingState.
            throw error
        } catch (error: Throwable) {
            // The values come from the constructor's snapshot, not from the current cached detail.
            storeHandler.mapSuccess { s ->
                (s as StoreDetailResp).copy(store = s.store.copy(
                    followerCount = store.followerCount,
                    isFollowing = store.isFollowing
                ))
            }
            followingState.value = false
            logException(error)
        } finally {
            loadingState.value = false
        }
    }
}
