/*
 * Pairs a width and a height; ZERO leaves both undefined.
 */
package app.display

import coil.size.Dimension

data class Size(val width: Dimension, val height: Dimension) {
    companion object {
        @JvmField
        val ZERO = Size(Dimension.Undefined, Dimension.Undefined)
    }
}
