/*
 * Tries to load the current user once and records a network error when no user or token can be had
 * while offline.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiException
import app.api.ApiClientProvider
import shop.besarfeh.core.network.model.Me

private class NetworkCheckJob(
    private val meState: MutableState<Me?>,
    private val networkErrorState: MutableState<ApiException?>
) {
    suspend fun invoke() {
        // Returns at once when a user is already loaded, leaving any earlier error as it is.
        if (meState.value != null) return
        networkErrorState.value = null
        ApiClientProvider.getAuthRepository().fetchMe()
        // The token check runs after fetchMe returns, so it reads the repository's state after
        // that call.
        val hasToken = ApiClientProvider.getAuthRepository().tokens.value != null
        // Still nothing loaded while offline: report a network error
        if (!hasToken && !ApiClientProvider.networkMonitor().isOnline) {
            networkErrorState.value = ApiException(
                0,
                "NETWORK",
                "\u0627\u062a\u0635\u0627\u0644 \u0628\u0647 \u0627\u06cc\u0646\u062a\u0631\u0646\u062a \u0628\u0631\u0642\u0631\u0627\u0631 \u0646\u06cc\u0633\u062a. \u062f\u0648\u0628\u0627\u0631\u0647 \u062a\u0644\u0627\u0634 \u06a9\u0646\u06cc\u062f."
            )
        }
    }
}
