/*
 * Sends a request that sets or clears a reminder. On success it updates the caller's switch state,
 * shows a success snackbar and calls onDone. Any failure is only logged, so the switch state stays
 * as it was.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.dispute.ui.logException
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import app.api.ApiClientProvider

internal suspend fun ReminderToggle(
    enabled: Boolean,
    reminderId: String,
    onDone: () -> Unit,
    enabledState: MutableState<Boolean>,
    loadingState: MutableState<Boolean>,
) {
    try {
        val api = ApiClientProvider.client()
        if (enabled) {
            api.setReminder(reminderId)
        } else {
            api.clearReminder(reminderId)
        }
        enabledState.value = enabled
        SnackbarQueue.showSuccess(if (enabled) "یادآوری فعال شد. شروع لایو را به شما اطلاع می\u200cدهیم." else "یادآوری لغو شد.")
        onDone()
    } catch (error: CancellationException) {
        // Cancellation is rethrown so the coroutine stops instead of being logged as an error.
        throw error
    } catch (t: Throwable) {
        logException(t)
    } finally {
        // Loading is cleared on every exit, including cancellation; nothing here sets it to true.
        loadingState.value = false
    }
}
