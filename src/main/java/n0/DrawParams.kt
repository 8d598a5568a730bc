package n0

import X0.k_2
import l0.q_2

/**
 * Parameters which define the canvas/mutable state for draw operations.
 */
class DrawParams(
    var density: X0.b_2,
    var layoutDirection: k_2,
    var canvas: q_2,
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
        // size is a packed Long, compared through k0.f_2.a instead of a plain equality check.
        if (!k0.f_2.a(size, other.size)) {
            return false
        }
        return true
    }

    /**
     * Same 31-multiplier chain as a data class: each field's hash is added, then scaled.
     */
    override fun hashCode(): Int {
        val densityHash = density.hashCode() * 31
        val directionHash = (layoutDirection.hashCode() + densityHash) * 31
        val canvasHash = (canvas.hashCode() + directionHash) * 31
        // Folds the 64-bit size into an Int; equals and hashCode must change together.
        return (size xor (size ushr 32)).toInt() + canvasHash
    }

    override fun toString(): String =
        "DrawParams(density=" + density + ", layoutDirection=" + layoutDirection + ", canvas=" + canvas + ", size=" + k0.f_2.f(size) + ")"
}
