/*
 * Seller wallet balances by state, with payout destination and limits.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Absent amounts decode as zero, and an absent destination decodes as null.
 */
@Serializable
data class SellerWallet(
    val pendingIrr: Long = 0,
    val onHoldDisputedIrr: Long = 0,
    val availableIrr: Long = 0,
    val inProgressIrr: Long = 0,
    val totalSettledIrr: Long = 0,
    val payoutDestination: PayoutDestination? = null,
    val limits: PayoutLimits = PayoutLimits(),
)
