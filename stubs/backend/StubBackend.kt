// Stand-in for the app's backend: the server (REST under /v1/, websocket at /v1/ws) on okhttp's
// MockWebServer, answering from the in-memory StubState. Not part of the app.
package stubs

import java.net.InetAddress
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import kotlinx.serialization.SerializationException
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.JsonConfig
import okhttp3.HttpUrl
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.Pong
import shop.besarfeh.core.network.model.WsServerMsg

val json = JsonConfig.json

/** One answer: a JSON body, or raw bytes (media, the gateway page). */
class Out(val code: Int, val body: String, val type: String = "application/json", val bytes: ByteArray? = null)

inline fun <reified T> ok(value: T, code: Int = 200) = Out(code, json.encodeToString(value))
fun done() = Out(200, "{}")

/** The request as a handler sees it: path captures, query, body and the caller. */
class Ctx(val st: StubState, val req: RecordedRequest, val url: HttpUrl, val args: List<String>) {
    val raw: String = req.body.clone().readUtf8()
    private val token = req.getHeader("Authorization")?.removePrefix("Bearer ")?.trim()?.ifEmpty { null }
    /** The caller, or null when no token was sent; a sent token that is unknown or expired is a 401 (the auth routes never ask). */
    val user: User? by lazy { token?.let { st.userForAccess(it) ?: fail(401, "UNAUTHORIZED", "نشست شما منقضی شده است.") } }
    fun me(): User = user ?: fail(401, "UNAUTHORIZED", "ابتدا وارد شوید.")
    fun arg(i: Int = 0) = args[i]
    fun q(name: String): String? = url.queryParameter(name)?.takeIf { it.isNotBlank() }
    inline fun <reified T> body(): T = try {
        json.decodeFromString<T>(raw.ifBlank { "{}" })
    } catch (e: SerializationException) {
        fail(400, "VALIDATION", "درخواست نامعتبر است.", "error" to e.message)
    } catch (e: IllegalArgumentException) {
        fail(400, "VALIDATION", "درخواست نامعتبر است.", "error" to e.message)
    }
}

class Route(val method: String, val parts: List<String>, val auth: Boolean, val handler: Ctx.() -> Out) {
    val captures = parts.count { it.startsWith("{") }
    fun match(m: String, segs: List<String>): List<String>? {
        if (m != method || segs.size != parts.size) return null
        val args = ArrayList<String>()
        for (i in parts.indices) when {
            parts[i].startsWith("{") -> args += segs[i]
            parts[i] != segs[i] -> return null
        }
        return args
    }
}

class Routes {
    val all = ArrayList<Route>()
    private fun add(m: String, path: String, auth: Boolean, h: Ctx.() -> Out) {
        all += Route(m, path.split('/'), auth, h)
        all.sortBy { it.captures }
    }
    fun get(path: String, auth: Boolean = true, h: Ctx.() -> Out) = add("GET", path, auth, h)
    fun post(path: String, auth: Boolean = true, h: Ctx.() -> Out) = add("POST", path, auth, h)
    fun put(path: String, auth: Boolean = true, h: Ctx.() -> Out) = add("PUT", path, auth, h)
    fun patch(path: String, auth: Boolean = true, h: Ctx.() -> Out) = add("PATCH", path, auth, h)
    fun delete(path: String, auth: Boolean = true, h: Ctx.() -> Out) = add("DELETE", path, auth, h)
}

/**
 * The backend stand-in. Starts on loopback at [port] (0 = a free one). [apiUrl] is the REST base
 * (`<url>/v1/`), the socket is at `<url>/v1/ws?token=`; [state] is the live in-memory state.
 */
class StubBackend(
    port: Int = 0,
    accessTtlSec: Long = System.getProperty("stubs.accessTtlSec")?.toLongOrNull() ?: 900,
    seedJson: String? = null,
) {
    val state = StubState(accessTtlSec)
    val server = MockWebServer()
    private val routes = Routes().apply { accountRoutes(); catalogRoutes(); liveRoutes(); orderRoutes(); walletRoutes(); messagingRoutes(); sellerRoutes() }
    private val ticker = Executors.newSingleThreadScheduledExecutor { r -> Thread(r, "stub-tick").apply { isDaemon = true } }

    init {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = handle(request)
        }
        server.start(InetAddress.getByName("127.0.0.1"), port)
        state.baseUrl = "http://127.0.0.1:${server.port}/"
        state.load(seedJson ?: readSeed())
        ticker.scheduleWithFixedDelay({ runCatching { synchronized(state) { state.tick() } } }, 250, 250, TimeUnit.MILLISECONDS)
    }

    /** `http://127.0.0.1:<port>/` */
    val url: String get() = state.baseUrl
    val apiUrl: String get() = url + "v1/"
    val wsUrl: String get() = url.replaceFirst("http", "ws") + "v1/ws"

    /** Points the app (di.AppConfig) at this server. */
    fun useForApp(): StubBackend = apply {
        System.setProperty("besarfeh.api", apiUrl)
        System.setProperty("besarfeh.live", apiUrl)
        System.setProperty("besarfeh.update", apiUrl + "app/update")
    }

    fun stop() {
        ticker.shutdownNow()
        synchronized(state) { state.hub.closeAll() }
        server.shutdown()
    }

    private fun handle(request: RecordedRequest): MockResponse {
        val url = request.requestUrl ?: return MockResponse().setResponseCode(400)
        val segs = url.pathSegments.filter { it.isNotEmpty() }
        if (segs.firstOrNull() != "v1") return gatewayOrMissing(segs, url)
        val path = segs.drop(1)
        if (path == listOf("ws")) return socket(url.queryParameter("token"))
        if (path.size == 2 && path[0] == "video") return video(path[1], url.queryParameter("access_token"))
        val out = synchronized(state) {
            try {
                state.tick()
                val method = request.method ?: "GET"
                var args: List<String>? = null
                val route = routes.all.firstOrNull { r -> r.match(method, path)?.also { args = it } != null }
                    ?: fail(404, "NOT_FOUND", "مسیر یافت نشد.")
                val ctx = Ctx(state, request, url, args!!)
                if (route.auth) ctx.me()
                val key = request.getHeader("Idempotency-Key")
                val memo = key?.let { "${ctx.user?.id}|$method|${path.joinToString("/")}|$it" }
                memo?.let { state.idempotent[it] } ?: route.handler(ctx).also { if (memo != null && it.code < 300) state.idempotent[memo] = it }
            } catch (e: ApiError) {
                Out(e.status, json.encodeToString(JsonObject(buildMap {
                    put("code", kotlinx.serialization.json.JsonPrimitive(e.code))
                    put("message", kotlinx.serialization.json.JsonPrimitive(e.message))
                    e.details?.let { put("details", it) }
                })))
            }
        }
        val resp = MockResponse().setResponseCode(out.code).setHeader("Content-Type", out.type)
        return if (out.bytes != null) resp.setBody(Buffer().write(out.bytes)) else resp.setBody(out.body)
    }

    /** The bank gateway page a top-up's redirectUrl opens (see StubState.BillingGateway). */
    private fun gatewayOrMissing(segs: List<String>, url: HttpUrl): MockResponse {
        if (segs.size == 2 && segs[0] == "gateway") {
            val page = synchronized(state) { state.gatewayVisit(segs[1], url.queryParameter("cancel") != null) }
            if (page != null) return MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody(page)
        }
        return MockResponse().setResponseCode(404)
    }

    private fun socket(token: String?): MockResponse {
        val user = synchronized(state) { token?.let { state.userForAccess(it) } }
            ?: return MockResponse().setResponseCode(401).setBody("""{"code":"UNAUTHORIZED","message":"invalid token"}""")
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var conn: Hub.Conn? = null
            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(state) {
                conn = state.hub.open(user.id, webSocket)
                state.hub.send(conn!!, WsServerMsg.Hello(state.ts()))
            }
            override fun onMessage(webSocket: WebSocket, text: String) = synchronized(state) {
                val c = conn ?: return@synchronized
                val msg = runCatching { json.parseToJsonElement(text).jsonObject }.getOrNull() ?: return@synchronized
                val channel = msg["channel"]?.jsonPrimitive?.content
                when (msg["type"]?.jsonPrimitive?.content) {
                    "ping" -> state.hub.send(c, Pong(state.ts()))
                    "subscribe" -> if (channel != null) state.subscribe(c, channel)
                    "unsubscribe" -> if (channel != null) state.unsubscribe(c, channel)
                    "dm.typing" -> msg["conversationId"]?.jsonPrimitive?.content?.let { state.typing(user.id, it) }
                }
            }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone()
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()
            private fun gone() = synchronized(state) { conn?.let { state.dropConn(it) }; Unit }
        })
    }

    /**
     * The video room of a live (`<url>/v1/video/<id>?access_token=`, what VideoCreds hand out), where
     * the app's LiveKit stand-in connects: open while the live is on air and the token is its video
     * token; [StubState.videoRooms] lists the live of each open connection.
     */
    private fun video(liveId: String, token: String?): MockResponse {
        val ok = synchronized(state) { state.lives[liveId]?.let { it.status == LiveStatus.LIVE && it.video == token } == true }
        if (!ok) return MockResponse().setResponseCode(401)
        return MockResponse().withWebSocketUpgrade(object : WebSocketListener() {
            var open = false
            override fun onOpen(webSocket: WebSocket, response: Response) = synchronized(state) { open = true; state.videoRooms += liveId }
            override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
            override fun onClosed(webSocket: WebSocket, code: Int, reason: String) = gone()
            override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) = gone()
            private fun gone() = synchronized(state) { if (open) state.videoRooms -= liveId; open = false }
        })
    }

    private fun readSeed(): String =
        System.getProperty("stubs.seed")?.let { java.io.File(it).readText() }
            ?: StubBackend::class.java.getResource("/stubs/seed.json")?.readText()
            ?: java.io.File("stubs/backend/seed.json").readText()
}

/** Runs the stand-in on its own: `-Dstubs.port=8080` picks the port (default: a free one). */
fun main() {
    val backend = StubBackend(System.getProperty("stubs.port")?.toIntOrNull() ?: 0)
    println("Stub backend: ${backend.apiUrl}  (socket ${backend.wsUrl}?token=)")
    println("Point the app at it: -Dbesarfeh.api=${backend.apiUrl} -Dbesarfeh.live=${backend.apiUrl}")
    println("Seed logins (OTP code comes back as devCode): " + synchronized(backend.state) { backend.state.users.values.joinToString { it.phone } })
    Runtime.getRuntime().addShutdownHook(Thread { backend.stop() })
    Thread.currentThread().join()
}
