/*
 * Applies one like-related update, with the mode chosen at construction. Modes 0 and 2 set an
 * accessibility content description on a semantics receiver and return Unit. Mode 1 returns a
 * RoomSnapshot copy with its live's like count and liked flag replaced. Any other mode returns a
 * StoreDetailResp copy with a rebuilt Store.
 */
package app.shop.ui

import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import app.ui.util.formatWithSeparators
import shop.besarfeh.core.network.model.LiveDetail
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.Store
import shop.besarfeh.core.network.model.StoreDetailResp

class LiveUiActions(
    private val count: Int,
    private val selected: Boolean,
    private val mode: Int,
) : (Any?) -> Any? {
    /**
     * Takes selected before count; positional callers must follow the order of the constructor
     * they call.
     */
    constructor(selected: Boolean, count: Int, mode: Int) : this(count, selected, mode)

    override fun invoke(value: Any?): Any? =
        when (mode) {
            0 -> {
                val receiver = value as SemanticsPropertyReceiver
                // The label depends on selected. The count is formatted with separators and
                // appended to it, so mode 0 and mode 2 differ only in that label.
                val event = if (!selected) "پسندیدن کالا" else "برداشتن پسند"
                receiver.contentDescription = "$event، ${count.formatWithSeparators()} پسند"
                Unit
            }
            1 -> {
                val data = value as RoomSnapshot
                data.copy(live = data.live.copy(likeCount = count, liked = selected))
            }
            2 -> {
                val receiver = value as SemanticsPropertyReceiver
                val event = if (!selected) "پسندیدن لایو" else "برداشتن پسند"
                receiver.contentDescription = "$event، ${count.formatWithSeparators()} پسند"
                Unit
            }
            else -> {
                val data = value as StoreDetailResp
                val store = data.store
                data.copy(
                    store = Store(
                        store.id,
                        store.name,
                        store.handle,
                        store.avatarUrl,
                        store.city,
                        store.verified,
                        store.isLive,
                        store.description,
                        store.categories,
                        store.policies,
                        store.createdAt,
                        store.ratingAvg,
                        store.ratingCount,
                        count,
                        store.likeCount,
                        store.profileViews,
                        selected,
                    ),
                )
            }
        }
}
