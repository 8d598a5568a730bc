/*
 * A suspend action that places a bid on an auction lot through the API client and turns the
 * outcome into Compose state changes and callbacks. On success it clears the bid range and
 * notifies onSuccess, onAccepted and onMessage. An ApiException is handled according to its label.
 * Any other error is only logged. Cancellation is rethrown, and loadingState is set to false in
 * finally on every exit path.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import app.actions.SwitchCallback
import app.api.ApiClientProvider
import app.api.ApiException
import app.dispute.ui.logException
import app.ui.components.SnackbarQueue
import app.ui.components.AnalyticsEvent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.BidBody

class PlaceBidAction(
    val lot: AuctionLot,
    val amount: Long,
    val authToken: String,
    val onSuccess: (Any) -> Unit,
    val onAccepted: (Any) -> Unit,
    val onMessage: (String) -> Unit,
    val floorIrr: Long,
    val onRefresh: () -> Unit,
    val session: ConnectionErrorState,
    val bidRangeState: MutableState<Pair<Long, Long>?>,
    val shortfallState: MutableState<Long?>,
    val insufficientState: MutableState<Boolean>,
    val verificationState: MutableState<String?>,
    val loadingState: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        try {
            val placed =
                ApiClientProvider.client().placeBid(
                    lot.id,
                    BidBody(amount),
                    authToken,
                )
            // Clears any range left behind by an earlier BID_TOO_LOW response.
            bidRangeState.value = null
            onSuccess(SwitchCallback(placed, 12))
            SnackbarQueue.showSuccess("پیشنهاد ثبت شد")
            onAccepted(AnalyticsEvent.BidAccepted)
            onMessage("پیشنهاد شما ثبت شد؛ شما بالاترین پیشنهاد را دارید")
        } catch (error: CancellationException) {
            throw error
        } catch (error: Throwable) {
            if (error is ApiException) {
                when (error.label) {
                    "UNAUTHORIZED" -> {
                        session.checkConnected()
                    }

                    "BID_TOO_LOW" -> {
                        // Fallback chain: the server's currentHighIrr, then lot.highBidIrr, then
                        // 0. If both detail values are missing, highBidIrr is 500000 and floorIrr
                        // is 520000, the range becomes Pair(500000, 520000).
                        val highIrr =
                            error.detailLong("currentHighIrr") ?: (
                                lot.highBidIrr ?: 0L
                            )
                        val minIrr = error.detailLong("minAcceptableIrr") ?: (floorIrr)
                        bidRangeState.value = Pair(highIrr, minIrr)
                        onRefresh()
                        // onSuccess receives the same high and minimum values that were just
                        // stored in bidRangeState.
                        onSuccess(LotBidUpdate(highIrr, minIrr))
                    }

                    "INSUFFICIENT_FUNDS" -> {
                        // shortfallState becomes null when the server sends no shortfallIrr.
                        // insufficientState is still set to true.
                        shortfallState.value =
                            error.detailLong("shortfallIrr")
                        insufficientState.value = true
                        SnackbarQueue.showInfo("موجودی قابل استفاده کافی نیست. پیشنهاد شما ثبت نشد.")
                    }

                    "KYC_REQUIRED",
                    "PROFILE_INCOMPLETE",
                    -> {
                        // Both setup-related labels share one branch and store the result of
                        // needsSetupInfo.
                        verificationState.value = error.needsSetupInfo()
                    }

                    else -> {
                        // Any label not listed above falls back to a generic error snackbar.
                        SnackbarQueue.showError(error.userMessage())
                    }
                }
            } else {
                // Errors that are not ApiException are logged only, and no snackbar is shown.
                logException(error)
            }
        } finally {
            loadingState.value = false
        }
    }
}
