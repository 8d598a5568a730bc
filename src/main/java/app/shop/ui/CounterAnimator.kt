/*
 * Records each new counter value in translateX. When the value grows, it exposes the growth in
 * frameMicroDelta, bumps pulseCount and animates pendingDelta from 1 to 0, then clears the growth.
 */
package app.shop.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

/** Pulses the counter when it grows and records the growth. */
private suspend fun counterAnimator(
    badged: Long,
    pendingDelta: Animatable<Float, AnimationVector1D>,
    translateX: MutableState<Long?>,
    frameMicroDelta: MutableLongState,
    pulseCount: MutableIntState,
) {
    val prev = translateX.value
    translateX.value = badged
    // The first value (prev is null) or a value that does not increase is only recorded; for
    // example, 5 then 8 sets the delta to 3.
    if (prev != null && badged > prev) {
        frameMicroDelta.longValue = badged - prev
        pulseCount.intValue++
        pendingDelta.snapTo(1f)
        pendingDelta.animateTo(0f, tween(500))
        delay(600L)
        frameMicroDelta.longValue = 0L
    }
}
