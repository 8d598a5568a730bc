/*
 * Holds one wallet transaction as a serializable record; decoding fails if any field without a
 * default is missing.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import shop.besarfeh.core.network.model.SettlementStatus
import shop.besarfeh.core.network.model.TransactionDirection
import shop.besarfeh.core.network.model.TransactionType

/**
 * An absent availableDeltaIrr decodes as 0, and an absent reference, orderId or liveId decodes as
 * null.
 */
@Serializable
data class WalletTx(
    val id: String,
    val type: TransactionType,
    val direction: TransactionDirection,
    val amountIrr: Long,
    val availableDeltaIrr: Long = 0,
    val status: SettlementStatus,
    val title: String,
    val reference: String? = null,
    val orderId: String? = null,
    val liveId: String? = null,
    val createdAt: String,
)
