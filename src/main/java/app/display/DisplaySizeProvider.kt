/*
 * Resolves the image size to a square whose side is the longer screen edge in pixels, and compares
 * providers by their Context so equal providers hash alike.
 */
package app.display

import android.content.Context
import coil.size.Dimension
import coil.size.Size
import coil.size.SizeResolver

class DisplaySizeProvider(val context: Context) : SizeResolver {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is DisplaySizeProvider && context == other.context
    }

    override fun hashCode(): Int = context.hashCode()

    override suspend fun size(): Size {
        val metrics = context.resources.displayMetrics
        // For example, 1080 by 2400 pixels gives 2400 on both sides.
        val max = maxOf(metrics.widthPixels, metrics.heightPixels)
        val dimension = Dimension(max)
        return Size(dimension, dimension)
    }
}
