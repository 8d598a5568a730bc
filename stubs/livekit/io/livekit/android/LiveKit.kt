// Stand-in for the LiveKit SDK (io.livekit:livekit-android), not part of the app: the classes and
// members the app calls, so that the app compiles without the SDK. Its WebRTC engine exists only
// for Android devices, so create() fails here as the SDK itself fails off a device; the app then
// shows its video area without video. Replace these files by the SDK to stream from a device.
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room

object LiveKit {
    fun create(appContext: Context, options: RoomOptions = RoomOptions()): Room =
        throw UnsupportedOperationException("LiveKit stand-in: no WebRTC engine in this build")
}
