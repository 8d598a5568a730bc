/*
 * Holds the mutable density, layout direction, canvas and packed size that drawing reads, with
 * value-style equality so two holders are equal when all four fields match.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package n0

import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Parameters which define the canvas/mutable state for draw operations.
 */
class DrawParams(
    var density: Density,
    var layoutDirection: LayoutDirection,
    var canvas: Canvas,
    var size: Long,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is DrawParams) {
            return false
        }
        if (density != other.density) {
            return false
        }
        if (layoutDirection != other.layoutDirection) {
            return false
        }
        if (canvas != other.canvas) {
            return false
        }
        // size is a packed Long, compared as a Size instead of a plain equality check.
        if (Size(size) != Size(other.size)) {
            return false
        }
        return true
    }

    /**
     * Chains the fields with the usual multiply-by-31 scheme, then folds the 64-bit size by xoring
     * its halves; size 0x0000000100000002 adds 3 to canvasHash.
     */
    override fun hashCode(): Int {
        val densityHash = density.hashCode() * 31
        val directionHash = (layoutDirection.hashCode() + densityHash) * 31
        val canvasHash = (canvas.hashCode() + directionHash) * 31
        return (size xor (size ushr 32)).toInt() + canvasHash
    }

    /**
     * Wraps size in Size so it prints in Size form rather than as the raw packed Long.
     */
    override fun toString(): String =
        "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + Size(size) + ")"
}
