/*
 * Holds one withdrawal as a serializable record; an absent feeIrr decodes as 0, and an absent
 * reference or failureReason as null.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.PayoutStatus

@Serializable
data class Withdrawal(
    val id: String,
    val amountIrr: Long,
    val feeIrr: Long = 0,
    val status: PayoutStatus,
    val destinationMasked: String,
    val reference: String? = null,
    val failureReason: String? = null,
    val createdAt: String,
    val updatedAt: String,
)
