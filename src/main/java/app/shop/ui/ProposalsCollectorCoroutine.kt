/*
 * Collects the live connection state until the flow ends or the coroutine is cancelled, and calls
 * refresh(true) on the view model at each reconnect.
 */
package app.shop.ui

import app.live.LiveConnectionState
import app.api.ApiClientProvider
import kotlinx.coroutines.CoroutineScope

internal class ProposalsCollectorCoroutine(
    private val viewModel: AsyncStateHolder<*>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Reloads when the live connection comes back after it was lost.
        var previousState: LiveConnectionState? = null
        ApiClientProvider.liveConnection().connectionState.collect { state ->
            if (state == LiveConnectionState.OPEN &&
                previousState != null &&
                previousState != LiveConnectionState.OPEN
            ) {
                viewModel.refresh(true)
            }
            previousState = state
        }
    }
}
