/*
 * Runs fetch and writes the outcome to the FetchController state. A silent reload skips the
 * loading state and keeps a shown ListResult if it fails; otherwise LoadingState is shown first.
 */
package app.booking

import app.api.ErrorState
import app.api.ListResult
import app.api.LoadingState
import app.api.MediaUploader.runSuspendCatching

internal suspend fun collectResult(
    owner: FetchController,
    fetch: suspend () -> Any?,
    silent: Boolean,
) {
    val curState = owner.state
    if (!silent || curState !is ListResult) {
        owner.stateValue.value = LoadingState
    }

    val loaded = runSuspendCatching(fetch)

    // A silent reload keeps the shown list when it fails
    if (silent && loaded is ErrorState) {
        val current = owner.state
        if (current is ListResult) {
            return
        }
    }

    owner.stateValue.value = loaded
}
