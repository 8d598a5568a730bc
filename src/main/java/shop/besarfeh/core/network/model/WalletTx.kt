package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable
import wallet.SettlementStatus
import wallet.TransactionDirection
import wallet.TransactionType

/**
 * availableDeltaIrr, reference, orderId and liveId may be absent from JSON and decode to their
 * defaults.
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
