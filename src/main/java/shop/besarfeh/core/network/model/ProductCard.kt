package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ItemCondition
import kotlinx.serialization.Serializable

// ─────────────────────────────── Store & product ─────────────────────────────────

@Serializable
data class ProductCard(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
    val basePriceIrr: Long? = null,
    val availableStock: Int = 0,
    val condition: ItemCondition = ItemCondition.NEW,
    val store: StoreSummary,
    val createdAt: String = "",
    val likeCount: Int = 0,
    val liked: Boolean = false,
    val saved: Boolean = false,
)
