package app.shop.ui

import app.live.LiveConnection
import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope

/**
 * Runs for as long as the caller's scope is active, because collecting the connection state never
 * completes on its own.
 */
internal class ProposalsCollectorCoroutine(
    private val viewModel: AsyncStateHolder,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reloads when the live connection comes back after it was lost.
        var previousState: LiveConnection.ConnectionState? = null
        // The first emitted state only sets previousState, so a connection that is already up at
        // start never triggers a reload.
        ApiClientProvider.liveConnection().socket.connectionStateView.collect { state ->
            if (state is LiveConnection.ConnectionState.Connected &&
                previousState != null &&
                previousState !is LiveConnection.ConnectionState.Connected
            ) {
                viewModel.load()
            }
            previousState = state
        }
    }
}
