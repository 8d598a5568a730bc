/*
 * Sends a claim request for a First-N offer and turns the result into UI state. On success it
 * clears the earlier notice and reservation, stores the new reservation through onReserved and
 * passes a price message to onSuccess. Failures are sorted by ApiException code into a notice in
 * messageState, the closed-offer and refresh callbacks, the unauthorized handler or
 * needsSetupState, and other exceptions are only logged. Cancellation is rethrown, and
 * loadingState is reset to false on every exit.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.api.ApiClientProvider
import app.api.ApiException
import app.api.randomId
import network.JsonConfig.json as apiJson
import app.ui.util.formatAmount
import app.ui.util.formatWithSeparators
import app.dispute.ui.logException
import app.ui.components.NoticeLevel
import app.ui.components.SnackbarQueue
import java.util.concurrent.CancellationException
import kotlinx.serialization.json.JsonElement
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.Reservation

/**
 * Claims a First-N offer and reports the outcome through the given states and callbacks.
 */
class ClaimOfferCoroutine(
    private val offer: FirstNOffer,
    private val onSuccess: (String) -> Unit,
    private val onOfferClosed: () -> Unit,
    private val onRefresh: () -> Unit,
    private val offerInfo: FirstNOffer,
    private val unauthorizedHandler: UnauthorizedHandler,
    private val messageState: MutableState<Pair<NoticeLevel, String>?>,
    private val reservationState: MutableState<Reservation?>,
    private val onReserved: ((Reservation?) -> Reservation?) -> Unit,
    private val needsSetupState: MutableState<Any?>,
    private val loadingState: MutableState<Boolean>,
) {
    /**
     * Returns normally for every failure except cancellation, which propagates only after the
     * finally block has reset loadingState.
     */
    suspend fun claim() {
        try {
            runCatching {
                // The offer id comes from offer, not offerInfo, and randomId() is called anew on
                // each claim, so a repeated claim sends a different second argument.
                val reservation = ApiClientProvider.apiClient().claimOffer(
                    offer.id,
                    randomId(),
                )
                // Both states are cleared only after the call returns, so a failed claim leaves
                // the previous notice and reservation in place.
                messageState.value = null
                reservationState.value = null
                // onReserved takes an update function of the previous reservation; this one
                // ignores the previous value and replaces it with the claimed reservation.
                onReserved { reservation }
                onSuccess(
                    "\u0642\u06cc\u0645\u062a " + formatAmount(reservation.priceIrr, true) +
                        " \u0628\u0631\u0627\u06cc \u0634\u0645\u0627 \u0631\u0632\u0631\u0648 \u0634\u062f. \u067e\u06cc\u0634 \u0627\u0632 \u067e\u0627\u06cc\u0627\u0646 \u0645\u0647\u0644\u062a \u067e\u0631\u062f\u0627\u062e\u062a \u0631\u0627 \u062a\u0623\u06cc\u06cc\u062f \u06a9\u0646\u06cc\u062f.",
                )
            }.onFailure { error ->
                // Cancellation is passed on, not reported
                if (error is CancellationException) throw error
                // Only ApiException codes get user-facing handling; any other throwable is logged,
                // and the user sees nothing beyond loadingState turning false.
                when (error) {
                    is ApiException -> when (error.code) {
                        "SOLD_OUT" -> {
                            messageState.value = Pair(
                                NoticeLevel.Danger,
                                "\u0645\u0648\u062c\u0648\u062f\u06cc \u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u062a\u0645\u0627\u0645 \u0634\u062f.",
                            )
                            // SOLD_OUT both closes the offer and triggers a refresh, while the
                            // limit and not-active cases close without refreshing.
                            onOfferClosed()
                            onRefresh()
                        }
                        "UNAUTHORIZED" -> unauthorizedHandler.onUnauthorized()
                        "PER_BUYER_LIMIT" -> {
                            // The limit shown comes from offerInfo.perBuyerLimit formatted with
                            // separators, not from the error payload.
                            messageState.value = Pair(
                                NoticeLevel.Warning,
                                "\u0633\u0642\u0641 \u062e\u0631\u06cc\u062f \u0647\u0631 \u0646\u0641\u0631 " +
                                    formatWithSeparators(offerInfo.perBuyerLimit) +
                                    " \u0639\u062f\u062f \u0627\u0633\u062a \u0648 \u0628\u0647 \u0622\u0646 \u0631\u0633\u06cc\u062f\u0647\u200c\u0627\u06cc\u062f.",
                            )
                            onOfferClosed()
                        }
                        "PROFILE_INCOMPLETE", "KYC_REQUIRED" -> {
                            // Both setup codes share this branch and set no notice, so the UI
                            // reacts only to needsSetupState changing.
                            needsSetupState.value = error.needsSetupInfo()
                        }
                        "ALREADY_RESERVED" -> {
                            // Reads details["reservation"] and decodes it as a Reservation; null
                            // details, a missing key or a decode failure all give null instead of
                            // throwing.
                            val existing = (error.details?.get("reservation") as JsonElement?)?.let { element ->
                                runCatching {
                                    apiJson.decodeFromJsonElement(Reservation.serializer(), element)
                                }.getOrNull()
                            }
                            // When nothing could be decoded, the stored reservation is left
                            // unchanged, but the info notice below is still shown.
                            if (existing != null) {
                                onReserved { existing }
                            }
                            messageState.value = Pair(
                                NoticeLevel.Info,
                                "\u0634\u0645\u0627 \u0627\u0632 \u0642\u0628\u0644 \u06cc\u06a9 \u0631\u0632\u0631\u0648 \u0641\u0639\u0627\u0644 \u0628\u0631\u0627\u06cc \u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u062f\u0627\u0631\u06cc\u062f.",
                            )
                        }
                        "OFFER_NOT_ACTIVE" -> {
                            messageState.value = Pair(
                                NoticeLevel.Warning,
                                "\u0641\u0631\u0648\u0634 \u0627\u06cc\u0646 \u06a9\u0627\u0644\u0627 \u062f\u0631 \u062d\u0627\u0644 \u062d\u0627\u0636\u0631 \u0641\u0639\u0627\u0644 \u0646\u06cc\u0633\u062a.",
                            )
                            onOfferClosed()
                        }
                        else -> SnackbarQueue.showError(error.userMessage())
                    }
                    else -> logException(error)
                }
            }
        } finally {
            loadingState.value = false
        }
    }
}
