package app.display

import app.dispute.ui.SizeDimension

data class Size(val width: SizeDimension, val height: SizeDimension) {
    companion object {
        /**
         * Exposed as a static field for Java callers.
         */
        @JvmField
        val ZERO = Size(ZeroDimension, ZeroDimension)
    }
}
