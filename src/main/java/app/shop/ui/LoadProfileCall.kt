/*
 * Fetches the profile through the auth repository, with runCatching swallowing any failure so the
 * call does not throw.
 */
package app.shop.ui

import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope

internal class LoadProfileCall(private val scope: CoroutineScope) {
    suspend operator fun invoke() {
        runCatching {
            ApiClientProvider.getAuthRepository().fetchMe()
        }
    }
}
