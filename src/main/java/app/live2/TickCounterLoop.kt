/*
 * Waits one second, then adds one to the counter each second until its coroutine is cancelled.
 */
package app.live2

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

/** Increments [counter] once per second. */
class TickCounterLoop(
    private val counter: MutableIntState,
) {
    suspend fun run() {
        delay(1_000)
        while (true) {
            counter.intValue = counter.intValue + 1
            delay(1_000)
        }
    }
}
