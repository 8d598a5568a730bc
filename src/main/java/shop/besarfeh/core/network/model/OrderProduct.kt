/*
 * Serializable order product; imageUrl defaults to null when absent, and condition must decode as
 * an ItemCondition.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ItemCondition
import kotlinx.serialization.Serializable

@Serializable
data class OrderProduct(
    val id: String,
    val title: String,
    val imageUrl: String? = null,
    val condition: ItemCondition,
)
