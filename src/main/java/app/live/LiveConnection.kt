/*
 * Keeps one WebSocket to the live endpoint whose lifecycle follows the session's access token: a
 * non-blank token connects and a blank or null one tears everything down. All mutable fields are
 * guarded by `lock`, and `connect` must be called while holding it. Incoming messages reach
 * `events`, the socket's progress is published through `connectionState`, and `onSocketClosed`
 * schedules reconnects with backoff while `shouldReconnect` is set. Callers share channels through
 * `subscriptionCounts`.
 */
package app.live

import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket
import di.AppConfig
import session.SessionStore
import shop.besarfeh.core.network.model.AuthTokens
import shop.besarfeh.core.network.model.WsServerMsg
import kotlinx.coroutines.flow.StateFlow

// WebSocket connection with automatic reconnect and reference-counted channel subscriptions.
class LiveConnection(
    private val config: AppConfig,
    baseClient: OkHttpClient,
    internal val tokenSource: SessionStore,
    internal val scope: CoroutineScope,
) {
    /**
     * A zero read timeout and ping interval disable both, so the client neither drops an idle
     * socket nor sends pings.
     */
    private val client =
        baseClient.newBuilder()
            .readTimeout(0L, TimeUnit.MILLISECONDS)
            .pingInterval(0L, TimeUnit.MILLISECONDS)
            .build()

    internal var socket: WebSocket? = null
    internal var connectJob: Job? = null
    private var reconnectJob: Job? = null
    internal var shouldReconnect = false
    internal var reconnectAttempts = 0
    private var token: String? = null
    /**
     * Counts per channel name. It is also updated directly by LiveCollector, which must hold
     * `lock` while doing so.
     */
    val subscriptionCounts = HashMap<String, Int>()
    val lock = Any()

    /**
     * Slow collectors lose the oldest of up to 256 buffered messages instead of suspending the
     * emitter.
     */
    internal val _events = MutableSharedFlow<WsServerMsg>(
        replay = 0,
        extraBufferCapacity = 256,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val events = _events.asSharedFlow()

    internal val _connectionState = MutableStateFlow(LiveConnectionState.CLOSED)
    val connectionState = _connectionState.asStateFlow()

    init {
        // Reacts to every token emission; the teardown and the connect both run in separately
        // launched coroutines, after the lock taken here is released.
        scope.launch {
            (tokenSource.tokensFlow as StateFlow<AuthTokens?>).collect { access ->
                synchronized(lock) {
                    token = access?.accessToken
                    // Logout path: reconnecting stops, the attempt counter resets and the socket
                    // is closed with code 1000.
                    if (access?.accessToken.isNullOrBlank()) {
                        shouldReconnect = false
                        scope.launch {
                            synchronized(lock) {
                                reconnectJob?.cancel()
                                reconnectJob = null
                                connectJob?.cancel()
                                connectJob = null
                                reconnectAttempts = 0
                                socket?.close(1000, "logout")
                                socket = null
                                _connectionState.value = LiveConnectionState.CLOSED
                            }
                        }
                        return@collect
                    }
                    shouldReconnect = true
                }
                scope.launch { synchronized(lock) { connect(access?.accessToken) } }
            }
        }
    }

    internal fun onSocketClosed(webSocket: WebSocket) {
        synchronized(lock) {
            // Ignore callbacks from sockets that were already replaced.
            if (socket === webSocket) {
                connectJob?.cancel()
                socket = null
                if (!shouldReconnect) {
                    _connectionState.value = LiveConnectionState.CLOSED
                } else {
                    _connectionState.value = LiveConnectionState.RECONNECTING
                    // Exponential backoff capped at 10 seconds.
                    val delayMillis = minOf(10000L, (1L shl minOf(reconnectAttempts, 5)) * 500L)
                    reconnectAttempts++
                    reconnectJob = scope.launch {
                        delay(delayMillis)
                        synchronized(lock) {
                            connect(tokenSource.getAccessToken())
                        }
                    }
                }
            }
        }
    }

    fun open() {
        synchronized(lock) {
            shouldReconnect = true
            val currentToken = tokenSource.getAccessToken()
            // Skips reconnecting when a socket exists for the same token and the state is not
            // CLOSED.
            if (socket == null || token != currentToken || _connectionState.value == LiveConnectionState.CLOSED) {
                connect(currentToken)
            }
        }
    }

    fun forceReconnect() {
        synchronized(lock) {
            shouldReconnect = true
            reconnectAttempts = 0
            connect(tokenSource.getAccessToken())
        }
    }

    fun unsubscribe(liveId: String) {
        val channel = "live:$liveId"
        synchronized(lock) {
            // An unknown channel counts as 1, so it still triggers the unsubscribe frame and is
            // removed.
            val next = (subscriptionCounts[channel] ?: 1) - 1
            if (next <= 0) {
                subscriptionCounts.remove(channel)
                send("{\"type\":\"unsubscribe\",\"channel\":\"$channel\"}")
            } else {
                subscriptionCounts[channel] = next
            }
        }
    }

    /**
     * Drops any previous socket and pending jobs before opening a new one. When called from the
     * reconnect job itself, cancelling that job does not interrupt this non-suspending code.
     */
    internal fun connect(token: String?) {
        socket?.cancel()
        connectJob?.cancel()
        reconnectJob?.cancel()
        this.token = token
        _connectionState.value = if (reconnectAttempts > 0) {
            LiveConnectionState.RECONNECTING
        } else {
            LiveConnectionState.CONNECTING
        }
        // Rewrites the first "http" into "ws", so https becomes wss as well; a null token leaves
        // out the query.
        val base = config.liveBaseUrl.trimEnd('/').replaceFirst("http", "ws")
        val tokenQuery = token?.let { "?token=${URLEncoder.encode(it, "UTF-8")}" } ?: ""
        val url = "$base/ws$tokenQuery"
        val request = Request.Builder().url(url).build()
        socket = client.newWebSocket(request, SocketListener(this))
    }

    fun send(message: String) {
        // Messages sent in any state other than OPEN are discarded, not queued.
        if (_connectionState.value != LiveConnectionState.OPEN) return
        socket?.send(message)
    }
}
