/*
 * Serializable set of the same three balances as WalletResp, without holds or limits.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Absent balances decode as 0.
 */
@Serializable
data class WalletSummary(
    val availableIrr: Long = 0,
    val reservedIrr: Long = 0,
    val pendingWithdrawalIrr: Long = 0,
)
