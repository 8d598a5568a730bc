/*
 * Turns each incoming video frame into a width-to-height ratio and reports only changes to the
 * callback, posted to the main looper so the callback never runs on the frame thread.
 */
package app.livestream

import android.os.Handler
import android.os.Looper
import livekit.org.webrtc.VideoFrame
import livekit.org.webrtc.VideoSink

internal class AspectRatioSink(
    @JvmField val callback: (Float) -> Any?,
) : VideoSink {
    private var aspectRatio = 0f
    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onFrame(frame: VideoFrame) {
        val height = frame.rotatedHeight
        if (height <= 0) return
        // Rotated sizes are used, so a 1280x720 frame rotated 90 degrees gives 720 / 1280 =
        // 0.5625.
        val ratio = frame.rotatedWidth.toFloat() / height
        if (ratio != aspectRatio) {
            aspectRatio = ratio
            // Report the new ratio on the main thread.
            mainHandler.post(FloatCallbackRunnable(this, ratio))
        }
    }
}
