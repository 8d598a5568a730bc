/*
 * Draws a labelled figure as a column of a caption-style title over a body-style value, 2 dp
 * apart.
 */
package app.ui.util

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles
import app.ui.components.appColors

/** A small figure: its [title] in the secondary colour above its [value]. */
@Composable
fun TitledText(title: String, value: String, modifier: Modifier = Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(2.dp)) {
        // Each text is held to one line, so a long title or value is cut off rather than making
        // the figure taller.
        Text(title, style = TextStyles.captionStyle.copy(color = appColors().textSecondary), maxLines = 1)
        Text(value, style = TextStyles.bodyStyle, maxLines = 1)
    }
}
