package app.live2

import androidx.compose.runtime.State
import kotlinx.coroutines.delay
import shop.besarfeh.core.network.model.AuctionLot

/** Fires a callback shortly after an expired auction lot's countdown reaches zero. */
class DelayedLotCallback(
    private val lot: AuctionLot?,
    private val onExpired: () -> Unit,
    private val remainingState: State<Double>,
) {
    suspend fun run() {
        val current = lot
        // Remaining time is read once; if still positive, this returns at once without waiting.
        if (current != null && remainingState.value <= 0) {
            // Cancelling during this pause means onExpired never fires.
            delay(2_000)
            onExpired()
        }
    }
}
