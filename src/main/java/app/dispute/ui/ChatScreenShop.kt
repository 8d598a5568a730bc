@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.dispute.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.TextStyles

/**
 * A block listing [items], one line each; a tap hands the item to [list] (ContentBlock restarts
 * it). [mods] and [pending] are not read here.
 */
@Composable
fun ContentBlock(items: ArrayList<*>, list: (Any?) -> Unit, mods: (Any?) -> Unit, pending: (Any?) -> Unit, modifier: Modifier) {
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        for (item in items) Text(item.toString(), Modifier.clickable { list(item) }, style = TextStyles.bodyStyle)
    }
}
