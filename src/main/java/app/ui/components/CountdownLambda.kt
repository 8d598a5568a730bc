package app.ui.components

import androidx.compose.runtime.MutableDoubleState
import java.time.Instant
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.dispute.ui.lastRefreshMillis

/** Keeps [remainingState] updated with the seconds left until [expiry] until it reaches zero. */
fun countdownLambda(
    expiry: String?,
    remainingState: MutableDoubleState
): suspend CoroutineScope.() -> Unit = {
    if (expiry != null) {
        // A null expiry leaves the state untouched. Blank or unparsable expiries set it to 0 and
        // stop after one pass.
        while (true) {
            // Seconds left until the expiry instant, using the corrected clock.
            val remaining = if (expiry.isNotBlank()) {
                val expiresAt = runCatching { Instant.parse(expiry).toEpochMilli() }.getOrNull()
                if (expiresAt != null) {
                    max(0.0, (expiresAt - (System.currentTimeMillis() + lastRefreshMillis)) / 1000.0)
                } else {
                    0.0
                }
            } else {
                0.0
            }
            // Written before the check, so observers always receive the final 0.
            remainingState.doubleValue = remaining
            if (remainingState.doubleValue <= 0.0) break
            // Refreshes four times a second; 1500 ms left shows 1.5.
            delay(250L)
        }
    }
}
