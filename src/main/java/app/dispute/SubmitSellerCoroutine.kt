/*
 * Runs a submit action; on success it shows the message, reports true and reloads the view model,
 * and on failure it shows the error and reports false. Cancellation is rethrown, and busy is
 * cleared in every case.
 */
package app.dispute

import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import app.api.toUserMessage

internal suspend fun submitSeller(block: suspend () -> Unit, message: String, currentOnResult: (Boolean) -> Unit, continuation: DisputeDetailViewModel) {
    try {
        block()
        SnackbarQueue.showSuccess(message)
        currentOnResult(true)
        continuation.reload()
    } catch (error: CancellationException) {
        throw error
    } catch (error: Throwable) {
        SnackbarQueue.showError(error.toUserMessage())
        currentOnResult(false)
    } finally {
        continuation.setBusy(false)
    }
}
