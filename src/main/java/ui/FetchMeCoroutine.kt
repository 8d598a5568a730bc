package ui

import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope

class FetchMeCoroutine : suspend (CoroutineScope) -> Unit {
    // Loads the current account; both the result and any failure are discarded
    override suspend fun invoke(scope: CoroutineScope) {
        // runCatching also catches CancellationException, so a cancellation is swallowed here too.
        runCatching { ApiClientProvider.accountApi().me() }
    }
}
