/*
 * Serializable withdrawal request holding an amount and an optional cardId.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class WithdrawalBody(
    val amountIrr: Long,
    val cardId: String? = null,
)
