/*
 * Serializable wallet response that bundles three balances, a list of holds and the limits.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Missing fields decode to 0, an empty list or all-zero limits.
 */
@Serializable
data class WalletResp(
    val availableIrr: Long = 0,
    val reservedIrr: Long = 0,
    val pendingWithdrawalIrr: Long = 0,
    val holds: List<WalletHold> = emptyList(),
    val limits: WalletLimits = WalletLimits(),
)
