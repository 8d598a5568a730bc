package app.messaging

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.shop.ui.ThresholdCallback
import app.ui.util.ComposeUtils
import kotlinx.coroutines.launch
import w0.C_2

class GestureScrollLambda(
    private val onScroll: (Float) -> Unit,
    private val animatable: MutableFloatState,
    private val reverse: Boolean,
    private val scope: c3.c_2,
    private val dragState: MutableState<Any?>,
) {
    suspend operator fun invoke(e: C_2) {
        // Both limits scale by e.b(). With e.b() = 2, the swipe cap is 112 and the threshold 144.
        val swipeCap = e.b() * 56f
        val threshold = e.b() * 72
        val scrollLambda = ScrollLambda(
            swipeCap,
            onScroll,
            animatable,
            reverse,
            scope,
            dragState,
        )
        val thresholdLambda = ThresholdLambda(
            threshold,
            animatable,
        )
        val cb = ThresholdCallback(
            reverse,
            scope,
            animatable,
        )
        ComposeUtils.executeWithContext(
            e,
            x.E_2(
                x.e_2.f,
                thresholdLambda,
                scrollLambda,
                cb,
                null,
            )
        )
    }

    companion object {
        // Snaps the offset to zero when reversed, otherwise animates it back.
        @JvmStatic
        fun resetOffset(
            reverse: Boolean,
            scope: c3.c_2,
            animatable: MutableFloatState,
        ) {
            // Read before launching, so the animation starts from the offset at call time even if
            // it changes before the coroutine runs.
            val curFloat = animatable.floatValue
            if (reverse) {
                animatable.floatValue = 0f
            } else {
                // Launched so the caller returns at once. Cancelling scope stops the animation
                // part-way.
                scope.launch {
                    AnimateScrollLambda(curFloat, animatable).invoke()
                }
            }
        }
    }
}
