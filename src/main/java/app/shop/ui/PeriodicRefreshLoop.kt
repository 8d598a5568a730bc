/*
 * Does nothing without emitInitial. Otherwise it refreshes once with false, then with true after
 * every positive delayMillis until cancelled.
 */
package app.shop.ui

import kotlinx.coroutines.delay

suspend fun AsyncStateHolder<*>.periodicRefreshLoop(
    emitInitial: Boolean,
    delayMillis: Long,
) {
    if (!emitInitial) {
        return
    }
    this.refresh(false)
    if (delayMillis <= 0L) {
        return
    }
    while (true) {
        delay(delayMillis)
        this.refresh(true)
    }
}
