/*
 * Serializable offer tied to a liveId, bundling its product, status, tiers, stock counts and an
 * optional next rank and price.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.OfferStatus
import kotlinx.serialization.Serializable

/**
 * Properties with defaults may be missing from decoded JSON; only id, liveId, product,
 * referencePriceIrr, quantity and status must be present.
 */
@Serializable
data class FirstNOffer(
    val id: String,
    val liveId: String,
    val position: Int = 0,
    val product: Product,
    val referencePriceIrr: Long,
    val quantity: Int,
    val perBuyerLimit: Int = 1,
    val reservationTtlSec: Int = 0,
    val status: OfferStatus,
    val startedAt: String? = null,
    val closedAt: String? = null,
    val tiers: List<Tier> = emptyList(),
    val soldCount: Int = 0,
    val reservedCount: Int = 0,
    val availableCount: Int = 0,
    val nextRank: Int? = null,
    val nextPriceIrr: Long? = null,
)
