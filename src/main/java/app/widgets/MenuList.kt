/*
 * Lays out items as full-width rows 8 dp apart, each showing the name in the secondary colour,
 * then the description if there is one, then any composable content the item carries.
 */
package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.booking.MenuItem
import app.ui.components.TextStyles
import app.ui.components.appColors

/** Label and value rows: each item's name beside its description, or beside its content. */
@Composable
fun MenuList(items: List<MenuItem>, modifier: Modifier?) {
    val colors = appColors()
    // A null modifier falls back to the plain Modifier.
    Column((modifier ?: Modifier).fillMaxWidth(), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in items) {
            Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                // Row measures the unweighted content first, and the weighted name and description
                // split what is left evenly.
                Text(item.name, Modifier.weight(1f), style = TextStyles.subtitleStyle.copy(color = colors.textSecondary))
                item.description?.let { Text(it, Modifier.weight(1f), style = TextStyles.headlineStyle) }
                (item.content as ComposableLambda?)?.invoke(currentComposer, 0)
            }
        }
    }
}
