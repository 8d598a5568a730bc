package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.ItemCondition
import shop.besarfeh.core.network.model.ProductSizeCategory
import kotlinx.serialization.Serializable

/**
 * Product fields sent when creating or editing a listing. Every field is optional.
 */
@Serializable
data class ProductInput(
    val title: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val sku: String? = null,
    val condition: ItemCondition? = null,
    val defectDisclosure: String? = null,
    val description: String? = null,
    val specs: String? = null,
    val includedAccessories: String? = null,
    val totalStock: Int? = null,
    val maxPerBuyer: Int? = null,
    val referencePriceIrr: Long? = null,
    val weightGrams: Int? = null,
    val packageWeightGrams: Int? = null,
    val sizeCategory: ProductSizeCategory? = null,
    val fragile: Boolean? = null,
    val categoryId: String? = null,
    val mediaIds: List<String>? = null,
)
