/*
 * Holds one auction lot for kotlinx.serialization: the product, prices as Long amounts, duration,
 * status and the current high bid.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.AuctionStatus

/**
 * Fields that have defaults may be missing from the input, and missing timestamps and high-bid
 * fields decode as null.
 */
@Serializable
data class AuctionLot(
    val id: String,
    val liveId: String,
    val position: Int = 0,
    val product: Product,
    val startPriceIrr: Long,
    val minIncrementIrr: Long,
    val durationSec: Int,
    val status: AuctionStatus,
    val startedAt: String? = null,
    val endsAt: String? = null,
    val highBidIrr: Long? = null,
    val highBidderHandle: String? = null,
    val bidCount: Int = 0,
    val minNextBidIrr: Long,
)
