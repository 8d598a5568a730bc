/*
 * Replays a fade-in on the given Animatable. With a positive repeatCount it snaps alpha to 0 and
 * animates linearly to 1 over 600 ms, and zero or less does nothing.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class ProgressFadeCoroutine(
    val repeatCount: Int,
    val alphaAnimatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        if (repeatCount <= 0) return
        alphaAnimatable.snapTo(0f)
        alphaAnimatable.animateTo(
            targetValue = 1f,
            animationSpec = tween(durationMillis = 600, easing = LinearEasing),
        )
    }
}
