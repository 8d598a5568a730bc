package app.livestream

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.LiveTv
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of a list of lives. */
object LiveListIcons {
    /** Shown by an empty list of lives. */
    val emptyIcon: ImageVector get() = Icons.Outlined.LiveTv
}
