@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.geometry

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.toStringAsFixed

/**
 * Represents a rounded rectangle, defined by a rectangle and a corner radius
 * for each corner. Each corner radius is packed into a Long.
 */

class RoundRect constructor(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float,
    val topLeftRadius: Long,
    val topRightRadius: Long,
    val bottomRightRadius: Long,
    val bottomLeftRadius: Long
) {

    /** The distance between the left and right edges of this rectangle. */
    val width: Float
        get() = right - left

    /** The distance between the top and bottom edges of this rectangle. */
    val height: Float
        get() = bottom - top

    /**
     * Edges are compared with compareTo, as in Rect2: NaN equals NaN and -0.0 differs from 0.0.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is RoundRect) return false
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        if (CornerRadius(topLeftRadius) != CornerRadius(other.topLeftRadius)) return false
        if (CornerRadius(topRightRadius) != CornerRadius(other.topRightRadius)) return false
        if (CornerRadius(bottomRightRadius) != CornerRadius(other.bottomRightRadius)) return false
        if (CornerRadius(bottomLeftRadius) != CornerRadius(other.bottomLeftRadius)) return false

        return true
    }

    /**
     * Hashes the radii as raw Longs, while equals compares them as CornerRadius values. Changing
     * either one needs the other to match.
     */
    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        result = 31 * result + topLeftRadius.hashCode()
        result = 31 * result + topRightRadius.hashCode()
        result = 31 * result + bottomRightRadius.hashCode()
        result = 31 * result + bottomLeftRadius.hashCode()
        return result
    }

    override fun toString(): String {
        val rect = "${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, " +
                "${right.toStringAsFixed(1)}, ${bottom.toStringAsFixed(1)}"
        // All four corners share one radius: print it once.
        if (CornerRadius(topLeftRadius) == CornerRadius(topRightRadius) &&
            CornerRadius(topRightRadius) == CornerRadius(bottomRightRadius) &&
            CornerRadius(bottomRightRadius) == CornerRadius(bottomLeftRadius)
        ) {
            // With matching x and y on the shared radius, a single radius value is printed, e.g.
            // "RoundRect(rect=0.0, 0.0, 10.0, 10.0, radius=2.0)".
            if (CornerRadius(topLeftRadius).x == CornerRadius(topLeftRadius).y) {
                return "RoundRect(rect=$rect, radius=${CornerRadius(topLeftRadius).x.toStringAsFixed(1)})"
            }
            return "RoundRect(rect=$rect, x=${CornerRadius(topLeftRadius).x.toStringAsFixed(1)}, " +
                    "y=${CornerRadius(topLeftRadius).y.toStringAsFixed(1)})"
        }
        // The corners differ, so each one is printed on its own in clockwise order from the top
        // left.
        return StringBuilder().run {
            append("RoundRect(rect=")
            append(rect)
            append(", topLeft=${CornerRadius(topLeftRadius)}")
            append(", topRight=${CornerRadius(topRightRadius)}")
            append(", bottomRight=${CornerRadius(bottomRightRadius)}")
            append(", bottomLeft=${CornerRadius(bottomLeftRadius)}")
            append(')')
            toString()
        }
    }
}
