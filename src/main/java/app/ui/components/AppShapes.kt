package app.ui.components

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.unit.dp

/**
 * Corner shapes of the app: 4, 8, 12 and 16 dp, and a pill whose ends are half circles. Fields are
 * static for the Java callers.
 */
object AppShapes {
    @JvmField val tiny = RoundedCornerShape(4.dp)
    @JvmField val small = RoundedCornerShape(8.dp)
    @JvmField val medium = RoundedCornerShape(12.dp)
    @JvmField val large = RoundedCornerShape(16.dp)
    @JvmField val pill = RoundedCornerShape(50)
}
