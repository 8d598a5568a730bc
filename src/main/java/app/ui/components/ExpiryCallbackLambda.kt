package app.ui.components

import androidx.compose.runtime.MutableState
import java.time.Instant
import kotlin.math.max
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.dispute.ui.lastRefreshMillis

/** Waits until [expiry] has passed, then runs the callback held in [callbackState]. */
fun expiryCallbackLambda(
    expiry: String?,
    callbackState: MutableState<(() -> Unit)?>
): suspend CoroutineScope.() -> Unit = {
    if (expiry != null) {
        // A null expiry never runs the callback. Blank or unparsable expiries count as 0 and run
        // it at once. The callback is read only when firing, so the latest value runs.
        while (true) {
            // Seconds left until the expiry instant, using the corrected clock.
            val remaining = if (expiry.isNotBlank()) {
                val expiresAt = runCatching { Instant.parse(expiry).toEpochMilli() }.getOrNull()
                if (expiresAt != null) {
                    // Clamped at 0; for example, 1500 ms left on the corrected clock gives 1.5.
                    max(0.0, (expiresAt - (System.currentTimeMillis() + lastRefreshMillis)) / 1000.0)
                } else {
                    0.0
                }
            } else {
                0.0
            }
            if (!(remaining > 0.0)) break
            delay(200L)
        }
        callbackState.value?.invoke()
    }
}
