// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt): tracks carry no frames, so a
// renderer added to one is never drawn to.
package io.livekit.android.room.track

import livekit.org.webrtc.VideoSink

abstract class Track {
    enum class Source { CAMERA, MICROPHONE }
}

open class VideoTrack internal constructor() : Track() {
    fun addRenderer(renderer: VideoSink) {}

    fun removeRenderer(renderer: VideoSink) {}
}

class LocalVideoTrack internal constructor() : VideoTrack() {
    /** There is no camera to turn. */
    fun switchCamera(deviceId: String? = null, position: CameraPosition? = null) {}
}

enum class CameraPosition { FRONT, BACK }

class TrackPublication internal constructor(val track: Track?)
