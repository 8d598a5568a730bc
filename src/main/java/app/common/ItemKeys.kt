package app.common

import shop.besarfeh.core.network.model.ConversationSummary
import shop.besarfeh.core.network.model.DisputeSummary
import shop.besarfeh.core.network.model.LiveCard
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.OrderSummary
import shop.besarfeh.core.network.model.Product

/** The key of a list item: the id of a record of the app's lists, else the item's hash. */
class ItemKeys(private val kind: Int) : (Any?) -> Any {
    override fun invoke(item: Any?): Any = when (item) {
        is OrderSummary -> item.id
        is ConversationSummary -> item.id
        is DisputeSummary -> item.id
        is LiveCard -> item.id
        is LiveComment -> item.id
        is Product -> item.id
        else -> item.hashCode()
    }
}
