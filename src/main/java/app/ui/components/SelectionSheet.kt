/*
 * Offers a choice in a dialog: SelectionSheet draws the panel with its header and a scrolling
 * body, and SelectorOptions fills it with one tappable row per option. Whether the sheet shows is
 * up to the caller. A row tap reports the value and then sets the shared expanded flag false, and
 * a tap outside calls onDismiss.
 */
package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog

/**
 * A panel over the screen with a [title], an optional [subtitle] and [content]; tapping outside
 * closes it through [onDismiss]. [fullHeight] lets the content take the whole height of the screen.
 */
@Composable
fun SelectionSheet(
    onDismiss: () -> Unit,
    subtitle: String?,
    title: String,
    fullHeight: Boolean,
    content: @Composable () -> Unit,
) {
    val colors = appColors()
    Dialog(onDismissRequest = onDismiss) {
        // The height cap is 520dp, or 2000dp with fullHeight; options beyond the cap scroll in the
        // inner column.
        Column(
            Modifier.fillMaxWidth().heightIn(max = if (fullHeight) 2000.dp else 520.dp)
                .clip(AppShapes.medium).background(colors.bgElevated).padding(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            Text(title, style = TextStyles.titleStyle, color = colors.text)
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = colors.textSecondary)
            // Only this inner column scrolls, so the title and subtitle stay in place over a long
            // list.
            Column(Modifier.verticalScroll(rememberScrollState())) { content() }
        }
    }
}

/** The rows of a [SelectionSheet]: tapping one picks its value and closes the sheet. */
@Composable
fun SelectorOptions(
    options: List<TabItem<String>>,
    selected: String?,
    onChange: (String) -> Unit,
    expanded: MutableState<Boolean>,
) {
    val colors = appColors()
    for (option in options) {
        // Selection is by value equality, so a null selected highlights no row and duplicate
        // values all highlight.
        val isSelected = option.value == selected
        Row(
            Modifier.fillMaxWidth().clip(AppShapes.small)
                .background(if (isSelected) colors.accentSoft else colors.bgElevated)
                .clickable(role = Role.Button) {
                    // The value is reported before expanded is cleared, so onChange runs while the
                    // sheet is still composed.
                    onChange(option.value)
                    expanded.value = false
                }
                .padding(horizontal = 12.dp, vertical = 12.dp),
        ) {
            Text(option.label, style = TextStyles.bodyStyle, color = if (isSelected) colors.accent else colors.text)
        }
    }
}
