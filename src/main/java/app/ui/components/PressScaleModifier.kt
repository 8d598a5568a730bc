/*
 * Turns a click handler into a modifier that shrinks content to 98% while it is pressed and also
 * handles the click. scaleClickable wraps pressScaleModifier in composed, so each use site
 * remembers its own interaction source and animation. One source feeds both press detection and
 * clickable, which ties the scale to real presses.
 */
package app.ui.components

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.Role
import app.ui.components.prefersReducedMotion

/**
 * Makes the content clickable and scales it down slightly while it is pressed,
 * unless reduced motion is preferred.
 */
fun Modifier.scaleClickable(
    onClick: () -> Unit
): Modifier = composed(factory = pressScaleModifier(Role.Button, onClick, true))

/**
 * Must run inside composed, because it calls remember and composable state readers. The scale
 * animates over 120 ms toward 0.98 while pressed and back to 1 on release. With reduced motion the
 * target stays 1, but the click still works.
 */
fun pressScaleModifier(
    role: Role,
    onClick: () -> Unit,
    enabled: Boolean
): @Composable Modifier.() -> Modifier = {
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val reduceMotion = prefersReducedMotion()
    val scale by animateFloatAsState(
        targetValue = if (isPressed && !reduceMotion) 0.98f else 1f,
        animationSpec = tween(durationMillis = 120),
        label = "press"
    )
    graphicsLayer {
        // scale is read inside the layer block, so each animation frame updates the layer without
        // recomposing this modifier.
        scaleX = scale
        scaleY = scale
    }.clickable(
        interactionSource = interactionSource,
        indication = LocalIndication.current,
        enabled = enabled,
        role = role,
        onClick = onClick
    )
}
