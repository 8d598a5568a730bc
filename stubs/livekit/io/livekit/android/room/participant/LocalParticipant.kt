// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt).
package io.livekit.android.room.participant

import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

class LocalParticipant private constructor() {
    suspend fun setCameraEnabled(enabled: Boolean): Boolean = throw UnsupportedOperationException()

    suspend fun setMicrophoneEnabled(enabled: Boolean): Boolean = throw UnsupportedOperationException()

    fun getTrackPublication(source: Track.Source): TrackPublication? = throw UnsupportedOperationException()
}
