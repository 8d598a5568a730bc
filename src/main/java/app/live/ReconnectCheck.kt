/*
 * After the given delay, reconnects with a fresh access token, but only when reconnection is
 * wanted and no socket exists.
 */
package app.live

import kotlinx.coroutines.delay

suspend fun reconnectCheck(delay: Long, scope: LiveConnection) {
    delay(delay)
    synchronized(scope.lock) {
        if (scope.shouldReconnect && scope.socket == null) {
            val token = scope.tokenSource.getAccessToken()
            scope.connect(token)
        }
    }
}
