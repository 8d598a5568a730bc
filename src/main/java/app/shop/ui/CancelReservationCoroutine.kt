/*
 * Runs a reservation cancel on the server as a coroutine body. On success it clears cancelAsked,
 * asks the caller for a refresh through onClose and queues a fixed snackbar message. Any other
 * failure goes to showError, and cancelling is reset whatever the outcome.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.dispute.ui.showError
import app.api.ApiClientProvider
import app.reservation.RefreshRequest
import app.ui.components.SnackbarQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.Reservation

class CancelReservationCoroutine(
    private val reservation: Reservation,
    private val cancelAsked: MutableState<Boolean>,
    private val onClose: (RefreshRequest) -> Unit,
    private val cancelling: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val client = ApiClientProvider.get()
            client.cancelReservation(reservation.id)
            cancelAsked.value = false
            onClose(RefreshRequest(null))
            SnackbarQueue.show("\u0631\u0632\u0631\u0648 \u0644\u063a\u0648 \u0634\u062f \u0648 \u0645\u0648\u062c\u0648\u062f\u06cc \u0622\u0632\u0627\u062f \u0634\u062f.")
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation propagates and is not shown as an error.
            throw e
        } catch (e: Throwable) {
            showError(e)
        } finally {
            cancelling.value = false
        }
    }
}
