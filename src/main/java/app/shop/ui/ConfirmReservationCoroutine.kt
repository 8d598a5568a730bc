/*
 * Confirms a reservation's payment using the key held in pendingState, then publishes the returned
 * reservation, a success snackbar, an analytics event and a message. On failure pendingState is
 * cleared unless the error code is NETWORK. Insufficient funds raise a flag and an info snackbar,
 * and an expired reservation is replaced locally by a copy with status EXPIRED_RELEASED.
 * loadingState is reset to false on every exit.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.api.ApiException
import app.dispute.ui.logException
import app.ui.components.AnalyticsEvent
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.ReservationStatus

/** Confirms payment for a reservation and reports the outcome. */
class ConfirmReservationCoroutine(
    private val reservation: Reservation,
    private val onReservationUpdate: ((Reservation?) -> Reservation?) -> Unit,
    private val onPaymentSuccess: (AnalyticsEvent) -> Unit,
    private val onMessage: (String) -> Unit,
    private val pendingState: MutableState<String?>,
    private val insufficientFundsState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
) {
    suspend fun confirm() {
        try {
            runCatching {
                // The key may be null; it is passed to the API as it is.
                val confirmationKey = pendingState.value
                val confirmation = ApiClientProvider.apiClient().confirmReservation(
                    reservation.id,
                    confirmationKey,
                )
                // Clearing the key means the next confirm sends null unless pendingState is set
                // again.
                pendingState.value = null
                onReservationUpdate { confirmation.reservation }
                SnackbarQueue.showSuccess("\u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f")
                onPaymentSuccess(AnalyticsEvent.PaymentSuccess)
                onMessage("\u067e\u0631\u062f\u0627\u062e\u062a \u062a\u0623\u06cc\u06cc\u062f \u0634\u062f. \u0633\u0641\u0627\u0631\u0634 \u0634\u0645\u0627 \u062b\u0628\u062a \u0634\u062f.")
            }.onFailure { error ->
                // Cancellation is passed on, not reported
                if (error is CancellationException) throw error
                when (error) {
                    is ApiException -> {
                        // A NETWORK failure keeps the key, so a retry sends the same
                        // confirmationKey; every other API error discards it.
                        if (error.code != "NETWORK") {
                            pendingState.value = null
                        }
                        when (error.code) {
                            "INSUFFICIENT_FUNDS" -> {
                                insufficientFundsState.value = true
                                SnackbarQueue.showInfo("\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647 \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a. \u0645\u0647\u0644\u062a \u0631\u0632\u0631\u0648 \u0634\u0645\u0627 \u062a\u0645\u062f\u06cc\u062f \u0646\u0645\u06cc\u200c\u0634\u0648\u062f.")
                            }
                            "RESERVATION_EXPIRED" -> {
                                // No request is made here: the local reservation is copied with
                                // only its status changed, and no message is shown.
                                val expired = reservation.copy(status = ReservationStatus.EXPIRED_RELEASED)
                                onReservationUpdate { expired }
                            }
                            else -> SnackbarQueue.showError(error.userMessage())
                        }
                    }
                    else -> logException(error)
                }
            }
        } finally {
            loadingState.value = false
        }
    }
}
