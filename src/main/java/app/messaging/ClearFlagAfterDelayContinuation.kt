/*
 * Waits four seconds, then clears the view model's flagged state.
 */
package app.messaging

import kotlinx.coroutines.delay

suspend fun clearFlagAfterDelay(viewModel: DmViewModel) {
    delay(4000L)
    viewModel.flagged.value = false
}
