/*
 * Serializable tier for the ranks rankFrom to rankTo, with discountBps, priceIrr, and sold and
 * reserved counts that default to zero when absent.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class Tier(
    val id: String,
    val rankFrom: Int,
    val rankTo: Int,
    val discountBps: Int,
    val priceIrr: Long,
    val soldCount: Int = 0,
    val reservedCount: Int = 0,
)
