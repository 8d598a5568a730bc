// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt).
package io.livekit.android.room.track

import io.livekit.android.renderer.TextureViewRenderer

abstract class Track {
    enum class Source { CAMERA, MICROPHONE, SCREEN_SHARE, SCREEN_SHARE_AUDIO, UNKNOWN }
}

abstract class VideoTrack : Track() {
    abstract fun addRenderer(renderer: TextureViewRenderer)

    abstract fun removeRenderer(renderer: TextureViewRenderer)
}

abstract class LocalVideoTrack : VideoTrack()

class TrackPublication private constructor(val track: Track?)
