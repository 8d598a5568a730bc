/*
 * Serializable snapshot of a live room's state, combining live details, the current lot or offer,
 * the caller's hold, reservation and wallet, video credentials and comments.
 */
package shop.besarfeh.core.network.model

import kotlinx.serialization.Serializable

/**
 * Decoding fails if live or serverTime is missing, since only those two have no default.
 */
@Serializable
data class RoomSnapshot(
    val live: LiveDetail,
    val currentLot: AuctionLot? = null,
    val currentOffer: FirstNOffer? = null,
    val myLeadingLotId: String? = null,
    val myHoldIrr: Long = 0,
    val myReservation: Reservation? = null,
    val wallet: WalletSummary? = null,
    val isOwner: Boolean = false,
    val video: VideoCreds? = null,
    val comments: List<LiveComment> = emptyList(),
    val serverTime: String,
)
