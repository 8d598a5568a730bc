/*
 * Routes live-room WebSocket messages into the room snapshot holder and the screen's UI state.
 * Messages of the room-scoped kinds that carry another live id are ignored, while wallet and
 * reservation updates are applied without that check. Most messages are folded into the snapshot
 * through mapSuccess and the snapshot's reduce overloads. Outbid and lot-result messages also
 * update the outbid set, the result state, the analytics callback and snackbars.
 */
package app.shop.ui

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import app.ui.util.formatAmount
import app.dispute.ui.showSnackbar
import shop.besarfeh.core.network.model.LotOutcome
import shop.besarfeh.core.network.model.ReservationStatus
import app.ui.components.AnalyticsEvent
import app.ui.components.SnackbarQueue
import java.time.Instant
import kotlinx.coroutines.CoroutineScope
import shop.besarfeh.core.network.model.LiveComment
import shop.besarfeh.core.network.model.RoomSnapshot
import shop.besarfeh.core.network.model.WsServerMsg
import shop.besarfeh.core.network.model.LotResultMsg
import shop.besarfeh.core.network.model.LotUpdate
import shop.besarfeh.core.network.model.OfferUpdate
import shop.besarfeh.core.network.model.ReservationUpdate
import shop.besarfeh.core.network.model.Viewers
import shop.besarfeh.core.network.model.WalletUpdated
import app.deeplink.DeepLinkParser

/**
 * Implements the message-to-Unit function type, so an instance can be passed wherever a plain
 * message callback is expected; every collaborator is a state object supplied by the caller.
 */
internal class LiveMessageHandler(
    private val liveId: String,
    private val roomState: AsyncStateHolder<RoomSnapshot>,
    private val likeCounter: DemoItemGenerator,
    private val callback: (AnalyticsEvent) -> Any?,
    private val outbidIds: MutableState<Set<String>>,
    private val snackbarHost: MutableState<SnackbarHostState?>,
    private val snackbarScope: MutableState<CoroutineScope?>,
    private val resultState: MutableState<LotResult?>,
) : (WsServerMsg) -> Unit {
    override fun invoke(
        message: WsServerMsg,
    ) {
        // The live id guards return from invoke itself, so nothing after them runs for another
        // room's message; message types without a branch fall to the empty else.
        when (message) {
            is WsServerMsg.LiveState -> {

                // A LiveState for another live is dropped without any effect.
                if (message.liveId == liveId) roomState.mapSuccess { it.reduce(message) }

            }

            is LotUpdate -> {
                if (message.liveId != liveId) return

                // This lookup runs before the reduce below, so bidCount here is still the
                // previously known count. It is null when no snapshot is loaded or the lot is
                // unknown, and then no feed comment is added.
                val currentLot = roomState.data?.live?.lots?.find { it.id == message.lot.id }
                val handle = message.lot.highBidderHandle

                // A higher bid count than the known lot means a new bid; show it in the comment feed.
                if (currentLot != null && handle != null && message.lot.bidCount >
                    currentLot.bidCount
                ) {
                    // The id combines lot id and bid count, so each bid level gets a distinct
                    // comment id; for example, lot L1 at bid count 5 gives bid-L1-5.
                    val newComment = LiveComment(
                        id = "bid-${message.lot.id}-${message.lot.bidCount}",
                        liveId = liveId,
                        authorHandle = handle,
                        body = "پیشنهاد " + formatAmount(message.lot.highBidIrr, true),
                        createdAt = Instant.now().toString(),
                    )
                    roomState.mapSuccess { it.copy(comments = it.comments + newComment) }
                }

                roomState.mapSuccess { state ->
                    state.reduce(message)
                }
            }

            is OfferUpdate -> {
                if (message.liveId != liveId) return
                roomState.mapSuccess { state ->
                    state.reduce(message)
                }
            }
            is WsServerMsg.Likes -> {
                if (message.liveId != liveId) return
                // With no loaded snapshot, the current count falls back to the message's own
                // count, so no item is added. For example, a known 10 and an incoming 12 add
                // exactly one item, not two, and a lower count adds none but is still stored.
                val current = roomState.data?.live?.likeCount ?: message.count
                if (message.count > current) likeCounter.addRandomItems(1)
                roomState.mapSuccess { state ->
                    state.copy(live = state.live.copy(likeCount = message.count))
                }
            }
            is Viewers -> {
                if (message.liveId != liveId) return
                roomState.mapSuccess { state ->
                    state.copy(live = state.live.copy(viewerCount =
                        message.count))
                }
            }
            is WsServerMsg.Comment -> {
                if (message.liveId != liveId) return
                roomState.mapSuccess { state ->
                    state.copy(comments = state.comments +
                        message.comment)
                }
            }
            is WalletUpdated -> roomState.mapSuccess { state ->
                state.reduce(message)
            }
            is WsServerMsg.BidOutbid -> {
                if (message.liveId != liveId) return
                // A set, so repeated outbids on one lot add it once; the lot's result removes it.
                outbidIds.value = outbidIds.value + message.lotId
                roomState.mapSuccess { state ->
                    state.reduce(message) }
                // The outbid is announced twice, through the shared SnackbarQueue and through this
                // screen's snackbar host and scope.
                SnackbarQueue.showInfo("پیشنهاد شما پیشی گرفته شد. بالاترین پیشنهاد فعلی ${formatAmount(message.highBidIrr, true)} است.")
                callback(AnalyticsEvent.Outbid)
                showSnackbar(snackbarHost, snackbarScope,
                    "پیشنهاد شما رد شد؛ بالاترین پیشنهاد ${formatAmount(message.highBidIrr, true)}")
            }
            is LotResultMsg -> {
                if (message.liveId != liveId) return
                // This stores the latest result with its receive time in milliseconds; note holds
                // the order route only when the server sent an order id, otherwise it is null.
                resultState.value = LotResult(
                    lotId = message.lotId,
                    result = message.result,
                    time = System.currentTimeMillis(),
                    note = message.orderId?.let { DeepLinkParser.orderRoute(it) }
                )
                if (message.result == LotOutcome.WON) {
                    callback(AnalyticsEvent.Won)
                    showSnackbar(snackbarHost, snackbarScope,
                        "شما برنده شدید. ${formatAmount(message.priceIrr, true)} به سفارش شما اختصاص یافت.")
                } else {
                    showSnackbar(snackbarHost, snackbarScope,
                         "این حراج را نبردید. مبلغ رزرو شده آزاد شد.")
                }
                // The lot is closed: it drops out of the viewer's hold and out of the outbid set.
                roomState.mapSuccess { state ->
                    state.reduce(message)
                }
                // Removing a lot id that was never outbid leaves the set unchanged.
                outbidIds.value = outbidIds.value - message.lotId

            }
            is ReservationUpdate -> {
                // Only an expired-and-released reservation gets a snackbar; every status still
                // goes to the reducer below.
                if (message.reservation.status == ReservationStatus.EXPIRED_RELEASED) {
                    showSnackbar(snackbarHost, snackbarScope,
                          "مهلت رزرو شما تمام شد و رزرو آزاد شد.")
                }
                // Becomes the room's reservation when it belongs to one of the live's offers.
                roomState.mapSuccess { state ->
                    state.reduce(message)
                }
            }
            else -> {}
        }
    }
}
