/*
 * Shows a platform dialog with the shared dialog properties, holding a rounded card that stacks a
 * title over the caller's content.
 */
package components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.AppDialogProperties
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.appColors

/** A dialog with a [title] over scrolling [content]; tapping outside calls [onDismiss]. */
@Composable
fun AppDialog(onDismiss: () -> Unit, title: String, content: @Composable () -> Unit) {
    Dialog(onDismissRequest = onDismiss, properties = AppDialogProperties) {
        // The first 24 dp padding lies outside the clip and background, leaving a margin to the
        // window; the 16 dp padding is inside the card, and verticalScroll comes last so the title
        // scrolls together with content taller than the window.
        Column(
            Modifier.padding(horizontal = 24.dp).fillMaxWidth().clip(AppShapes.medium).background(appColors().bg).padding(16.dp)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            Text(title, style = TextStyles.titleStyle)
            content()
        }
    }
}
