package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/** Snapshot of the seller's live studio state. */
@Serializable
data class StudioSnapshot(
    val live: SellerLive,
    val currentLot: AuctionLot? = null,
    val currentOffer: FirstNOffer? = null,
    val video: VideoCreds,
    val viewerCount: Int = 0,
    val comments: List<LiveComment> = emptyList(),
    val serverTime: String,
)
