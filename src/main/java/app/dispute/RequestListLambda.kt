package app.dispute

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.shop.ui.ItemRow

/** The rows of ItemListContent kind 0's list of requests ([title]: their status): each as its text, a tap hands it to [onClick]. */
class RequestListLambda(
    private val items: List<*>,
    private val title: String,
    private val onClick: (Any?) -> Any?,
    private val kind: Int,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.items(items) { item -> ItemRow(DisputeSections.itemText(item), title, { onClick(item) }) }
    }
}
