package app.shop.ui

import app.api.ApiClientProvider

/**
 * Callers get no result and no error; only the fetchMe call runs.
 */
suspend fun fetchProfile() {
    // The result is discarded; failures are swallowed
    runCatching { ApiClientProvider.getAuthRepository().fetchMe() }
}
