package app.shop.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.outlined.Chat
import androidx.compose.material.icons.outlined.Notifications
import androidx.compose.material.icons.outlined.Search
import androidx.compose.material.icons.outlined.Share
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

/**
 * The icons of the home's top bar (NotificationsContent): the bell, messages and sign-in; and of the
 * shop's share and seller-search buttons (app.ui.components.ShopButtonsContent).
 */
object InfoIcons {
    @JvmField
    val notificationsIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Notifications, null) }

    @JvmField
    val messagesIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Chat, null) }

    @JvmField
    val loginIcon: @Composable () -> Unit = { Icon(Icons.AutoMirrored.Filled.Login, null) }

    @JvmField
    val shareIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Share, null) }

    @JvmField
    val searchIcon: @Composable () -> Unit = { Icon(Icons.Outlined.Search, null) }
}
