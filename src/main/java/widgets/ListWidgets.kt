package widgets

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors

/** Up and down buttons of the item at [index] in a list of [size]; [onMove] gets -1 or 1. */
@Composable
fun ReorderControls(index: Int, size: Int, onMove: (Any?) -> Unit) {
    AppButton("\u2191", { onMove(-1) }, style = ButtonStyle.Ghost, size = ButtonSize.Sm, enabled = index > 0)
    AppButton("\u2193", { onMove(1) }, style = ButtonStyle.Ghost, size = ButtonSize.Sm, enabled = index < size - 1)
}

/** A field's error line, drawn only when there is a message. */
@Composable
fun FieldError(message: String?) {
    if (message != null) Text(message, style = TextStyles.captionStyle.copy(color = appColors().danger))
}

/** [label] above one chip per option (its value and label); [onChange] gets the picked value. */
@Composable
fun <T> DurationChips(label: String, value: T, options: List<Pair<T, String>>, onChange: (T) -> Unit) {
    Text(label, style = TextStyles.labelStyle)
    SelectableChipRow(value, onChange, options.map { TabItem(it.first, it.second, null) })
}
