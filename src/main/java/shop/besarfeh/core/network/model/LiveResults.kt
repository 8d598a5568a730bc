package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** همه اعداد پولی به ریال. */
@Serializable
data class LiveResults(
    val live: SellerLive,
    val uniqueViewers: Int = 0,
    val peakViewers: Int = 0,
    val confirmedOrders: Int = 0,
    val unsoldItems: Int = 0,
    val itemRevenueIrr: Long = 0L,
    val platformFeeEstimateIrr: Long = 0L,
    val pendingEarningsIrr: Long = 0L,
    val bidsOrClaims: Int = 0,
    val orders: List<OrderSummary> = emptyList(),
)
