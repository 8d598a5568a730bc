package app.livestream

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import io.livekit.android.renderer.TextureViewRenderer
import io.livekit.android.room.track.VideoTrack

/**
 * Callback shared by two call sites, selected by [variant]:
 * 0 wires a [VideoTrack] to its [TextureViewRenderer] for the lifetime of the
 * effect, detaching on cleanup; any other value resets the three states when
 * invoked with `true`.
 */
class VideoTrackLambda(
    private val trackState: MutableState<Any?>,
    private val rendererState: MutableState<Any?>,
    private val enabledState: MutableState<Any?>,
    private val variant: Int,
) : (Any?) -> Any {

    override fun invoke(p1: Any?): Any {
        when (variant) {
            0 -> {
                // Variant 0 must be given a DisposableEffectScope; any other argument throws
                // ClassCastException.
                val scope = p1 as DisposableEffectScope
                val track = trackState.value as VideoTrack?
                val renderer = rendererState.value as TextureViewRenderer?
                val sink = AspectRatioSink { enabledState.value = it }
                if (track != null && renderer != null) {
                    track.addRenderer(renderer)
                    track.addRenderer(sink)
                }
                return scope.onDispose {
                    if (track != null && renderer != null) {
                        track.removeRenderer(renderer)
                        track.removeRenderer(sink)
                    }
                }
            }
            else -> {
                // Other variants must be given a Boolean; false leaves all three states as they
                // are.
                if (p1 as Boolean) {
                    trackState.value = ""
                    rendererState.value = emptyList<Any>()
                    enabledState.value = false
                }
                return Unit
            }
        }
    }
}
