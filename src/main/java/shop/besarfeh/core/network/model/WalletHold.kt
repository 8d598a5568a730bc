/*
 * Serializable record of one wallet hold, tied to a lot and a live ID.
 */
package shop.besarfeh.core.network.model

import shop.besarfeh.core.network.model.HoldReason
import kotlinx.serialization.Serializable

/**
 * If reason is absent from the input, it decodes as BID.
 */
@Serializable
data class WalletHold(
    val id: String,
    val amountIrr: Long,
    val reason: HoldReason = HoldReason.BID,
    val lotId: String,
    val liveId: String,
    val productTitle: String,
    val createdAt: String,
)
