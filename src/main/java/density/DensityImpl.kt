package density

import androidx.compose.ui.unit.Density
import app.layout.DragEventWrapper

/** [Density] whose values come from the current [DensityProvider]. */
class DensityImpl : Density {

    var measureScope: DragEventWrapper? = null
    var densityProvider: DensityProvider = DefaultDensityProvider.density

    /**
     * The new node also becomes measureScope, replacing any earlier one.
     */
    fun createNode(block: Function1<*, *>): DragEventWrapper {
        return DragEventWrapper(27, false).apply {
            this.block = block
            measureScope = this
        }
    }

    /**
     * Both values are read from densityProvider on every access, so assigning a new provider takes
     * effect at once.
     */
    override val density: Float
        get() = densityProvider.displayInfo().density

    override val fontScale: Float
        get() = densityProvider.displayInfo().fontScale
}
