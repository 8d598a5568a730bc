package graphics

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountBalanceWallet
import androidx.compose.ui.graphics.vector.ImageVector

/** Icon of the bottom bar's wallet tab. */
object WalletIcons {
    fun walletIcon(): ImageVector = Icons.Filled.AccountBalanceWallet
}
