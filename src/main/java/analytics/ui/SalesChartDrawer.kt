/*
 * Builds a drawing callback that paints a sales chart into a DrawScope. It draws four horizontal
 * grid lines first, then either a connected line with a dot per value or one bar per value. Every
 * value is scaled against maxValue, so maxValue reaches the top of the usable height.
 */
package analytics.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke

internal fun SalesChartDrawer(
    values: List<Float>,
    useLine: Boolean,
    lineColor: Color,
    gridColor: Color,
    maxValue: Float,
) = { scope: DrawScope ->
    val width = scope.size.width
    val height = scope.size.height
    repeat(4) { step ->
        val y = height - (step * height / 3f)
        // Grid lines sit at the bottom, one third, two thirds and the top; with height 300 they
        // fall at y = 300, 200, 100 and 0.
        scope.drawLine(
            gridColor, Offset(0f, y), Offset(width, y), strokeWidth = 1f,
        )
    }
    val pointCount = values.size
    if (useLine) {
        val path = Path()
        values.forEachIndexed { index, value ->
            val x = index.computeSpacing(width, pointCount)
            // Maps value 0 to height - 3 and maxValue to 3, leaving a 3px inset at each end; the
            // dots below reuse the same formula.
            val y = height - (height - 6f) * (value / maxValue) - 3f
            if (index == 0) path.moveTo(x, y) else path.lineTo(x, y)
        }
        scope.drawPath(
            path = path,
            color = lineColor,
            style = Stroke(4f),
        )
        values.forEachIndexed { index, value ->
            scope.drawCircle(
                color = lineColor,
                radius = 5f,
                center = Offset(
                    index.computeSpacing(
                        width, pointCount
                    ),
                    height - (height - 6f) * (value / maxValue) - 3f,
                ),
            )
        }
    } else {
        // Each value gets an equal slot; with width 300 and 5 values the slot is 60, bars are 36
        // wide and the first bar is centred at 270.
        val slot = width / pointCount
        val barWidth = (slot * 0.6f).coerceAtLeast(2f)
        values.forEachIndexed { index, value ->
            val barHeight = (height - 6f) * (value / maxValue)
            // Bars are laid out from the right edge.
            val center = width - (index + 0.5f) * slot
            scope.drawRect(
                color = lineColor,
                topLeft = Offset(center - barWidth / 2f, height - barHeight),
                size = Size(barWidth, barHeight),
            )
        }
    }
}
