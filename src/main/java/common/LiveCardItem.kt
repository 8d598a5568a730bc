/*
 * Renders one live as a full-width row that is a single tap target announced as a button: a 64 dp
 * cropped cover, a column with the title and store name, and an accent bell when a reminder is
 * set.
 */
package common

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.NotificationsActive
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.appColors
import coil.compose.AsyncImage
import shop.besarfeh.core.network.model.LiveCard

/** A live as one tappable row: cover, title and store; a bell marks a live with a reminder. */
@Composable
fun LiveCardItem(live: LiveCard, onClick: () -> Unit, reminderSet: Boolean) {
    val colors = appColors()
    // Clipping before clickable keeps the press ripple inside the rounded medium shape.
    Row(
        Modifier.fillMaxWidth().clip(AppShapes.medium).clickable(role = Role.Button, onClick = onClick),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The cover is decorative, with no content description; its secondary background shows
        // behind it until an image is drawn.
        AsyncImage(
            model = live.coverUrl,
            contentDescription = null,
            modifier = Modifier.size(64.dp).clip(AppShapes.small).background(colors.bgSecondary),
            contentScale = ContentScale.Crop,
        )
        // Weight 1 gives the text column whatever the fixed cover and optional bell leave, so a
        // long title wraps to its two lines instead of pushing the bell off.
        Column(Modifier.weight(1f), verticalArrangement = Arrangement.spacedBy(4.dp)) {
            Text(live.title, style = TextStyles.headlineStyle, maxLines = 2)
            Text(live.store.name, style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
        }
        if (reminderSet) Icon(Icons.Filled.NotificationsActive, contentDescription = null, tint = colors.accent)
    }
}
