/*
 * Suspends for as long as the caller's coroutine lives, mirroring each live event into a Compose
 * state. It opens the shared connection, registers interest in the channel by raising its
 * reference count, and releases that interest on cancellation.
 */
package app.live

import app.api.ApiClientProvider

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.WsServerMsg

// Subscribes to the live channel and writes incoming events into [latestEvent] until cancelled.
suspend fun LiveCollector(liveId: String?, latestEvent: MutableState<WsServerMsg?>) {
    val connection = ApiClientProvider.liveConnection()
    connection.open()
    if (liveId != null) {
        val channel = "live:$liveId"
        synchronized(connection.lock) {
            // Only the first subscriber sends the subscribe frame. LiveConnection.send discards it
            // unless the socket is already OPEN.
            val current = connection.subscriptionCounts[channel] ?: 0
            connection.subscriptionCounts[channel] = current + 1
            if (current == 0) {
                connection.send("{\"type\":\"subscribe\",\"channel\":\"$channel\"}")
            }
        }
    }
    try {
        // A shared flow never completes, so this returns only through cancellation, which runs the
        // `finally`. Events emitted before collection starts are not replayed.
        connection.events.collect { event -> latestEvent.value = event }
    } finally {
        if (liveId != null) {
            connection.unsubscribe(liveId)
        }
    }
}
