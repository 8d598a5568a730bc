// Stand-in for the WebRTC classes of the LiveKit SDK (see io/livekit/android/LiveKit.kt): where
// frames go, what a frame is, and how a renderer scales them. No frame is ever made here.
package livekit.org.webrtc

fun interface VideoSink {
    fun onFrame(frame: VideoFrame)
}

class VideoFrame private constructor(val rotatedWidth: Int, val rotatedHeight: Int)

object RendererCommon {
    enum class ScalingType { SCALE_ASPECT_FILL }
}
