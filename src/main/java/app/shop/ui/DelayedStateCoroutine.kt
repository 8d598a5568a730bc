/*
 * Waits the given number of milliseconds, then writes the value into the Compose state.
 */
package app.shop.ui

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun delayedState(
    delayMillis: Long,
    value: Any,
    state: MutableState<Any>,
) {
    delay(delayMillis)
    state.value = value
}
