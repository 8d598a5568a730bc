/*
 * Serializable bid result pairing the bid id with a lot and a wallet summary.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

@Serializable
data class BidResp(
    val bidId: String,
    val lot: AuctionLot,
    val wallet: WalletSummary,
)
