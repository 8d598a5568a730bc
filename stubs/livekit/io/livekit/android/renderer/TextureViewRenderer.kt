// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt): a view that shows video frames.
// No frames come, so it draws nothing and the app's video area shows through.
package io.livekit.android.renderer

import android.content.Context
import android.view.TextureView
import livekit.org.webrtc.RendererCommon
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

class TextureViewRenderer(context: Context) : TextureView(context), VideoSink {
    override fun onFrame(frame: VideoFrame) {}

    fun setMirror(mirror: Boolean) {}

    fun setScalingType(scalingType: RendererCommon.ScalingType) {}

    fun release() {}
}
