package app.dispute

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import app.common.ItemKeys
import app.shop.ui.ItemRow
import app.ui.util.runComposable

/**
 * Row [index] of LazyListContent's [items]: the item's text, marked when its key is [selectedId];
 * a tap hands the item to [onItemClick] (only with [showActions]).
 */
class ListItemContent(
    private val items: List<*>,
    private val showActions: Boolean,
    private val selectedId: String,
    private val onItemClick: Function1<*, *>,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) = runComposable(composer, 0) {
        val item = items[index]
        val selected = ItemKeys(25)(item).toString() == selectedId
        @Suppress("UNCHECKED_CAST")
        ItemRow(DisputeSections.itemText(item), if (selected) "\u2713" else "", { if (showActions) (onItemClick as (Any?) -> Any?)(item) })
    }
}
