/*
 * Builds a pointer-input block that runs onClick on each double tap and then increments
 * pressedState.
 */
package app.ui.components

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Single taps trigger nothing here. onClick always runs before the count grows.
 */
fun pressScaleResetLambda(
    onClick: () -> Unit,
    pressedState: MutableIntState
): suspend PointerInputScope.() -> Unit = {
    detectTapGestures(
        onDoubleTap = {
            onClick()
            pressedState.intValue++
        }
    )
}
