/*
 * Draws one row of a lazy notification list from the item at the given index. A remembered click
 * handler is built from that item and attached to the whole row. The row holds an unread marker
 * slot, a circular type icon and a text column. A null readAt marks the item unread, which changes
 * the row background, shows the accent dot and uses the title style for the heading. Known type
 * strings pick specific icons, and any other type falls back to the generic notifications icon.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.filled.Event
import androidx.compose.material.icons.filled.Gavel
import androidx.compose.material.icons.filled.Inventory2
import androidx.compose.material.icons.filled.Notifications
import androidx.compose.material.icons.filled.Videocam
import androidx.compose.material.icons.filled.LocalOffer
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import shop.besarfeh.core.network.model.Notification
import app.ui.util.TimeFormatter
import app.shop.ui.modifier.withDivider
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import kotlinx.coroutines.CoroutineScope

/**
 * The caller must keep index inside notifications, because the list lookup below throws when it is
 * out of range.
 */
@Composable
fun LazyItemScope.NotificationItemContent(
    index: Int,
    notifications: List<Notification>,
    colors: ColorPalette,
    appScope: CoroutineScope,
    controller: ListViewModel,
    navController: NavController,
) {
    val item = notifications[index]
    // The handler is rebuilt only when one of the four keys changes. A refreshed Notification
    // instance at the same index therefore gets a new handler, while plain recompositions reuse
    // the old one.
    val action = remember(item, appScope, controller, navController) {
        NotificationHandler(item, appScope, navController, controller)
    }
    // Background and clickable come before padding, so the tint and the click area cover the full
    // row, including the 16dp and 12dp insets.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                color = if (item.readAt == null) colors.bgElevated else colors.bg,
                shape = RectangleShape,
            )
            .clickable(role = Role.Button, onClick = action)
            .let { withDivider(colors.separator, it) }
            .padding(horizontal = 16.dp, vertical = 12.dp),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // Unread marker, or an empty slot of the same size
        if (item.readAt == null) {
            // The 8dp top offset lowers the dot from the row's top edge, since the row aligns its
            // children to the top.
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(colors.accent)
            )
        } else {
            // This empty 8dp box keeps the icon and text at the same horizontal position for read
            // and unread rows.
            Box(Modifier.size(8.dp))
        }
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colors.bgButtonSecondary),
            contentAlignment = Alignment.Center,
        ) {
            // The icon is decorative, so it has no content description. Only LIVE_STARTED uses the
            // success tint, and every other type uses the accent color.
            Icon(
                imageVector = when (item.type) {
                    "NEW_LIVE" -> Icons.Filled.Event
                    "LIVE_STARTED" -> Icons.Filled.Videocam
                    "ORDER_UPDATE" -> Icons.Filled.Inventory2
                    "DM_MESSAGE" -> Icons.AutoMirrored.Filled.Chat
                    "OUTBID", "AUCTION_WON" -> Icons.Filled.Gavel
                    "DIRECT_OFFER_NEW", "DIRECT_OFFER_PAID", "DIRECT_OFFER_FAILED", "DIRECT_OFFER_EXPIRED" ->
                        Icons.Filled.LocalOffer
                    else -> Icons.Filled.Notifications
                },
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (item.type == "LIVE_STARTED") colors.success else colors.accent,
            )
        }
        // The text column takes the width left after the 8dp slot, the 40dp icon circle and the
        // two 12dp gaps.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                style = if (item.readAt == null) TextStyles.titleStyle else TextStyles.subtitleStyle)
            Text(
                text = item.body,
                style = TextStyles.bodyStyle.copy(color = colors.textSecondary))
            Text(
                text = TimeFormatter.format(item.createdAt),
                style = TextStyles.bodyStyle.copy(color = colors.textSecondary),
            )
        }
    }
}
