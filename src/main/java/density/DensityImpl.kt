/*
 * Supplies density and font scale by reading them, on each access, from a BuildDrawCacheParams
 * that can be swapped. It also builds DrawResult nodes and keeps the latest one in measureScope.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package density

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Density

/** [Density] whose values come from the current [BuildDrawCacheParams]. */
class DensityImpl : Density {

    var measureScope: DrawResult? = null
    /**
     * Reassigning this changes what density and fontScale return from then on, because both
     * getters read through it.
     */
    var densityProvider: BuildDrawCacheParams = DefaultDensityProvider.density

    fun createNode(block: Function1<ContentDrawScope, Unit>): DrawResult {
        return DrawResult(block).apply {
            this.block = block
            measureScope = this
        }
    }

    override val density: Float
        get() = densityProvider.density.density

    override val fontScale: Float
        get() = densityProvider.density.fontScale
}
