/*
 * Requests the current user's profile, discarding the result and ignoring any failure.
 */
package app.actions

import app.api.ApiClientProvider

class ProfileLoader {
    suspend fun load() {
        runCatching {
            val api = ApiClientProvider.getAuthRepository()
            api.fetchMe()
        }
    }

}
