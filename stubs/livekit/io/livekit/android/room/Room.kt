// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt): a room that joins the video
// server at the url with the token and stays joined until it is left or the server drops it. No
// one else publishes in it, so it has no remote participants.
package io.livekit.android.room

import io.livekit.android.events.EventListenable
import io.livekit.android.events.RoomEvent
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.participant.RemoteParticipant
import java.net.URLEncoder
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

class Room internal constructor() {
    val localParticipant = LocalParticipant()
    val remoteParticipants: Map<String, RemoteParticipant> = emptyMap()
    private val flow = MutableSharedFlow<RoomEvent>(extraBufferCapacity = 8)
    val events = EventListenable(flow)
    private var socket: WebSocket? = null

    /** Joins the room; throws when the server refuses the token or cannot be reached. */
    suspend fun connect(url: String, token: String) {
        val request = Request.Builder().url(url + "?access_token=" + URLEncoder.encode(token, "UTF-8")).build()
        suspendCancellableCoroutine { cont ->
            socket = client.newWebSocket(request, object : WebSocketListener() {
                override fun onOpen(webSocket: WebSocket, response: Response) = cont.resume(Unit)
                override fun onClosing(webSocket: WebSocket, code: Int, reason: String) { webSocket.close(1000, null) }
                override fun onClosed(webSocket: WebSocket, code: Int, reason: String) { flow.tryEmit(RoomEvent.Disconnected) }
                override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
                    if (cont.isActive) cont.resumeWithException(t) else flow.tryEmit(RoomEvent.Disconnected)
                }
            })
            cont.invokeOnCancellation { disconnect() }
        }
    }

    fun disconnect() {
        socket?.close(1000, null)
        socket = null
    }

    fun release() = disconnect()

    /** There is no picture to draw, so the renderer needs nothing. */
    fun initVideoRenderer(viewRenderer: TextureViewRenderer) {}

    private companion object {
        val client = OkHttpClient()
    }
}
