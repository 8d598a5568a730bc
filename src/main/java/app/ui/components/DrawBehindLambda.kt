/*
 * Draws, behind one order-tracking step, a 2dp horizontal connector from the step's centre to a
 * point one full step width away: rightwards, or leftwards in right-to-left layouts.
 */
package app.ui.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp

/** Draws the connector line from this step's centre towards the next step. */
class DrawBehindLambda(
    private val index: Int,
    private val isRtl: Boolean,
    private val isCompleted: Boolean,
    private val colors: ColorPalette
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        with(scope) {
            // The last entry of OrderTracking.steps has no next step, so nothing is drawn for it.
            if (index < OrderTracking.steps.lastIndex) {
                val direction = if (isRtl) -1f else 1f
                val centerY = size.height / 2f
                val centerX = size.width / 2f
                // End x is centre plus width times direction. Width 100 gives 50 to 150, or 50 to
                // -50 in RTL. The accent colour marks completed links.
                drawLine(
                    color = if (isCompleted) colors.accent else colors.separator,
                    start = Offset(centerX, centerY),
                    end = Offset(size.width * direction + centerX, centerY),
                    strokeWidth = 2.dp.toPx()
                )
            }
        }
    }
}
