package app.live

import android.util.Log
import app.api.ServiceHolder
import app.dispute.ui.lastRefreshMillis
import app.text2.StringUtils
import java.time.Instant
import kotlinx.coroutines.launch
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import shop.besarfeh.core.network.model.WsServerMsg

class SocketListener(val scope: LiveConnection) : WebSocketListener() {

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope.handleSocketClosed(webSocket as B3.g_2)
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        Log.d("Realtime", "ws failure: ${t.message}")
        scope.handleSocketClosed(webSocket as B3.g_2)
    }

    override fun onMessage(webSocket: WebSocket, text: String) {
        val parsedMsgResult = runCatching {
            ServiceHolder.getApiService().decode(text, WsServerMsg.Companion.serializer())
        }
        // Messages that fail to decode are dropped without emitting anything.
        val msg = parsedMsgResult.getOrNull() as? WsServerMsg ?: return
        val serverTime = when (msg) {
            is WsServerMsg.Hello -> msg.serverTime
            is WsServerMsg.Pong -> msg.serverTime
            is WsServerMsg.LiveState -> msg.serverTime
            is WsServerMsg.LotUpdate -> msg.serverTime
            is WsServerMsg.OfferUpdate -> msg.serverTime
            else -> null
        }
        
        if (serverTime != null && !StringUtils.isBlank(serverTime)) {
            // An unparseable timestamp leaves the stored offset unchanged.
            val millis = runCatching { Instant.parse(serverTime).toEpochMilli() }.getOrNull()
            if (millis != null) {
                // Stores server time minus local time in ms. A server running 1500 ms ahead gives
                // 1500.
                lastRefreshMillis = millis - System.currentTimeMillis()
            }
        }
        scope.events.tryEmit(msg)
    }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        synchronized(scope.lock) {
            // Opens from a replaced socket are ignored.
            if (scope.socket != webSocket) return
            scope.reconnectAttempts = 0
            scope.connectionState.f(null, ConnectionState.OPEN)
            // Every tracked channel is resubscribed on each open, which restores subscriptions
            // after a reconnect.
            for (channel in scope.subscriptionCounts.keys) {
                scope.send("{\"type\":\"subscribe\",\"channel\":\"$channel\"}")
            }
            // The previous job is cancelled first, so only one ping loop runs per connection.
            scope.connectJob?.cancel(null)
            scope.connectJob = scope.scope.launch { pingLoop(scope) }
        }
    }
}
