// Stand-in for the LiveKit SDK (see io/livekit/android/LiveKit.kt).
package io.livekit.android.renderer

import android.content.Context
import android.view.TextureView

class TextureViewRenderer(context: Context) : TextureView(context) {
    fun release() {}
}
