/*
 * Sets up horizontal drag handling for a swipeable row inside a pointer-input block. invoke turns
 * the density into pixel limits and builds three handlers that share the offset state, the
 * direction flag and the coroutine scope. It then hands them to detectHorizontalDragGestures,
 * which suspends and keeps handling drags for as long as the pointer scope lives. resetOffset is
 * the shared helper for returning the offset to rest.
 */
package app.messaging

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import app.shop.ui.ThresholdCallback
import androidx.compose.foundation.gestures.detectHorizontalDragGestures
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class GestureScrollLambda(
    private val onScroll: (Float) -> Unit,
    private val animatable: MutableFloatState,
    private val reverse: Boolean,
    private val scope: CoroutineScope,
    private val dragState: MutableState<Any?>,
) {
    suspend operator fun invoke(e: PointerInputScope) {
        // Both limits scale by the density. With density 2, the swipe cap is 112 and the threshold 144.
        val swipeCap = e.density * 56f
        val threshold = e.density * 72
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
        // ScrollLambda, built with the swipe cap and the onScroll callback, handles drag end.
        // ThresholdLambda, built with the threshold, receives each horizontal movement.
        // ThresholdCallback resets the offset when a drag is cancelled.
        e.detectHorizontalDragGestures(
            onDragEnd = scrollLambda,
            onDragCancel = cb,
            onHorizontalDrag = thresholdLambda,
        )
    }

    companion object {
        // Snaps the offset to zero when reversed, otherwise animates it back.
        @JvmStatic
        fun resetOffset(
            reverse: Boolean,
            scope: CoroutineScope,
            animatable: MutableFloatState,
        ) {
            // The offset is read before launching, so the animation starts from the value held at
            // the moment of reset. A later change to the state does not move that start.
            val curFloat = animatable.floatValue
            if (reverse) {
                animatable.floatValue = 0f
            } else {
                // The animation is launched, so the caller returns at once instead of waiting 180
                // ms.
                scope.launch {
                    AnimateScrollLambda(curFloat, animatable).invoke()
                }
            }
        }
    }
}
