/*
 * Lays out the caller's controls as one full-width row on a rounded strip, filled with the
 * secondary background colour and padded 8dp inside.
 */
package studio

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.appColors

/** The strip under the studio's video that holds its controls. */
@Composable
fun ControlDock(content: @Composable RowScope.() -> Unit) {
    // The content runs in RowScope, so callers can give controls a weight. Children sit 8dp apart
    // and are centred vertically.
    Row(
        Modifier.fillMaxWidth().clip(AppShapes.medium).background(appColors().bgSecondary).padding(8.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        content = content,
    )
}
