/*
 * Shows a viewer's video of a live stream through a LiveKit room and Compose state. The room is
 * created once per url and token pair. Every other piece of state is keyed on that room, so a new
 * url or token resets the track, status, renderer view and aspect ratio together. Effects connect
 * the room, tie the track to the renderer and pass each status change on. The video view exists
 * only while both a room and a track are present.
 */
package app.livestream

import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import app.flowstate.DispatchLambda
import io.livekit.android.LiveKit
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.track.VideoTrack
import kotlinx.coroutines.CoroutineScope

/**
 * A viewer's video of a live: joins the room at [url] with [token] (roomConnectCoroutine2), shows
 * the first remote video track at its aspect ratio, tells [onStatus] where the video stands, and
 * leaves the room with the screen. Without a track nothing is drawn, so what lies under shows.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun RemoteVideo(url: String?, token: String?, modifier: Modifier, onStatus: (VideoState) -> Unit) {
    val context = LocalContext.current
    // runCatching turns a failing LiveKit.create into null. A null room skips both room effects,
    // and the status stays Unavailable.
    val room = remember(url, token) { runCatching { LiveKit.create(context.applicationContext) }.getOrNull() }
    val track: MutableState<VideoTrack?> = remember(room) { mutableStateOf(null) }
    // The starting status is Unavailable without a room, and WaitingForVideo otherwise. It stays
    // that way until the connect coroutine, which is handed this state, writes another value.
    val status = remember(room) { mutableStateOf(if (room == null) VideoState.Unavailable else VideoState.WaitingForVideo) }
    val renderer: MutableState<TextureViewRenderer?> = remember(room) { mutableStateOf(null) }
    val aspectRatio: MutableState<Float> = remember(room) { mutableStateOf(0f) }
    // rememberUpdatedState lets the status effect call the newest onStatus without being
    // relaunched when the caller passes a new lambda.
    val notify = rememberUpdatedState(onStatus)
    if (room != null) {
        LaunchedEffect(room) { roomConnectCoroutine2(room, url, token, track, status) }
        DisposableEffect(room, effect = DisposableEffectFactory(room, 1) as DisposableEffectScope.() -> DisposableEffectResult)
    }
    // Keyed on both the track and the renderer view, so the effect runs again when either one
    // arrives or changes. The renderer is null until the AndroidView factory runs.
    DisposableEffect(
        track.value, renderer.value,
        effect = VideoTrackLambda(track.let { it as MutableState<Any?> }, renderer.let { it as MutableState<Any?> }, aspectRatio.let { it as MutableState<Any?> }, 0) as DisposableEffectScope.() -> DisposableEffectResult,
    )
    // Relaunched for each new status value.
    LaunchedEffect(status.value, block = ValueNotifyCoroutine(notify as MutableState<*>, status, null) as suspend CoroutineScope.() -> Unit)
    // The view is composed only with both a room and a track. Its factory stores the view in
    // renderer, which restarts the track effect above. A ratio of 0, the starting value, leaves
    // the caller's modifier unchanged.
    if (room != null && track.value != null) {
        AndroidView(
            factory = { TextureViewRenderer(it).also { view -> room.initVideoRenderer(view); renderer.value = view } },
            modifier = if (aspectRatio.value > 0f) modifier.aspectRatio(aspectRatio.value) else modifier,
            onRelease = DispatchLambda(21) as (TextureViewRenderer) -> Unit,
        )
    }
}
