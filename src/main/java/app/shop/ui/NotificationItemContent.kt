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
import androidx.compose.material.icons.filled.Event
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
import shop.besarfeh.core.network.model.Notification
import app.shop.ui.util.formatTime
import app.shop.ui.modifier.withDivider
import app.ui.components.ColorPalette
import app.ui.components.TextStyles
import kotlinx.coroutines.CoroutineScope

@Composable
fun LazyItemScope.NotificationItemContent(
    index: Int,
    notifications: List<Notification>,
    colors: ColorPalette,
    appScope: CoroutineScope,
    controller: Controller,
    navController: E1.J_2,
) {
    // index must be valid for notifications, or this throws.
    val item = notifications[index]
    // Rebuilt only when the item or a passed handler changes, so the click callback stays the same
    // across recompositions.
    val action = remember(item, appScope, controller, navController) {
        ActionCallback(item, appScope, navController, controller)
    }
    // Clickable comes before padding, so the whole row, padding included, takes the tap. A null
    // readAt means unread and gets the elevated background.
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
            Box(
                Modifier
                    .padding(top = 8.dp)
                    .size(8.dp)
                    .clip(CircleShape)
                    .background(colors.accent)
            )
        } else {
            // The 8dp spacer keeps the icon and text in the same place whether the row is read or
            // unread.
            Box(Modifier.size(8.dp))
        }
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(colors.bgButtonSecondary),
            contentAlignment = Alignment.Center,
        ) {
            // Types not listed fall through to the else icon. A null contentDescription leaves the
            // icon out of accessibility output.
            Icon(
                imageVector = when (item.type) {
                    "NEW_LIVE" -> Icons.Filled.Event
                    "LIVE_STARTED" -> a.a_2.u()
                    "ORDER_UPDATE" -> a.a_2.s()
                    "DM_MESSAGE" -> A2.H_2.z()
                    "OUTBID", "AUCTION_WON" -> w3.d_2.w()
                    "DIRECT_OFFER_NEW", "DIRECT_OFFER_PAID", "DIRECT_OFFER_FAILED", "DIRECT_OFFER_EXPIRED" ->
                        Icons.Filled.LocalOffer
                    else -> N.d_2.H()
                },
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = if (item.type == "LIVE_STARTED") colors.success else colors.accent,
            )
        }
        // Weight 1f gives the text column whatever width the dot and icon leave.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = item.title,
                style = if (item.readAt == null) TextStyles.titleStyle else TextStyles.subtitleStyle)
            Text(
                text = item.body,
                style = TextStyles.bodyStyle.copy(color = colors.textSecondary))
            Text(
                text = formatTime(item.createdAt),
                style = TextStyles.bodyStyle.copy(color = colors.textSecondary),
            )
        }
    }
}
