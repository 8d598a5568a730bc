package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Money breakdown of a payment. Amounts are IRR Longs, commission rate is in basis points.
 */
@Serializable
data class PaymentBreakdown(
    val itemPriceIrr: Long,
    val shippingFeeIrr: Long? = null,
    val refundedIrr: Long = 0,
    val commissionBps: Int? = null,
    val commissionIrr: Long? = null,
    val sellerNetIrr: Long? = null,
)
