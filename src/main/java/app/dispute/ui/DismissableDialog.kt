/*
 * Puts caller content in a platform dialog with a header row made of a title and a close icon.
 * Both dismiss paths check busy: the back or outside-tap request is ignored while busy, and the
 * close icon is disabled while busy. The content sits in a scrolling column inside an elevated
 * surface, so tall content scrolls within the dialog instead of running past it.
 */
package app.dispute.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.ui.components.AppDialogProperties
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.appColors

/** A dialog with a title and a close button; [busy] keeps it open while its action runs. */
@Composable
fun DismissableDialog(
    onDismiss: () -> Any?,
    modifier: Modifier? = null,
    title: String? = null,
    busy: Boolean = false,
    content: @Composable ColumnScope.() -> Unit,
) {
    // Gating here as well as on the close icon means no path dismisses a busy dialog. Without this
    // check, a back press would close it mid-action.
    Dialog(onDismissRequest = { if (!busy) onDismiss() }, properties = AppDialogProperties) {
        Surface(Modifier.padding(horizontal = 24.dp), shape = AppShapes.large, color = appColors().bgElevated) {
            // A null modifier becomes the plain Modifier. The caller's modifier comes first, so
            // its size limits apply outside the 16dp padding and the scroll.
            Column((modifier ?: Modifier).padding(16.dp).verticalScroll(rememberScrollState()), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                    // The weight gives the title all the width the icon leaves over, which keeps
                    // the close icon at the row's end. A null title becomes empty text, so the
                    // icon does not move.
                    Text(title.orEmpty(), Modifier.weight(1f), style = TextStyles.overlineStyle)
                    // Enabled only when not busy, matching the check on onDismissRequest above.
                    IconButton(onClick = { onDismiss() }, enabled = !busy) { Icon(Icons.Filled.Close, contentDescription = "\u0628\u0633\u062a\u0646") }
                }
                // The content runs in this ColumnScope, so its children get the 12dp spacing and
                // scroll with the header.
                content()
            }
        }
    }
}
