package app.shop.ui

import androidx.compose.runtime.MutableState
import app.dispute.ui.secondsUntil
import kotlinx.coroutines.delay

/** Polls until the listing is at most ten seconds away, then fires the gate callback if it is still ahead. */
private suspend fun priceWatchLoop(
    pendingStart: Boolean,
    listingState: String?,
    gatePassed: MutableState<Any?>,
) {
    if (!pendingStart || listingState == null) return
    // This checks every 250 ms, so the loop exits within a quarter second of the ten-second mark.
    while (secondsUntil(listingState) > 10.0) {
        delay(250L)
    }
    // The gate is skipped if the moment passed while waiting.
    if (secondsUntil(listingState) > 0.0) {
        (gatePassed.value as Function0<*>).invoke()
    }
}
