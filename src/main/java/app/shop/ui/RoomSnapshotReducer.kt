package app.shop.ui

import shop.besarfeh.core.network.model.AuctionStatus
import shop.besarfeh.core.network.model.OfferStatus
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.WalletResp
import shop.besarfeh.core.network.model.WsServerMsg
import shop.besarfeh.core.network.model.LotResultMsg
import shop.besarfeh.core.network.model.LotUpdate
import shop.besarfeh.core.network.model.OfferUpdate
import shop.besarfeh.core.network.model.ReservationUpdate
import shop.besarfeh.core.network.model.Viewers
import shop.besarfeh.core.network.model.WalletUpdated

/**
 * Pure function that applies an incoming [WsServerMsg] to a [RoomSnapshot].
 *
 * A lot/offer update becomes the focus card unless another card is already focused
 * and the update is not active.
 */
fun RoomSnapshot.reduce(msg: WsServerMsg): RoomSnapshot = when (msg) {
  is WsServerMsg.LiveState -> copy(live = live.copy(status = msg.status))
  is LotUpdate -> {
    val lot = msg.lot
    // A known id is replaced in place. A new one is appended, and the list is re-sorted by order.
    val newLots = if (live.lots.any { it.id == lot.id }) {
      live.lots.map { if (it.id == lot.id) lot else it }
    } else {
      (live.lots + lot).sortedBy { it.position }
    }
    val focus = currentLot
    // An active update always takes focus, as does any update when nothing is focused. An inactive
    // update to another card keeps the current focus.
    val newFocus = if (focus != null && focus.id != lot.id && lot.status != AuctionStatus.ACTIVE) {
      focus
    } else {
      lot
    }
    copy(live = live.copy(lots = newLots), currentLot = newFocus)
  }
  is OfferUpdate -> {
    val offer = msg.offer
    val newOffers = if (live.offers.any { it.id == offer.id }) {
      live.offers.map { if (it.id == offer.id) offer else it }
    } else {
      (live.offers + offer).sortedBy { it.position }
    }
    val focus = currentOffer
    val newFocus = if (focus != null && focus.id != offer.id && offer.status != OfferStatus.ACTIVE) {
      focus
    } else {
      offer
    }
    copy(live = live.copy(offers = newOffers), currentOffer = newFocus)
  }
  is WsServerMsg.Likes -> copy(live = live.copy(likeCount = msg.count))
  is Viewers -> copy(live = live.copy(viewerCount = msg.count))
  is WalletUpdated -> if (wallet != null) copy(wallet = msg.wallet) else this
  is WsServerMsg.BidOutbid -> {
    // Clears the hold only when the outbid lot is the one this user leads.
    if (myLeadingLotId == msg.lotId) copy(myLeadingLotId = null, myHoldIrr = 0L) else this
  }
  is LotResultMsg -> {
    if (myLeadingLotId == msg.lotId) copy(myLeadingLotId = null, myHoldIrr = 0L) else this
  }
  is ReservationUpdate -> {
    // Reservations for offers not in this room's list are ignored.
    if (live.offers.any { it.id == msg.reservation.offerId }) copy(myReservation = msg.reservation) else this
  }
  // Messages that carry nothing for the room (hello, DMs, notifications, ...) leave it as it is.
  else -> this
}

/** Applies a wallet update to a full wallet response, keeping its holds and limits. */
fun WalletResp.applyWalletUpdate(msg: WalletUpdated): WalletResp =
  WalletResp(msg.wallet.availableIrr, msg.wallet.reservedIrr, msg.wallet.pendingWithdrawalIrr, holds, limits)
