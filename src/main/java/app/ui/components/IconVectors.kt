package app.ui.components

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.PathNode
import androidx.compose.ui.unit.dp

/**
 * A material icon built from path data (material-icons' materialIcon / materialPath) under names
 * Java can call: ImageVector.Builder's constructor, SolidColor and addPath take value classes.
 */
object IconVectors {
    /** The packed colour an icon's path is filled with: black (Icon tints it). */
    @JvmField val iconFill: Long = Color.Black.value.toLong()

    /** PathFillType.NonZero, the fill type of an icon's path. */
    const val DEFAULT_FILL_TYPE = 0

    /** A 24 dp icon named [name], on a 24-unit viewport. */
    @JvmStatic
    fun builder(name: String, autoMirror: Boolean) = ImageVector.Builder(name, 24.dp, 24.dp, 24f, 24f, autoMirror = autoMirror)

    @JvmStatic
    fun solidColor(color: Long) = SolidColor(Color(color.toULong()))

    /** Adds the path [nodes] to [builder], filled with [fill]. */
    @JvmStatic
    fun addPath(builder: ImageVector.Builder, nodes: List<PathNode>, fill: Brush) = builder.addPath(nodes, fill = fill)
}
