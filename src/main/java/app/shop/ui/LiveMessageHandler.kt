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

/**
 * Handles server socket messages for one live room. It implements the function type so it can be
 * passed straight in as the message listener.
 */
internal class LiveMessageHandler(
    private val liveId: String,
    private val roomState: AsyncStateHolder<RoomSnapshot>,
    private val likeCounter: LikeCounter,
    private val callback: (AnalyticsEvent) -> Any?,
    private val outbidIds: MutableState<Set<String>>,
    private val snackbarHost: MutableState<SnackbarHostState?>,
    private val snackbarScope: MutableState<CoroutineScope?>,
    private val resultState: MutableState<LotResult?>,
) : (WsServerMsg) -> Unit {
    override fun invoke(
        message: WsServerMsg,
    ) {
        // Room messages for another liveId are dropped. Wallet and reservation updates are applied
        // without that check, and other message types are ignored.
        when (message) {
            is WsServerMsg.LiveState -> {

                if (message.liveId == liveId) roomState.mapSuccess { it.copy(live = message.live, lots = message.lots) }

            }

            is WsServerMsg.LotUpdate -> {
                if (message.liveId != liveId) return

                // Read before the lot is replaced below, so the comparison uses the previously
                // known bid count.
                val currentLot = roomState.data?.live?.lots?.find { it.id == message.lot.id }
                val handle = message.lot.highBidderHandle

                // A higher bid count than the known lot means a new bid; show it in the comment feed.
                if (currentLot != null && handle != null && message.lot.bidCount >
                    currentLot.bidCount
                ) {
                    // The id ties the entry to one bid: lot "L7" reaching 5 bids gives "bid-L7-5".
                    val newComment = LiveComment(
                        id = "bid-${message.lot.id}-${message.lot.bidCount}",
                        auctionId = liveId,
                        handle = handle,
                        createdAt = Instant.now().toString(),
                    )
                    roomState.mapSuccess { it.copy(comments = it.comments + newComment) }
                }

                roomState.mapSuccess { state ->
                    state.copy(lots = state.lots.map { if (it.id == message.lot.id) message.lot else it })
                }
            }

            is WsServerMsg.OfferUpdate -> {
                if (message.liveId != liveId) return
                roomState.mapSuccess { state ->
                    state.copy(lots = state.lots.map { if (it.id == message.lot.id) message.lot else it })
                }
            }
            is WsServerMsg.Likes -> {
                if (message.liveId != liveId) return
                // With no known count the incoming one is used, so the first report never
                // increments the counter.
                val current = roomState.data?.live?.likeCount ?: message.count
                // Increments by one whatever the jump: known 10, incoming 14 adds 1 while the
                // stored count becomes 14.
                if (message.count > current) likeCounter.increment(1)
                roomState.mapSuccess { state ->
                    state.copy(live = state.live?.copy(likeCount = message.count))
                }
            }
            is WsServerMsg.Viewers -> {
                if (message.liveId != liveId) return
                roomState.mapSuccess { state ->
                    state.copy(live = state.live?.copy(viewerCount =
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
            is WsServerMsg.WalletUpdated -> roomState.mapSuccess { state ->
                state.copy(wallet = message.snapshot, walletNonRefundable = message.nonRefundable)
            }
            is WsServerMsg.BidOutbid -> {
                if (message.liveId != liveId) return
                // A set, so repeated outbids on one lot add it once; nothing here removes entries.
                outbidIds.value = outbidIds.value + message.lotId
                roomState.mapSuccess { state ->
                    state.copy(
                        outbid = OutbidState(
                        lotId = message.lotId,
                            auctionId = message.liveId,
                        highBidIrr = message.highBidIrr,
                        minNextIrr = message.minNextIrr
                    )
                ) }
                // Both the queued info message and the host snackbar are shown for a single
                // outbid.
                SnackbarQueue.showInfo("پیشنهاد شما پیشی گرفته شد. بالاترین پیشنهاد فعلی ${formatAmount(message.highBidIrr, true)} است.")
                callback(AnalyticsEvent.Outbid)
                showSnackbar(snackbarHost, snackbarScope,
                    "پیشنهاد شما رد شد؛ بالاترین پیشنهاد ${formatAmount(message.highBidIrr, true)}")
            }
            is WsServerMsg.LotResultMsg -> {
                if (message.liveId != liveId) return
                // Holds only the latest result; a later result message overwrites it.
                resultState.value = LotResult(
                    lotId = message.lotId,
                    outcome = message.result,
                    priceIrr = message.priceIrr,
                    orderId = message.orderId
                )
                if (message.result == LotOutcome.WON) {
                    callback(AnalyticsEvent.Won)
                    showSnackbar(snackbarHost, snackbarScope,
                        "شما برنده شدید. ${formatAmount(message.priceIrr, true)} به سفارش شما اختصاص یافت.")
                } else {
                    showSnackbar(snackbarHost, snackbarScope,
                         "این حراج را نبردید. مبلغ رزرو شده آزاد شد.")
                }
                // Appended without de-duplication, so a repeated result message adds a second
                // entry.
                roomState.mapSuccess { state ->
                    state.copy(results = state.results +
                        message.result)
                }

            }
            is WsServerMsg.ReservationUpdate -> {
                if (message.reservation.status == ReservationStatus.EXPIRED_RELEASED) {
                    showSnackbar(snackbarHost, snackbarScope,
                          "مهلت رزرو شما تمام شد و رزرو آزاد شد.")
                }
                // Appended as received; earlier entries for the same reservation stay in the list.
                roomState.mapSuccess { state ->
                    state.copy(reservations = state.reservations +
                        message.reservation)
                }
            }
            else -> {}
        }
    }
}
