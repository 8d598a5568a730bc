/*
 * Serializable bank card record holding masked card data, a review status, an optional rejection
 * reason and a primary-withdrawal flag.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.CardStatus
import kotlinx.serialization.Serializable

/**
 * When decoding, ibanMasked, rejectReason and isPrimaryWithdrawal may be absent; every other field
 * is required.
 */
@Serializable
data class BankCard(
    val id: String,
    val bankName: String,
    val panMasked: String,
    val last4: String,
    val ibanMasked: String? = null,
    val status: CardStatus,
    val rejectReason: String? = null,
    val isPrimaryWithdrawal: Boolean = false,
    val createdAt: String,
)
