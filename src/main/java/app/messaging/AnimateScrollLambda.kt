/*
 * Runs a 180 ms tween from the captured starting offset down to 0. Each animation frame goes to an
 * OfferActionLambda built over the float state. GestureScrollLambda.resetOffset launches it when
 * the offset is not reversed.
 */
package app.messaging

import androidx.compose.animation.core.animate
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableFloatState
import app.shop.ui.OfferActionLambda

// Animates the offset from its current value back to zero.
class AnimateScrollLambda(
    private val target: Float,
    private val animatable: MutableFloatState,
) {
    @Suppress("UNCHECKED_CAST")
    suspend operator fun invoke() {
        val spec = tween<Float>(durationMillis = 180)
        val block = OfferActionLambda(animatable, 2)
        // animate suspends until the tween ends, or throws if the launching coroutine is
        // cancelled.
        animate(
            initialValue = target,
            targetValue = 0f,
            animationSpec = spec,
            block = block as (Float, Float) -> Unit,
        )
    }
}
