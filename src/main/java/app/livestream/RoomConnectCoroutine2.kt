package app.livestream

import androidx.compose.runtime.MutableState
import io.livekit.android.room.Room
import io.livekit.android.room.track.VideoTrack
import kotlin.coroutines.cancellation.CancellationException

/**
 * Connects to the live-stream room and tracks whether video has arrived. Each failure path sets
 * [connectionState] to [VideoState.Unavailable] instead of crashing.
 */
suspend fun roomConnectCoroutine2(
    room: Room,
    url: String?,
    token: String?,
    trackState: MutableState<VideoTrack?>,
    connectionState: MutableState<VideoState>,
) {
    try {
        // A null url or token throws here and ends in Unavailable.
        room.connect(url!!, token!!)
        trackState.value = findFirstVideoTrack(room)
        connectionState.value = if (trackState.value != null) VideoState.Playing else VideoState.WaitingForVideo

        // Stay subscribed to room events (e.g. stream starts after we join).
        room.events.events.collect {
            trackState.value = findFirstVideoTrack(room)
            connectionState.value = if (trackState.value != null) VideoState.Playing else VideoState.WaitingForVideo
        }
    } catch (e: Throwable) {
        if (e is CancellationException) throw e
        // Degrade to an error state rather than crashing the screen.
        connectionState.value = VideoState.Unavailable
    }
}

/** Finds the first published remote video track, if any. */
fun findFirstVideoTrack(room: Room): VideoTrack? =
    room.remoteParticipants.values
        .flatMap { it.videoTrackPublications }
        .mapNotNull { it.second as? VideoTrack }
        .firstOrNull()
