/*
 * Flips the local camera, mirrors the new flag into the shared state and exposes the camera track
 * only while enabled; runCatching swallows any exception.
 */
package app.livestream

import androidx.compose.runtime.MutableState
import io.livekit.android.room.participant.LocalParticipant
import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track

suspend fun toggleCamera(
    state: RoomViewState,
    participant: LocalParticipant,
    videoTrack: MutableState<LocalVideoTrack?>,
) {
    runCatching {
        val enable = !state.cameraEnabled.value
        participant.setCameraEnabled(enable)
        // The flag changes only after setCameraEnabled returns, so a throwing call leaves state
        // untouched.
        state.cameraEnabled.value = enable
        videoTrack.value =
            if (enable) {
                participant
                    .getTrackPublication(Track.Source.CAMERA)
                    ?.track as? LocalVideoTrack
            } else {
                null
            }
    }
}
