package ui.geometry

import app.dispute.ui2.AppUtilities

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
        if (!CornerRadii.equal(topLeftRadius, other.topLeftRadius)) return false
        if (!CornerRadii.equal(topRightRadius, other.topRightRadius)) return false
        if (!CornerRadii.equal(bottomRightRadius, other.bottomRightRadius)) return false
        if (!CornerRadii.equal(bottomLeftRadius, other.bottomLeftRadius)) return false

        return true
    }

    /**
     * Hashes the radii as raw Longs, while equals compares them with CornerRadii.equal. Changing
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
        val rect = "${AppUtilities.formatFloat(left)}, ${AppUtilities.formatFloat(top)}, " +
                "${AppUtilities.formatFloat(right)}, ${AppUtilities.formatFloat(bottom)}"
        // All four corners share one radius: print it once.
        if (CornerRadii.equal(topLeftRadius, topRightRadius) &&
            CornerRadii.equal(topRightRadius, bottomRightRadius) &&
            CornerRadii.equal(bottomRightRadius, bottomLeftRadius)
        ) {
            // With matching x and y on the shared radius, a single radius value is printed, e.g.
            // "RoundRect(rect=0.0, 0.0, 10.0, 10.0, radius=2.0)".
            if (CornerRadii.x(topLeftRadius) == CornerRadii.y(topLeftRadius)) {
                return "RoundRect(rect=$rect, radius=${AppUtilities.formatFloat(CornerRadii.x(topLeftRadius))})"
            }
            return "RoundRect(rect=$rect, x=${AppUtilities.formatFloat(CornerRadii.x(topLeftRadius))}, " +
                    "y=${AppUtilities.formatFloat(CornerRadii.y(topLeftRadius))})"
        }
        // The corners differ, so each one is printed on its own in clockwise order from the top
        // left.
        return StringBuilder().run {
            append("RoundRect(rect=")
            append(rect)
            append(", topLeft=${CornerRadii.format(topLeftRadius)}")
            append(", topRight=${CornerRadii.format(topRightRadius)}")
            append(", bottomRight=${CornerRadii.format(bottomRightRadius)}")
            append(", bottomLeft=${CornerRadii.format(bottomLeftRadius)}")
            append(')')
            toString()
        }
    }
}
