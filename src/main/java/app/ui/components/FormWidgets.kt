package app.ui.components

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import app.api.ErrorState as ErrorResult
import app.api.ListResult
import app.ui.util.Loader
import app.ui.util.toPersianDigits

/** The steps of a wizard as numbered bars; steps up to [current] are filled, with the current step's label. */
@Composable
fun StepProgress(current: Int, labels: List<String>) {
    val colors = appColors()
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            labels.forEachIndexed { index, _ ->
                Box(Modifier.weight(1f).height(4.dp).clip(AppShapes.pill).background(if (index < current) colors.accent else colors.separator))
            }
        }
        Text(
            "\u0645\u0631\u062d\u0644\u0647 " + toPersianDigits(current) + " \u0627\u0632 " + toPersianDigits(labels.size) + ": " + labels[current - 1],
            style = TextStyles.labelStyle,
        )
    }
}

/** One choice of a [RadioCardGroup]: its value, title and a line under the title. */
data class RadioCardItem<T>(val value: T, val title: String, val subtitle: String?)

/** Choices as cards, [cols] to a row; the chosen one is outlined. */
@Composable
fun <T> RadioCardGroup(selected: T, onSelect: (T) -> Unit, cols: Int, items: List<RadioCardItem<T>>) {
    val colors = appColors()
    Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (row in items.chunked(cols)) {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                for (item in row) {
                    val isSelected = item.value == selected
                    Column(
                        Modifier.weight(1f).clip(AppShapes.medium)
                            .border(if (isSelected) 2.dp else 1.dp, if (isSelected) colors.accent else colors.separator, AppShapes.medium)
                            .selectable(isSelected, role = Role.RadioButton) { onSelect(item.value) }
                            .padding(12.dp),
                    ) {
                        Text(item.title, style = TextStyles.bodyStyle)
                        if (item.subtitle != null) Text(item.subtitle, style = TextStyles.subtitleStyle, color = colors.textSecondary)
                    }
                }
                repeat(cols - row.size) { Box(Modifier.weight(1f).size(0.dp)) }
            }
        }
    }
}

/** A form's error line; nothing while [error] is null. */
@Composable
fun FormError(error: String?) {
    if (error != null) Text(error, style = TextStyles.subtitleStyle, color = appColors().danger)
}

/** True on screens wide enough for two columns. */
@Composable
fun isWideScreen(): Boolean = LocalConfiguration.current.screenWidthDp >= 840

/** [loading] while [loader] runs, its error with a retry, then [content] with the loaded value. */
@Composable
fun <T> LoadableContent(loader: Loader<T>, loading: @Composable () -> Unit, content: @Composable (T) -> Unit) {
    @Suppress("UNCHECKED_CAST")
    when (val state = loader.controller.state) {
        is ListResult -> content(state.value as T)
        is ErrorResult -> ErrorState(state.error, onRetry = { loader.controller.load(false) })
        else -> loading()
    }
}

/** Text in [style] at font weight [weight] (100-900). */
@Composable
fun EmphasisText(text: String, weight: Int, style: androidx.compose.ui.text.TextStyle) {
    Text(text, style = style.copy(fontWeight = androidx.compose.ui.text.font.FontWeight(weight)), maxLines = 1)
}

/** The app's mark: a rounded tile in the brand gradient, [size] across. */
@Composable
fun BrandMark(modifier: Modifier?, size: androidx.compose.ui.unit.Dp) {
    Box((modifier ?: Modifier).size(size).clip(AppShapes.small).background(AppTheme.brandGradient))
}
