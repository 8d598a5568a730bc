/*
 * Bridges a sharing-command stream to a MutableSharedFlow. START collects the upstream flow
 * straight into the shared flow, STOP does nothing, and a reset either clears the replay cache or
 * re-emits the initial value. The file-level suppression lets the code reach NO_VALUE, which is
 * internal to kotlinx.coroutines.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.NO_VALUE
import kotlinx.coroutines.flow.SharingCommand

class FlowCollectLambda(
    private val flow: Flow<Any?>,
    private val collector: MutableSharedFlow<Any?>,
    private val initialValue: Any?,
) {
    suspend operator fun invoke(action: SharingCommand) {
        when (action) {
            // MutableSharedFlow is itself a FlowCollector, so each upstream value is emitted into
            // it, and this call suspends until the upstream completes.
            SharingCommand.START -> flow.collect(collector)
            SharingCommand.STOP -> {}
            SharingCommand.STOP_AND_RESET_REPLAY_CACHE -> {
                // Without an initial value the replay cache is cleared instead
                if (initialValue === NO_VALUE) collector.resetReplayCache()
                else collector.tryEmit(initialValue)
            }
        }
    }
}
