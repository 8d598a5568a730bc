/*
 * Defines an immutable, serializable product record: its store link, descriptive text, condition,
 * stock counts, reference price, shipping attributes, status and per-viewer flags such as liked
 * and saved.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ItemCondition
import shop.besarfeh.core.network.model.ProductSizeCategory
import shop.besarfeh.core.network.model.ProductStatus
import kotlinx.serialization.Serializable

/**
 * Fields with defaults may be absent from encoded input and take the default, so maxPerBuyer
 * becomes 1; id, storeId, title, condition, status, createdAt and updatedAt have none and must be
 * present. availableStock is read as given, not computed from the other stock counts.
 */
@Serializable
data class Product(
    val id: String,
    val storeId: String,
    val title: String,
    val category: Category? = null,
    val brand: String? = null,
    val model: String? = null,
    val sku: String? = null,
    val condition: ItemCondition,
    val defectDisclosure: String? = null,
    val description: String? = null,
    val specs: String? = null,
    val includedAccessories: String? = null,
    val media: List<Media> = emptyList(),
    val totalStock: Int = 0,
    val reservedStock: Int = 0,
    val soldStock: Int = 0,
    val availableStock: Int = 0,
    val maxPerBuyer: Int = 1,
    val referencePriceIrr: Long? = null,
    val weightGrams: Int? = null,
    val packageWeightGrams: Int? = null,
    val sizeCategory: ProductSizeCategory? = null,
    val fragile: Boolean = false,
    val status: ProductStatus,
    val lockedFields: List<String> = emptyList(),
    val liveIds: List<String> = emptyList(),
    val createdAt: String,
    val updatedAt: String,
    val store: StoreSummary? = null,
    val likeCount: Int = 0,
    val liked: Boolean = false,
    val saved: Boolean = false,
)
