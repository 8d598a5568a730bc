package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Seller KPI figures; amounts are whole IRR.
 */
@Serializable
data class SellerKpis(
    val livesHosted: Int = 0,
    val livesScheduled: Int = 0,
    val viewers: Int = 0,
    val uniqueBuyers: Int = 0,
    val confirmedOrders: Int = 0,
    val gmvIrr: Long = 0L,
    val platformFeesIrr: Long = 0L,
    val netProceedsIrr: Long = 0L,
    val openOrders: Int = 0,
    val pendingDispatch: Int = 0,
    val disputedOrders: Int = 0,
    val payoutRequests: Int = 0,
)
