/*
 * Collects small Compose pieces for progress, tap feedback, loading and accessibility. Each
 * animated piece checks prefersReducedMotion and then skips drawing, holds a still value or drops
 * its scaling. Animatable values are remembered per call site and driven from LaunchedEffect, so
 * when an animation restarts depends on that effect's key.
 */
package app.ui.components

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.dp
import app.ui.components.prefersReducedMotion

object UiComponents {
    @JvmField
    val colors = listOf(
        Color(0xFFFFB400),
        Color(0xFFED4956),
        Color(0xFF0095F6),
        Color(0xFFFEDA75),
        Color(0xFFD62976)
    )

    /** A ring [size] dp wide, filled to [progress] (0 to 1) in the accent colour. */
    @Composable
    @JvmStatic
    fun progressIndicator(progress: Float, size: Int, modifier: Modifier) {
        androidx.compose.material3.CircularProgressIndicator(progress = { progress }, modifier = modifier.size(size.dp), color = appColors().accent)
    }

    /** Plays a short pop-in and fade-out burst each time [count] changes to a positive value. */
    @Composable
    @JvmStatic
    fun progressIndicator(count: Int, modifier: Modifier) {
        // The icon's layout size before any layer scaling.
        val size = 88.dp
        val reduceMotion = prefersReducedMotion()
        val progress = remember { Animatable(1f) }
        // Keyed on count, so each new positive count, including one present at first composition,
        // restarts the burst from 0. A change to zero or below cancels a running burst, and
        // nothing is drawn.
        LaunchedEffect(count) {
            if (count > 0) {
                progress.snapTo(0f)
                progress.animateTo(1f)
            }
        }
        val animatedRatio = progress.value
        // The Animatable starts at 1, so nothing shows until the effect snaps it to 0, and the
        // burst disappears once it reaches 1 again.
        val hasDash = (count > 0) && (animatedRatio < 1f)
        if (!hasDash) return

        // Grows to 1.2x during the first 30%, settles back to 1x by 50%.
        val lineLength = if (reduceMotion) {
            1f
        } else if (animatedRatio < 0.3f) {
            // Starts at 0.6. For example, ratio 0.15 gives 0.6 + 0.5 × 0.6 = 0.9.
            0.6f + (animatedRatio / 0.3f) * 0.6f
        } else {
            // At ratio 0.4 this gives 1.2 − 0.5 × 0.2 = 1.1. From 0.5 on, the clamp holds it at 1.
            1.2f - (((animatedRatio - 0.3f) / 0.2f).coerceIn(0f, 1f) * 0.2f)
        }
        // Fades out over the last 40%.
        val alpha = if (animatedRatio < 0.6f) 1f else 1f - ((animatedRatio - 0.6f) / 0.4f)

        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            Icon(
                imageVector = Icons.Filled.Favorite,
                contentDescription = null,
                modifier = Modifier.size(size).graphicsLayer {
                    // Layer scaling leaves the 88dp layout size unchanged, so the burst can grow
                    // past its bounds without moving neighbours.
                    scaleX = lineLength
                    scaleY = lineLength
                    // Alpha stays 1 until ratio 0.6. At 0.8 it is 1 − 0.2 / 0.4 = 0.5.
                    this.alpha = alpha
                },
                tint = Color.White
            )
        }
    }

    /** An invisible 1dp box that only carries [message] for accessibility services. */
    @Composable
    @JvmStatic
    fun infoText(message: String, modifier: Modifier) {
        Box(
            modifier = modifier.size(1.dp).semantics(mergeDescendants = false) {
                contentDescription = message
            }
        )
    }

    /** A spinning loader; draws nothing when reduced motion is preferred. */
    @Composable
    @JvmStatic
    fun animatedLoader(modifier: Modifier, transform: Float? = null) {
        val reduceMotion = prefersReducedMotion()
        val rotation = remember { Animatable(0f) }
        // Keyed on Unit, so reduceMotion is checked only at first launch. If the preference turns
        // off later, the loader draws still at angle 0. Each turn lasts tween's default 300 ms and
        // restarts from 0.
        LaunchedEffect(Unit) {
            if (!reduceMotion) {
                rotation.animateTo(360f, infiniteRepeatable(tween()))
            }
        }
        // Reading the value during composition recomposes this function on every animation frame.
        val angle = rotation.value
        if (reduceMotion) return

        Canvas(modifier = modifier) {
            rotate(angle) {
                // The default circle is centred, with radius half the smaller side. Rotating it
                // turns the gradient's colours around the ring.
                drawCircle(brush = Brush.sweepGradient(colors), style = Stroke(width = 2.dp.toPx()))
            }
        }
    }

    /** A value pulsing between 0 and 1, or 0 when reduced motion is preferred. */
    @Composable
    @JvmStatic
    fun pulseAlpha(durationMillis: Int = 1400): Float {
        // Returning before the transition is created removes it from composition while the
        // preference is on, so it restarts from 0 when motion is allowed again.
        if (prefersReducedMotion()) return 0f
        val transition = rememberInfiniteTransition(label = "pulse")
        // With reverse repeat, one sweep from 0 to 1 takes durationMillis, so a full up-and-down
        // pulse takes twice that: 2800 ms by default.
        return transition.animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(durationMillis), RepeatMode.Reverse),
            label = "v"
        ).value
    }
}
