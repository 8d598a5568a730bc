/*
 * Puts a body-style label and a Switch on one centred row; the label's weight 1 pushes the switch
 * to the row's end, and the checked state stays with the caller.
 */
package components

import androidx.compose.foundation.layout.Row
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.ui.components.TextStyles

/** A switch with its [label] before it, on one line. */
@Composable
fun LabeledSwitch(checked: Boolean, onCheckedChange: (Boolean) -> Unit, label: String) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(label, Modifier.weight(1f), style = TextStyles.bodyStyle)
        Switch(checked = checked, onCheckedChange = onCheckedChange)
    }
}
