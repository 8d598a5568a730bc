package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Min/max payout limits in IRR. */
@Serializable
data class PayoutLimits(val minPayoutIrr: Long = 0, val maxPayoutIrr: Long = 0)
