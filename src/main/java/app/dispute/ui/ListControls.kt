package app.dispute.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.selection.selectable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.ui.components.AppShapes
import app.ui.components.TabItem
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.toPersianDigits

/** A one-line search box with a search icon. */
@Composable
fun SearchBar(searchQuery: String, onQueryChange: (String) -> Unit, placeholderText: String) {
    val colors = appColors()
    OutlinedTextField(
        value = searchQuery,
        onValueChange = onQueryChange,
        modifier = Modifier.fillMaxWidth(),
        placeholder = { Text(placeholderText, style = TextStyles.headlineStyle) },
        leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
        singleLine = true,
        textStyle = TextStyles.headlineStyle.copy(color = colors.text),
        shape = AppShapes.small,
        colors = OutlinedTextFieldDefaults.colors(focusedBorderColor = colors.accent, unfocusedBorderColor = colors.separator),
    )
}

/** Tabs across the width, each with its count when known; the selected one is underlined. */
@Composable
fun <T> SelectableItemList(selectedValue: T, onSelected: (T) -> Unit, options: List<TabItem<T>>, modifier: Modifier?) {
    val colors = appColors()
    Row((modifier ?: Modifier).fillMaxWidth()) {
        for (option in options) {
            val selected = option.value == selectedValue
            Column(
                Modifier.weight(1f).selectable(selected, role = Role.Tab) { onSelected(option.value) },
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                val label = if (option.count != null) option.label + " (" + toPersianDigits(option.count) + ")" else option.label
                Text(
                    label,
                    Modifier.padding(vertical = 10.dp),
                    style = TextStyles.labelStyle,
                    color = if (selected) colors.text else colors.textSecondary,
                )
                Row(Modifier.fillMaxWidth().height(2.dp).background(if (selected) colors.accent else colors.separator)) {}
            }
        }
    }
}

/**
 * A centred title with an optional line under it, as shown in place of an empty list; [leading] and
 * [trailing] stand either side of it ([app.ui.components.ShopFormContent] 0 restarts it).
 */
@Composable
fun sectionHeader(
    title: String, modifier: Modifier? = null, subtitle: String? = null,
    leading: (@Composable () -> Unit)? = null, trailing: (@Composable () -> Unit)? = null,
) {
    val colors = appColors()
    Row((modifier ?: Modifier).fillMaxWidth().padding(vertical = 24.dp), verticalAlignment = Alignment.CenterVertically) {
        leading?.invoke()
        Column(
            Modifier.weight(1f),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(6.dp),
        ) {
            Text(title, style = TextStyles.bodyStyle, textAlign = TextAlign.Center)
            if (subtitle != null) Text(subtitle, style = TextStyles.subtitleStyle, color = colors.textSecondary, textAlign = TextAlign.Center)
        }
        trailing?.invoke()
    }
}
