/*
 * Sends a JSON ping under the connection's lock every 20 seconds until the coroutine is cancelled.
 */
package app.live

import kotlinx.coroutines.delay

suspend fun pingLoop(scope: LiveConnection) {
    while (true) {
        delay(20000L)
        synchronized(scope.lock) {
            scope.send("{\"type\":\"ping\"}")
        }
    }
}
