package app.messaging

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputChange
import kotlin.math.abs
import kotlinx.coroutines.CoroutineScope

/** GestureScrollLambda's drag: moves the offset in [animatable] by each drag, at most [threshold] either way. */
class ThresholdLambda(
    private val threshold: Float,
    private val animatable: MutableFloatState,
) : (PointerInputChange, Float) -> Unit {
    override fun invoke(change: PointerInputChange, dragAmount: Float) {
        change.consume()
        animatable.floatValue = (animatable.floatValue + dragAmount).coerceIn(-threshold, threshold)
    }
}

/**
 * GestureScrollLambda's drag end: an offset of at least [swipeCap] either way goes to [onScroll];
 * then the drag's state in [dragState] is cleared and the offset goes back to zero.
 */
class ScrollLambda(
    private val swipeCap: Float,
    private val onScroll: (Float) -> Unit,
    private val animatable: MutableFloatState,
    private val reverse: Boolean,
    private val scope: CoroutineScope,
    private val dragState: MutableState<Any?>,
) : () -> Unit {
    override fun invoke() {
        val offset = animatable.floatValue
        if (abs(offset) >= swipeCap) onScroll(offset)
        dragState.value = null
        GestureScrollLambda.resetOffset(reverse, scope, animatable)
    }
}
