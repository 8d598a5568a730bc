package app.seller.live

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

// Waits briefly, then publishes the trimmed input.
suspend fun delayedTrimCopy(source: MutableState<String>, target: MutableState<String>) {
    // Cancellation during the 300 ms wait leaves target unchanged. The source is read only after
    // the wait.
    delay(300L)
    target.value = source.value.trim()
}
