/*
 * Serializable bounds for wallet top-ups and withdrawals.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Each missing field decodes as 0.
 */
@Serializable
data class WalletLimits(
    val minTopupIrr: Long = 0,
    val maxTopupIrr: Long = 0,
    val minWithdrawIrr: Long = 0,
)
