// Stand-in for the LiveKit SDK (io.livekit:livekit-android), not part of the app: the classes and
// members the app calls, so that its video code runs without the SDK, whose WebRTC engine exists
// only for Android devices. A room here joins the video server's address with its token (a
// websocket that the server accepts or refuses) and publishes nothing: there is no camera, no
// microphone and no picture. On a device, the SDK replaces these files.
package io.livekit.android

import android.content.Context
import io.livekit.android.room.Room

object LiveKit {
    fun create(appContext: Context, options: RoomOptions = RoomOptions()): Room = Room()
}
