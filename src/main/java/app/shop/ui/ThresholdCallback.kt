/*
 * A no-argument callback whose behavior depends on which public constructor built it. The FloatRef
 * constructor checks a finished drag against a threshold and calls onSettled. The scope-and-state
 * constructor hands off to GestureScrollLambda.resetOffset. The private constructor stores target
 * and action as Any, and invoke casts them back by mode.
 */
package app.shop.ui

import androidx.compose.runtime.MutableFloatState
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref.FloatRef
import app.messaging.GestureScrollLambda

internal class ThresholdCallback private constructor(
    private val mode: Int,
    private val target: Any,
    private val hasRating: Boolean,
    private val action: Any,
) : () -> Unit {
    constructor(
        dragged: FloatRef,
        hasRating: Boolean,
        onSettled: (Boolean) -> Unit,
    ) : this(0, dragged, hasRating, onSettled)

    constructor(
        hasRating: Boolean,
        scope: CoroutineScope,
        state: MutableFloatState,
    ) : this(1, scope, hasRating, state)

    override fun invoke() {
        when (mode) {
            0 -> {
                val x = (target as FloatRef).element
                @Suppress("UNCHECKED_CAST")
                val onSettled = action as (Boolean) -> Unit
                // Only report once the drag has passed 28 in the direction that changes the state
                if (x < -28f && !hasRating) {
                    // Example: x = -40 with no rating calls onSettled(true), and x = 40 with a
                    // rating calls onSettled(false). x = -40 with a rating, or any x from -28 to
                    // 28, calls nothing.
                    onSettled(true)
                } else if (x > 28f && hasRating) {
                    onSettled(false)
                }
            }
            else -> GestureScrollLambda.resetOffset(hasRating, target as CoroutineScope, action as MutableFloatState)
        }
    }
}
