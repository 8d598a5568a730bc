/*
 * Holds a rectangle as four edge coordinates and derives size, center, overlap and intersection
 * from them; each operation that changes the rectangle returns a new Rect2.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package ui.geometry

import androidx.compose.ui.geometry.toStringAsFixed
import androidx.compose.ui.util.packFloats
import androidx.compose.ui.util.unpackFloat1
import androidx.compose.ui.util.unpackFloat2

/** An axis-aligned rectangle given by its left, top, right and bottom edges. */
class Rect2(
    val left: Float, val top: Float,
    val right: Float, val bottom: Float,
) {

    val width: Float get() = right - left

    val height: Float get() = bottom - top

    /** The center point, packed into a Long. */
    fun getCenter(): Long = packFloats(left + width / 2.0f, top + height / 2.0f)

    /**
     * Touching edges do not count as overlap: (0,0,10,10) and (10,0,20,10) fail because right 10
     * <= other.left 10.
     */
    fun overlaps(other: Rect2): Boolean =
        !(right <= other.left) && !(other.right <= left) && !(bottom <= other.top) && !(other.bottom <= top)

    fun translate(dx: Float, dy: Float): Rect2 =
        Rect2(left + dx, top + dy, right + dx, bottom + dy)

    /**
     * The packed offset's first float shifts x and its second float shifts y.
     */
    fun translate(offset: Long): Rect2 = 
        Rect2(left + unpackFloat1(offset), top + unpackFloat2(offset), 
              right + unpackFloat1(offset), bottom + unpackFloat2(offset))

    /**
     * Disjoint rectangles give an inverted result. For example (0,0,10,10) with (20,0,30,10) gives
     * (20,0,10,10), which isEmpty reports as empty.
     */
    fun intersect(other: Rect2): Rect2 = Rect2(
        maxOf(left, other.left), maxOf(top, other.top),
        minOf(right, other.right), minOf(bottom, other.bottom),
    )

    fun isEmpty(): Boolean = left >= right || top >= bottom

    override fun hashCode(): Int {
        var result = left.hashCode()
        result = 31 * result + top.hashCode()
        result = 31 * result + right.hashCode()
        result = 31 * result + bottom.hashCode()
        return result
    }

    /**
     * Uses compareTo, so NaN equals NaN and 0.0 differs from -0.0, which agrees with the bit-based
     * Float.hashCode used above.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Rect2) return false
        if (left.compareTo(other.left) != 0) return false
        if (top.compareTo(other.top) != 0) return false
        if (right.compareTo(other.right) != 0) return false
        if (bottom.compareTo(other.bottom) != 0) return false
        return true
    }

    override fun toString(): String =
        "Rect.fromLTRB(${left.toStringAsFixed(1)}, ${top.toStringAsFixed(1)}, " +
            "${right.toStringAsFixed(1)}, ${bottom.toStringAsFixed(1)})"

    companion object {
        /**
         * Has zero size and is therefore empty by isEmpty.
         */
        val ZERO = Rect2(0f, 0f, 0f, 0f)
    }
}
