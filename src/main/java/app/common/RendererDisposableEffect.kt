package app.common

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.track.VideoTrack

/** Takes [renderer] off [track] when the effect leaves; nothing when either is null. */
class RendererDisposableEffect(
    private val track: VideoTrack?,
    private val renderer: TextureViewRenderer?,
    scope: DisposableEffectScope,
) : DisposableEffectResult {
    override fun dispose() {
        if (track != null && renderer != null) track.removeRenderer(renderer)
    }
}
