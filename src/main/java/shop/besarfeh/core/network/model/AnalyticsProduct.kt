/*
 * Serializable per-product row; only productId and title are required, other fields default to
 * zero.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsProduct(
    val productId: String,
    val title: String,
    val sold: Int = 0,
    val avgPriceIrr: Long = 0,
    val stock: Int = 0,
    val returnRate: Double = 0.0,
)
