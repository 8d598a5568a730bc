// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt): the local camera and
// microphone, switched on and off. A camera that is on publishes a video track with no picture.
package io.livekit.android.room.participant

import io.livekit.android.room.track.LocalVideoTrack
import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

class LocalParticipant internal constructor() {
    private val enabled = mutableSetOf<Track.Source>()
    private val camera = TrackPublication(LocalVideoTrack())

    suspend fun setCameraEnabled(enabled: Boolean): Boolean = set(Track.Source.CAMERA, enabled)

    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean = set(Track.Source.MICROPHONE, enabled)

    fun getTrackPublication(source: Track.Source): TrackPublication? =
        camera.takeIf { source == Track.Source.CAMERA && source in enabled }

    private fun set(source: Track.Source, on: Boolean): Boolean {
        if (on) enabled += source else enabled -= source
        return true
    }
}
