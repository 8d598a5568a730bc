package app.live2

import app.api.ApiClientProvider
import app.live.LiveConnection

/** Collects studio updates from the [LiveConnection] and invokes [onUpdate] for each one after the first. */
class CollectStudioUpdates(
    private val onUpdate: () -> Unit,
) {
    suspend fun run() {
        var isFirst = true
        // Suspends until the events flow completes or the coroutine is cancelled.
        ApiClientProvider.liveConnection().events.collect {
            // The first event never triggers onUpdate.
            if (isFirst) {
                isFirst = false
            } else {
                onUpdate()
            }
        }
    }
}
