package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween

internal class PlaceholderFadeCoroutine(
    val startAlpha: Float?,
    val hasContent: Boolean,
    val alphaAnimatable: Animatable<Float, AnimationVector1D>,
) {
    suspend fun run() {
        // Fades in only when no start alpha is given and there is no content yet.
        if (startAlpha != null) return
        if (!hasContent) {
            // There is no snap first, so the fade continues from the current alpha and reaches 1
            // after 1200 ms.
            alphaAnimatable.animateTo(1f, tween(durationMillis = 1200, easing = LinearEasing))
        }
    }
}
