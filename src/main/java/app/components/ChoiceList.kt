/*
 * Draws a single-choice list of radio rows from value and label pairs. The caller holds the choice
 * and changes it.
 */
package app.components

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectable
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import app.ui.components.TextStyles

/** One radio row per option (its value and label); tapping a row hands its value to [onSelect]. */
@Composable
fun <T> ChoiceList(selected: T?, options: List<Pair<T, String>>, onSelect: (T) -> Unit) {
    // Each value is compared with selected using ==. Equal values in options show several rows
    // checked, and a null or unmatched selected checks none.
    for ((value, label) in options) {
        // The whole row takes the tap and is announced as a radio button.
        Row(
            Modifier.fillMaxWidth().selectable(selected == value, role = Role.RadioButton) { onSelect(value) },
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // With onClick null, the button does not take taps itself, so each tap is handled
            // once, by the row's selectable.
            RadioButton(selected = selected == value, onClick = null)
            Text(label, style = TextStyles.bodyStyle)
        }
    }
}
