// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt): another publisher of the room.
// No room of the stand-in has one.
package io.livekit.android.room.participant

import io.livekit.android.room.track.Track
import io.livekit.android.room.track.TrackPublication

class RemoteParticipant private constructor() {
    val videoTrackPublications: List<Pair<TrackPublication, Track?>> = emptyList()
}
