/*
 * Serializable breakdown of Long amounts; any field missing from decoded input defaults to zero.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class AnalyticsFinance(
    val grossIrr: Long = 0,
    val commissionIrr: Long = 0,
    val refundsIrr: Long = 0,
    val pendingIrr: Long = 0,
    val heldIrr: Long = 0,
    val availableIrr: Long = 0,
    val withdrawnIrr: Long = 0,
)
