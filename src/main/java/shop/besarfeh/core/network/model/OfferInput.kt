/*
 * Serializable offer payload pairing a product with its reference price, quantity, per-buyer limit
 * and tiers.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class OfferInput(
    val productId: String,
    val referencePriceIrr: Long,
    val quantity: Int,
    val perBuyerLimit: Int,
    val tiers: List<TierInput>
)
