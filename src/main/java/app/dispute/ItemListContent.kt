package app.dispute

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.components.SelectableChipRow
import app.ui.components.TabItem
import app.ui.util.runComposable

/**
 * Kind 0 renders the item list and any other kind renders the tab header. Title and onClick feed
 * both kinds.
 */
class ItemListContent(private val kind: Int, private val title: String, private val onClick: (Any?) -> Any?) : (Any?, Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        when (kind) {
            else -> {
                // P1 is only type-checked and is otherwise unused. A wrong type throws
                // ClassCastException.
                p1 as LazyItemScope
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The mask 0x11 keeps bits 0 and 4. Only the value 16 (bit 4 set, bit 0 clear),
                // together with composer.skipping, takes the early branch.
                if ((flags and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The header receives the tabs in this order, each key paired with its label.
                    val tabs = listOf(TabItem("lives", "لایوها", null), TabItem("products", "کالاها", null))
                    runComposable(composer, 0) { SelectableChipRow(title, { onClick(it) }, tabs, Modifier.padding(horizontal = 16.dp, vertical = 8.dp)) }
                }
                return Unit
            }
        }
    }
}
