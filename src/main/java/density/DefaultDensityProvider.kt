package density

import androidx.compose.ui.draw.BuildDrawCacheParams
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/** The draw-cache parameters a [DensityImpl] starts with: no size yet, left-to-right, density 1. */
object DefaultDensityProvider {
    val density: BuildDrawCacheParams = object : BuildDrawCacheParams {
        override val size: Size = Size.Unspecified
        override val layoutDirection: LayoutDirection = LayoutDirection.Ltr
        override val density: Density = Density(1f, 1f)
    }
}
