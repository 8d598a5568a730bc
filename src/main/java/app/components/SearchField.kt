/*
 * Wraps an outlined text field as a controlled search box. The caller owns query: each edit goes
 * out through onQueryChange, and the box shows only the text the caller passes back in.
 */
package app.components

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.ImeAction
import app.ui.components.AppShapes
import app.ui.components.TextStyles
import app.ui.components.appColors

/**
 * Holds the search box as a static method for callers that reach it by class.
 */
object SearchField {
    /**
     * A one-line search box over [query]: typing hands the text to [onQueryChange], the keyboard's
     * search key hands it to [onSearch]; with [clearable] a close button empties a non-empty box
     * (ContentLambda kind 3 restarts it).
     */
    @JvmStatic
    @Composable
    fun Content(query: String, onQueryChange: (String) -> Unit, enabled: Boolean, onSearch: (String) -> Unit, clearable: Boolean, modifier: Modifier) {
        // The clear button uses onQueryChange with an empty string instead of a separate callback.
        // It appears only while clearable is set and query is non-empty. The keyboard's search key
        // sends the query as last passed in. Its text is not read from the field.
        OutlinedTextField(
            value = query,
            onValueChange = onQueryChange,
            modifier = modifier,
            enabled = enabled,
            leadingIcon = { Icon(Icons.Filled.Search, contentDescription = null) },
            trailingIcon = if (clearable && query.isNotEmpty()) ({ IconButton({ onQueryChange("") }) { Icon(Icons.Filled.Close, contentDescription = null) } }) else null,
            singleLine = true,
            textStyle = TextStyles.headlineStyle.copy(color = appColors().text),
            shape = AppShapes.small,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
            keyboardActions = KeyboardActions(onSearch = { onSearch(query) }),
        )
    }
}
