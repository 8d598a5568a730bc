/*
 * Handles OkHttp WebSocket callbacks for a LiveConnection. Incoming text is decoded into a
 * WsServerMsg, and any server time it carries updates the clock offset kept in lastRefreshMillis.
 * The message is then emitted to the connection's event flow. Opening resets reconnect attempts,
 * marks the state OPEN, resubscribes each counted channel and restarts the ping loop, all under
 * the connection's lock. Closing and failure both hand the socket to onSocketClosed.
 */
package app.live

import android.util.Log
import network.JsonConfig
import app.dispute.ui.lastRefreshMillis
import java.time.Instant
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import shop.besarfeh.core.network.model.LotUpdate
import shop.besarfeh.core.network.model.OfferUpdate
import shop.besarfeh.core.network.model.Pong
import shop.besarfeh.core.network.model.WsServerMsg

class SocketListener(val scope: LiveConnection) : WebSocketListener() {

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        // Answers the peer's close with normal-closure code 1000 so that the handshake can finish.
        webSocket.close(1000, null)
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope.onSocketClosed(webSocket)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.d("Realtime", "ws failure: ${t.message}")
        scope.onSocketClosed(webSocket)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val parsedMsgResult = runCatching {
            JsonConfig.json.decodeFromString(WsServerMsg.Companion.serializer(), text)
        }
        // Text that fails to decode is dropped without emitting anything.
        val msg = parsedMsgResult.getOrNull() as? WsServerMsg ?: return
        val serverTime = when (msg) {
            is WsServerMsg.Hello -> msg.serverTime
            is Pong -> msg.serverTime
            is WsServerMsg.LiveState -> msg.serverTime
            is LotUpdate -> msg.serverTime
            is OfferUpdate -> msg.serverTime
            else -> null
        }
        
        if (serverTime != null && !serverTime.isBlank()) {
            // A timestamp that Instant cannot parse is ignored and leaves the previous offset in
            // place.
            val millis = runCatching { Instant.parse(serverTime).toEpochMilli() }.getOrNull()
            if (millis != null) {
                // Stores the server-minus-local offset: a server clock 1500 ms ahead gives 1500.
                lastRefreshMillis = millis - System.currentTimeMillis()
            }
        }
        scope._events.tryEmit(msg)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(scope.lock) {
            // A callback from a socket that has since been replaced changes nothing.
            if (scope.socket != webSocket) return
            scope.reconnectAttempts = 0
            scope._connectionState.value = LiveConnectionState.OPEN
            for (channel in scope.subscriptionCounts.keys) {
                scope.send("{\"type\":\"subscribe\",\"channel\":\"$channel\"}")
            }
            // Cancels the previous ping loop so that only one runs per open socket.
            scope.connectJob?.cancel(null)
            scope.connectJob = scope.scope.launch { pingLoop(scope) }
        }
    }
}
