/*
 * Builds the live room screen and its First-N sale sheet. RoomContent draws LiveRoomContent's
 * layers on black with white content and floats like-hearts above them. RoomSection works out the
 * viewer's reservation, price, shortfall and flags, and keeps the sheet's local state. It then
 * passes all of this either to ReservationSheet, when the sheet is collapsed, or to
 * RoomSheetContent, when it is expanded. The top-up, identity and cancel notices read
 * MutableStates that are also passed to those content calls. showBidPanel and showFirstNOfferRoom
 * run their sheet lambdas in the current composition.
 */
@file:JvmName("ChatScreenKt")
@file:JvmMultifileClass

package app.dispute.ui

import android.net.Uri
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.deeplink.DeepLinkParser
import app.shop.ui.AuctionRoomContent
import app.shop.ui.CancelReservationCoroutine
import app.shop.ui.DemoItemGenerator
import app.shop.ui.LiveRoomContent
import app.shop.ui.LiveRoomState
import app.shop.ui.RemoveOfferCoroutine
import app.shop.ui.ReservationSheet
import app.shop.ui.ReserveSpec
import app.shop.ui.RoomSheetContent
import app.shop.ui.RoomSnapshotPanel
import app.shop.ui.openTopUp
import app.reservation.RefreshRequest
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.Notice
import app.ui.components.NoticeLevel
import app.ui.components.appColors
import app.ui.util.formatAmount
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.model.AuctionLot
import shop.besarfeh.core.network.model.FirstNOffer
import shop.besarfeh.core.network.model.LiveStatus
import shop.besarfeh.core.network.model.OfferStatus
import shop.besarfeh.core.network.model.ReservationStatus
import shop.besarfeh.core.network.model.RoomSnapshot

/**
 * Fills the live's id into the room route pattern. The top-up and profile-edit flows and
 * ReserveSpec all get this route as the place to return to.
 */
private fun roomRoute(liveId: String) = DeepLinkParser.buildRoute("lives/{id}/room", liveId)

/** The auction sheet of the room, run through its restart lambda ([AuctionRoomContent] -> [AccountScreen.showBidPanel]). */
@Composable
fun showBidPanel(
    room: RoomSnapshot, lot: AuctionLot?, active: Boolean, onLotChange: (Long) -> Unit, navigator: NavController, onDismiss: () -> Unit,
    text: String, expanded: Boolean, onExpand: (Boolean) -> Unit, onCollapse: () -> Unit, spacing: Dp, onShowQueue: (Int) -> Unit, onAnnounce: (String) -> Unit,
) = AuctionRoomContent(
    room, lot, active, onLotChange, navigator, onDismiss, text, expanded, onExpand, onCollapse, spacing.value, onShowQueue, onAnnounce, 0, 0,
).invoke(currentComposer, 0)

/** The First-N sheet of the room, run through its restart lambda ([RoomSnapshotPanel] -> [RoomSection]). */
@Composable
fun showFirstNOfferRoom(
    room: RoomSnapshot, offer: FirstNOffer?, onClaim: (Int) -> Unit, navigator: NavController, onClearMessage: () -> Unit, onRefresh: () -> Unit,
    label: String, expanded: Boolean, onExpand: (Boolean) -> Unit, onCollapse: () -> Unit, spacing: Dp, onShowQueue: (Int) -> Unit, onAnnounce: (String) -> Unit,
) = RoomSnapshotPanel(
    room, offer, onClaim, navigator, onClearMessage, onRefresh, label, expanded, onExpand, onCollapse, spacing.value, onShowQueue, onAnnounce, 0, 0,
).invoke(currentComposer, 0)

/** Shows [message] in [messageState] and makes it visible. */
fun announce(messageState: MutableState<String?>, visibleState: MutableState<Boolean>, message: String) {
    // The message is written first and the flag second. Both are MutableStates, so anything
    // reading them recomposes with the new text.
    messageState.value = message
    visibleState.value = true
}

/** Shows [message] on the room's snackbar host, once both the host and its scope are there. */
fun showSnackbar(host: MutableState<SnackbarHostState?>, scope: MutableState<CoroutineScope?>, message: String) {
    // If no host is set yet, the message is dropped and nothing happens.
    val snackbars = host.value ?: return
    // SnackbarHostState.showSnackbar suspends until the snackbar goes away, so it runs in a new
    // coroutine. A null scope also drops the message.
    scope.value?.launch { snackbars.showSnackbar(message) }
}

/** A plain note in a sheet where its action would be. */
@Composable
fun SheetNotice(message: String) = Notice(level = NoticeLevel.Neutral, message = message)

/** Shown when the wallet is short: tops up and comes back to the room. */
@Composable
internal fun TopUpNotice(navigator: NavController, liveId: String, title: String, onDismiss: () -> Unit) {
    // This is a warning-level notice whose action row holds two buttons.
    Notice(
        level = NoticeLevel.Warning,
        title = title,
        action = {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // openTopUp is given this room's route, so the top-up flow can lead back to the
                // same live.
                AppButton("افزایش موجودی", { navigator.openTopUp(roomRoute(liveId)) }, size = ButtonSize.Sm)
                // This only calls onDismiss. In RoomSection, that clears the topUp flag, which
                // hides the notice.
                AppButton("بعداً", onDismiss, style = ButtonStyle.Ghost, size = ButtonSize.Sm)
            }
        },
    )
}

/** A missing profile or identity check stops a purchase: the server's message and the way to fix it. */
@Composable
internal fun SetupNotice(navigator: NavController, liveId: String, message: String) {
    // The room route is URI-encoded into next=, so its slashes stay inside one query value of the
    // profile-edit route.
    Notice(
        level = NoticeLevel.Warning,
        message = message,
        action = {
            AppButton("تکمیل هویت در پروفایل", { navigator.navigate("profile/edit?next=" + Uri.encode(roomRoute(liveId))) }, size = ButtonSize.Sm)
        },
    )
}

/** The sheet's visibility as [LiveRoomContent] keeps it: reads [open], and a write goes to [onVisible]. */
private class SheetVisibility(private val open: Boolean, private val onVisible: (Boolean) -> Unit) : MutableState<Boolean> {
    /**
     * The getter returns open as captured when the object was built, and a write does not change
     * it. The value only moves when RoomContent recomposes with a new sheetOpen and builds a new
     * instance.
     */
    override var value: Boolean
        get() = open
        set(v) = onVisible(v)

    /**
     * With these, val (v, set) = state gives the captured value and onVisible.
     */
    override fun component1() = value

    override fun component2(): (Boolean) -> Unit = onVisible
}

/**
 * The live room ([LiveRoomContent]'s layers over [stage]) with the hearts that rise for new likes;
 * over the video everything is drawn in white. [sheet] is the sale sheet at the bottom.
 */
@Composable
fun RoomContent(
    room: RoomSnapshot,
    sheetOpen: Boolean,
    onComment: (String) -> Unit,
    hearts: DemoItemGenerator,
    navigator: NavController,
    onExit: () -> Unit,
    onShowQueue: () -> Unit,
    onItemAction: (String, Int) -> Unit,
    onSheetVisible: (Boolean) -> Unit,
    stage: @Composable () -> Unit,
    title: String,
    sheet: @Composable (Dp, (Boolean) -> Unit) -> Unit,
) {
    // The live is read once, for both its status check and the LiveRoomContent call.
    val live = room.live
    // LiveRoomState is remembered, so the same instance survives recompositions of the room.
    val items = remember { LiveRoomState() }
    // The black fill shows behind the stage and the layers drawn over it.
    BoxWithConstraints(Modifier.fillMaxSize().background(Color.Black)) {
        // Content that takes its colour from LocalContentColor is drawn in white here. The hearts
        // set their own tint.
        CompositionLocalProvider(LocalContentColor provides Color.White) {
            // The fourth argument is true only when the live has ENDED or been CANCELED. A new
            // SheetVisibility wraps sheetOpen and onSheetVisible on each recomposition. The call
            // returns a content lambda that runs with this BoxWithConstraints scope.
            LiveRoomContent(
                sheetOpen, 64f, room, live.status == LiveStatus.ENDED || live.status == LiveStatus.CANCELED, live, navigator,
                onComment, title, stage, onExit, onShowQueue, items, onItemAction, sheet, SheetVisibility(sheetOpen, onSheetVisible),
            ).invoke(this)
            // The hearts come after the room's layers in the Box, so they draw on top.
            LikeHearts(hearts)
        }
    }
}

/** Each heart rises and fades, then [RemoveOfferCoroutine] takes it out of [hearts]. */
@Composable
private fun BoxScope.LikeHearts(hearts: DemoItemGenerator) {
    // key(item.id) ties each heart's Animatable and effect to its id. When an earlier heart is
    // removed, the rest keep their own animations rather than taking over a neighbour's.
    for (item in hearts.items.value) key(item.id) {
        // rise runs from 0f. Both the offset and the fade below are computed from it.
        val rise = remember { Animatable(0f) }
        // The Unit key starts this effect once for each keyed heart. It is cancelled when the
        // heart leaves the composition.
        LaunchedEffect(Unit) { RemoveOfferCoroutine(rise, hearts, item).fetch() }
        // The heart sits 160dp above the bottom and 40 + item.offset dp from the end. At rise 0.5
        // it is lifted 120dp (0.5 × 240dp) with alpha 0.5, and it is scaled by item.scale on both
        // axes.
        Icon(
            Icons.Filled.Favorite, null,
            Modifier.align(Alignment.BottomEnd).padding(end = (40 + item.offset).dp, bottom = 160.dp)
                .offset { IntOffset(0, -(rise.value * 240.dp.toPx()).toInt()) }
                .graphicsLayer { alpha = 1f - rise.value; scaleX = item.scale; scaleY = item.scale },
            tint = Color(item.color),
        )
    }
}

/**
 * The First-N sheet of the room: while [expanded], the offer with the viewer's reservation and its
 * actions ([RoomSheetContent]); closed, a bar with the reservation ([ReservationSheet]) and the way
 * in. [onClaim] follows a claim or payment that went through, [label] names the reserve button.
 */
@Composable
fun RoomSection(
    room: RoomSnapshot,
    offer: FirstNOffer?,
    onClaim: (Int) -> Unit,
    navigator: NavController,
    onClearMessage: () -> Unit,
    onRefresh: () -> Unit,
    label: String,
    expanded: Boolean,
    onExpand: (Boolean) -> Unit,
    onCollapse: () -> Unit,
    spacing: Float,
    onShowQueue: (Int) -> Unit,
    onAnnounce: (String) -> Unit,
) {
    // The live is used below for the room route and the notices' way back.
    val live = room.live
    // This scope belongs to the composition. It runs the cancel coroutine and is handed to the
    // sheet contents.
    val scope = rememberCoroutineScope()
    // A reservation for a different offer id counts as none. When there is no offer, any
    // reservation of the viewer is kept.
    val reservation = room.myReservation?.takeIf { offer == null || it.offerId == offer.id }
    // This is false when there is no reservation, so a missing reservation never counts as
    // awaiting payment.
    val pending = reservation?.status == ReservationStatus.PENDING_PAYMENT
    // A missing wallet counts as 0 available.
    val available = room.wallet?.availableIrr ?: 0L
    // For example, a price of 500000 with 200000 available gives 300000. Having enough funds, or
    // not awaiting payment, gives 0.
    val shortfall = if (pending) maxOf(0L, reservation.priceIrr - available) else 0L
    val topUp = remember { mutableStateOf(false) }
    val message = remember { mutableStateOf<Pair<NoticeLevel, String>?>(null) }
    val paying = remember { mutableStateOf(false) }
    // This is keyed on the reservation id, so a new reservation, or none, starts again with a null
    // key.
    val payKey = remember(reservation?.id) { mutableStateOf<String?>(null) }
    val cancelAsked = remember { mutableStateOf(false) }
    val cancelling = remember { mutableStateOf(false) }
    val reserving = remember { mutableStateOf(false) }
    // Any value can be stored here, but only a String shows the SetupNotice below.
    val setup = remember { mutableStateOf<Any?>(null) }
    // The argument is ignored, and every call reports onClaim(1).
    val onReservation: (Any?) -> Unit = { onClaim(1) }
    // The argument is cast to String, so a non-String value throws ClassCastException.
    val onMessage: (Any?) -> Unit = { onAnnounce(it as String) }
    val nextPrice = offer?.nextPriceIrr
    // A missing offer counts as a limit of 1. A paid reservation with a per-buyer limit of 3 is
    // therefore not limited, but with a limit of 1 it is.
    val limited = reservation?.status == ReservationStatus.PAID_CONFIRMED && (offer?.perBuyerLimit ?: 1) <= 1
    // This is false when there is no offer, when the offer is not ACTIVE, or when none are left.
    val canReserve = offer?.status == OfferStatus.ACTIVE && offer.availableCount > 0
    val released = reservation?.status == ReservationStatus.EXPIRED_RELEASED
    // When a price is known, the formatted amount is added after label. Otherwise the label stands
    // alone.
    val buttonText = if (nextPrice != null) "$label با قیمت " + formatAmount(nextPrice, true) else label
    // The spec carries the navigator and this room's route for the reserve flow.
    val spec = ReserveSpec(navigator, roomRoute(live.id))
    // A message of the last offer is no news for the next one.
    LaunchedEffect(offer?.id) { onClearMessage() }
    // spacing is a Float and is turned into dp for the gap between the sheet's parts.
    Column(verticalArrangement = Arrangement.spacedBy(spacing.dp)) {
        if (!expanded) {
            // The reservation card shows only when the viewer holds a reservation for this offer.
            if (reservation != null) {
                Column(Modifier.fillMaxWidth().clip(AppShapes.medium).background(appColors().bg).padding(12.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // The offer-inactive flag is also true when there is no offer, because null is
                    // never ACTIVE. Reserving is allowed only when canReserve is true and limited
                    // is false.
                    ReservationSheet(
                        room, live, offer, pending, reservation, scope, onReservation, { onRefresh() }, onMessage, released, appColors(),
                        reservation.status == ReservationStatus.PAID_CONFIRMED, canReserve && !limited, offer?.status != OfferStatus.ACTIVE, navigator,
                        nextPrice, buttonText, spec, onRefresh, onRefresh, paying, payKey, topUp, reserving, message, setup,
                    ).invoke(this)
                }
            }
            // This button shows whenever the sheet is collapsed, with or without a reservation,
            // and tapping it expands the sheet.
            AppButton("خرید با تخفیف", { onExpand(true) }, style = ButtonStyle.Live, size = ButtonSize.Lg, fullWidth = true)
        } else {
            // Built afresh on each recomposition with the current shortfall and flags. The queue
            // callback always passes 1.
            val content = RoomSheetContent(
                offer, live, room, pending, reservation, appColors(), released, shortfall, scope, onReservation, { onRefresh() }, onMessage,
                canReserve, limited, nextPrice, buttonText, spec, onRefresh, onRefresh, navigator, { onShowQueue(1) },
                topUp, message, paying, payKey, cancelAsked, reserving, setup,
            )
            // Runs the content built above in place.
            with(content) { invoke() }
        }
        // The notice shows below the sheet whether it is collapsed or expanded, and its later
        // button clears the flag.
        if (topUp.value) TopUpNotice(navigator, live.id, "موجودی قابل استفاده کافی نیست", { topUp.value = false })
        (setup.value as? String)?.let { SetupNotice(navigator, live.id, it) }
        // The confirmation needs both the request and a reservation, so a request made after the
        // reservation is gone shows nothing.
        if (cancelAsked.value && reservation != null) {
            Notice(
                level = NoticeLevel.Warning,
                message = "رزرو لغو شود؟ جایگاه و موجودی آزاد می\u200cشود.",
                action = {
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        AppButton(
                            "بله، لغو شود",
                            {
                                // This guard stops a second tap from starting another cancel while
                                // one is still running.
                                if (!cancelling.value) {
                                    // The flag is set before the launch, so even a quick second
                                    // tap sees it. It also shows the button's busy state.
                                    cancelling.value = true
                                    // The RefreshRequest passed back is ignored and onRefresh
                                    // runs. The coroutine receives cancelAsked and cancelling
                                    // along with the reservation.
                                    scope.launch { CancelReservationCoroutine(reservation, cancelAsked, { _: RefreshRequest -> onRefresh() }, cancelling).invoke(this) }
                                }
                            },
                            style = ButtonStyle.Danger, size = ButtonSize.Sm, loading = cancelling.value,
                        )
                        // This only closes the confirmation. The reservation stays as it was.
                        AppButton("بعداً", { cancelAsked.value = false }, style = ButtonStyle.Ghost, size = ButtonSize.Sm)
                    }
                },
            )
        }
    }
}
