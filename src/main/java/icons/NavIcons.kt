package icons

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LiveTv
import androidx.compose.material.icons.filled.Receipt
import androidx.compose.ui.graphics.vector.ImageVector

/** Icons of the bottom bar's lives and orders tabs. */
object NavIcons {
    fun livesIcon(): ImageVector = Icons.Filled.LiveTv

    fun ordersIcon(): ImageVector = Icons.Filled.Receipt
}
