/*
 * Shows the buyer's wallet, the reservations that can be paid from it, and the wallet's
 * transactions. WalletScreen loads the wallet once, merges wallet.updated socket messages into it,
 * and pages reservations through PagingState. Both go to DisputeComposables.showWalletContent
 * along with callbacks. Three states drive the overlays. showAll opens a full-screen list of
 * reservations. selected opens WalletReservationSheet, which pays or cancels one reservation.
 * topupFor opens the top-up form for the amount that reservation lacks; the sheet's top-up button
 * sets it after closing itself. The remaining composables are the rows, cards and texts of these
 * screens. TransactionsScreen pages transactions again whenever its type filter changes.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.booking.PageResult
import app.booking.PagingState
import app.deeplink.DeepLinkParser
import app.dispute.ui.DisputeComposables
import app.reservation.RefreshRequest
import app.topup.TopupArgs
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.AppShapes
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ColorPalette
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.priceText
import app.ui.components.statusBadge
import app.ui.util.TimeFormatter
import app.ui.util.formatAmount
import app.ui.util.runComposable
import app.ui.util.toPersianDigits
import components.AppDialog
import components.rememberAsync
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.WalletApi
import shop.besarfeh.core.network.model.HoldReason
import shop.besarfeh.core.network.model.Reservation
import shop.besarfeh.core.network.model.ReservationStatus
import shop.besarfeh.core.network.model.TransactionType
import shop.besarfeh.core.network.model.WalletHold
import shop.besarfeh.core.network.model.WalletResp
import shop.besarfeh.core.network.model.WalletTx
import shop.besarfeh.core.network.model.WalletUpdated

/**
 * The buyer's wallet: balances, the money held for bids, the ways to top up, withdraw and see the
 * history, and the user's reservations, each of which can be paid or cancelled here. The list is
 * DisputeComposables.showWalletContent's (WalletContent); balances follow wallet.updated messages of the live socket while it is open.
 */
@Composable
fun WalletScreen(nav: NavController) {
    // Loaded once when the screen enters composition; its state and data feed the list, the sheet
    // and the top-up shortfall.
    val wallet = rememberAsync { WalletApi.wallet() }
    // Runs while the screen is shown and is cancelled when it leaves. Each WalletUpdated message
    // is merged into the loaded wallet through applyWalletUpdate.
    LaunchedEffect(wallet) {
        ApiClientProvider.liveConnection.events.filterIsInstance<WalletUpdated>().collect { msg ->
            wallet.mapSuccess { it.applyWalletUpdate(msg) }
        }
    }
    // Owns the reservation pages' loads, so they stop with the screen.
    val scope = rememberCoroutineScope()
    // Each page comes from myReservations with the previous page's cursor. nextCursor tells
    // PagingState whether another page exists.
    val reservations = remember {
        PagingState(scope) { cursor -> ApiClientProvider.get().myReservations(cursor).let { PageResult(it.items, it.nextCursor, null) } }
    }
    // The first page is loaded here. Later refreshes come from the retry callback and from the
    // sheet's onChanged.
    LaunchedEffect(reservations) { reservations.refresh() }
    // The reservation whose sheet is open; null means no sheet.
    val selected = remember { mutableStateOf<Reservation?>(null) }
    // Whether the full-screen list of all reservations is shown.
    val showAll = remember { mutableStateOf(false) }
    // The reservation to top up for; set only by the sheet's top-up button.
    val topupFor = remember { mutableStateOf<Reservation?>(null) }
    val colors = appColors()
    @Suppress("UNCHECKED_CAST")
    val items = reservations.items as List<Reservation>
    // The spinner and the error are passed only while no reservations are loaded. A refresh over a
    // shown list therefore keeps the list instead of blanking it.
    DisputeComposables.showWalletContent(
        wallet.state, items, reservations.isRefreshing && items.isEmpty(), reservations.error.takeIf { items.isEmpty() }, true, showAll.value,
        { wallet.refresh(false) }, { reservations.refresh() }, { showAll.value = true }, NavAction(nav, 21), NavAction(nav, 24),
        { hold -> nav.navigate(DeepLinkParser.liveRoute((hold as WalletHold).liveId)) }, NavAction(nav, 22), { selected.value = it },
    )
    // usePlatformDefaultWidth false lets the dialog take the full screen width; dismissing it only
    // clears showAll.
    if (showAll.value) {
        Dialog(onDismissRequest = { showAll.value = false }, properties = DialogProperties(usePlatformDefaultWidth = false)) {
            Column(Modifier.fillMaxSize().background(colors.bg)) {
                AppTopBar(title = "\u0631\u0632\u0631\u0648\u0647\u0627\u06cc \u0645\u0646", onBack = { showAll.value = false })
                // Shares the paging state with the wallet page, and picking a row sets selected,
                // so the sheet opens above this list too.
                ReservationListContent(reservations.hasNextPage, reservations.isLoadingMore, { reservations.loadNextPage() }, selected)(items)
            }
        }
    }
    // The sheet's onClose clears selected, and that removes the sheet.
    val reservation = selected.value
    if (reservation != null) {
        WalletReservationSheet(reservation, nav, wallet, onChanged = { reservations.refresh() }, onTopUp = { topupFor.value = reservation }, onClose = { selected.value = null })
    }
    // Stays shown until the top-up form's callback clears topupFor.
    val short = topupFor.value
    if (short != null) {
        // With no wallet loaded, the available amount counts as 0. For example, a price of
        // 5,000,000 with 3,200,000 available gives 1,800,000. When the wallet covers the price,
        // the result is zero or less and null is passed instead.
        val missing = short.priceIrr - (wallet.data?.availableIrr ?: 0L)
        TopupScreenContent(
            TopupArgs(
                short.id, "\u067e\u0633 \u0627\u0632 \u0634\u0627\u0631\u0698\u060c \u0645\u0628\u0644\u063a \u0631\u0632\u0631\u0648 \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u06cc\u200c\u0634\u0648\u062f.",
                "\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc \u0628\u0631\u0627\u06cc \u067e\u0631\u062f\u0627\u062e\u062a \u0631\u0632\u0631\u0648", missing.takeIf { it > 0L }, "/wallet",
            ),
            nav,
        ) { topupFor.value = null }
    }
}

/**
 * One reservation to pay or cancel: its card, then (while it awaits payment) payment from the
 * wallet through ReservationAction and its release through CancelReservationCoroutine. A paid one
 * links to the orders.
 */
@Composable
private fun WalletReservationSheet(
    reservation: Reservation,
    nav: NavController,
    wallet: AsyncStateHolder<WalletResp>,
    onChanged: () -> Unit,
    onTopUp: () -> Unit,
    onClose: () -> Unit,
) {
    // Carries the payment and the cancel coroutines; it ends when the sheet leaves composition.
    val scope = rememberCoroutineScope()
    // A local copy that the payment's result updates, so the sheet shows the new status without
    // waiting for the list.
    val current = remember { mutableStateOf(reservation) }
    val paying = remember { mutableStateOf(false) }
    // The idempotency key of the payment: kept after a network failure, so a retry pays once.
    val key = remember { mutableStateOf<String?>(null) }
    // Set by ReservationAction; while it is true, the shortfall and the top-up button are shown.
    val insufficient = remember { mutableStateOf(false) }
    // A message from the payment, shown under the card.
    val message = remember { mutableStateOf<String?>(null) }
    // True from the tap on cancel; CancelReservationCoroutine gets it to clear.
    val cancelling = remember { mutableStateOf(false) }
    val colors = appColors()
    val r = current.value
    // The title is built from the current copy's rank.
    AppDialog(onDismiss = onClose, title = "\u0631\u0632\u0631\u0648 \u0646\u0641\u0631 " + toPersianDigits(r.rank)) {
        ReservationCard(r, null)
        val done = message.value
        if (done != null) InfoText(done)
        // A paid reservation shows the link to the orders, and a pending one shows pay and cancel.
        // Cancelled or expired ones show only the card and any message.
        if (r.status == ReservationStatus.PAID_CONFIRMED) {
            CardScreenContent(colors, nav).invoke(currentComposer, 0)
        } else if (r.status == ReservationStatus.PENDING_PAYMENT) {
            if (insufficient.value) {
                // The shortfall is clamped at zero, so a wallet that has since been topped up
                // shows 0 rather than a negative amount.
                TopupConfirmContent((r.priceIrr - (wallet.data?.availableIrr ?: 0L)).coerceAtLeast(0L), 0)()
                // Closes the sheet first and then sets topupFor, so the top-up form is not drawn
                // under the sheet.
                AppButton("\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc \u06a9\u06cc\u0641 \u067e\u0648\u0644", { onClose(); onTopUp() }, style = ButtonStyle.Secondary, fullWidth = true)
            }
            // Rebuilt when the current reservation changes, while paying and the idempotency key
            // are kept across rebuilds.
            val onPay = remember(r) {
                ReservationAction(
                    r, scope, paying, key,
                    { update: Any? ->
                        @Suppress("UNCHECKED_CAST")
                        current.value = (update as (Reservation?) -> Reservation?)(current.value) ?: current.value
                        onChanged()
                    },
                    { _: Any? -> wallet.refresh(true) },
                    { text: Any? -> message.value = text as String },
                    insufficient, 0,
                )
            }
            // Shows the price in the label and a loading state while paying is true.
            AppButton(
                "\u067e\u0631\u062f\u0627\u062e\u062a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u00b7 " + formatAmount(r.priceIrr, true),
                { onPay.invoke() }, size = ButtonSize.Lg, fullWidth = true, loading = paying.value,
            )
            AppButton(
                "\u0644\u063a\u0648 \u0631\u0632\u0631\u0648",
                {
                    // Set before launching, so the button shows loading at once. The callback
                    // refreshes the list and closes the sheet.
                    cancelling.value = true
                    scope.launch { CancelReservationCoroutine(r, cancelling, { _: RefreshRequest -> onChanged(); onClose() }, cancelling).invoke(this) }
                },
                style = ButtonStyle.Ghost, fullWidth = true, loading = cancelling.value,
            )
        }
    }
}

/**
 * A label and an amount at either end of one row.
 */
@Composable
private fun AmountLine(label: String, amountIrr: Long) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        InfoText(label)
        priceText(amountIrr, style = TextStyles.captionStyle)
    }
}

/** Loading of a wallet section: a spinner in [color]. */
@Composable
fun RefreshItemRenderer(color: Color) = CircularProgressIndicator(Modifier.size(32.dp), color = color, strokeWidth = 3.dp)

/** The balance card: what can be used, what is held and what is on its way out, and the limits. */
@Composable
fun ShoppingItemRenderer(wallet: WalletResp) {
    // The available amount is shown large, with the reserved and pending-withdrawal amounts below
    // it and then the limits.
    HeaderRow {
        CaptionText("\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647")
        priceText(wallet.availableIrr, style = TextStyles.overlineStyle)
        AmountLine("\u0631\u0632\u0631\u0648\u0634\u062f\u0647", wallet.reservedIrr)
        AmountLine("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0628\u0631\u062f\u0627\u0634\u062a", wallet.pendingWithdrawalIrr)
        // The top-up range and the minimum withdrawal, each amount formatted by formatAmount.
        InfoText(
            "\u0634\u0627\u0631\u0698 \u0628\u06cc\u0646 " + formatAmount(wallet.limits.minTopupIrr, true) + " \u062a\u0627 " +
                formatAmount(wallet.limits.maxTopupIrr, true) + "\u061b \u062d\u062f\u0627\u0642\u0644 \u0628\u0631\u062f\u0627\u0634\u062a " +
                formatAmount(wallet.limits.minWithdrawIrr, true),
        )
    }
}

/** Top-up and withdrawal. */
@Composable
fun SellerScreenRenderer(onWithdraw: () -> Unit, onDeposit: () -> Unit) {
    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
        // Both buttons have weight 1f, so they split the row equally.
        AppButton("\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc", onDeposit, Modifier.weight(1f))
        AppButton("\u0628\u0631\u062f\u0627\u0634\u062a", onWithdraw, Modifier.weight(1f), style = ButtonStyle.Secondary)
    }
}

/** What the held amounts are. */
@Composable
fun SellerUiState() {
    InfoText("\u0645\u0628\u0644\u063a \u067e\u06cc\u0634\u0646\u0647\u0627\u062f\u0647\u0627\u06cc \u062d\u0631\u0627\u062c \u062a\u0627 \u067e\u0627\u06cc\u0627\u0646 \u0647\u0631 \u062d\u0631\u0627\u062c \u062f\u0631 \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0646\u06af\u0647 \u062f\u0627\u0634\u062a\u0647 \u0645\u06cc\u200c\u0634\u0648\u062f \u0648 \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u0646\u06cc\u0633\u062a.")
}

/** The heading of the held amounts. */
@Composable
fun WalletContentLambda() {
    Text("\u0645\u0628\u0627\u0644\u063a \u0631\u0632\u0631\u0648\u0634\u062f\u0647", style = TextStyles.headlineStyle)
}

/** One hold, for a bid or a reservation in a live; [onClick] opens that live. */
@Composable
fun WalletHoldCard(hold: WalletHold, onClick: () -> Unit) {
    // The whole card opens the hold's live.
    HeaderRow(Modifier.clickable(onClick = onClick)) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text(hold.productTitle, Modifier.weight(1f), style = TextStyles.bodyStyle)
            // A bid hold gets the bid label; any other reason gets the reservation label.
            statusBadge(
                if (hold.reason == HoldReason.BID) "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062d\u0631\u0627\u062c" else "\u0631\u0632\u0631\u0648",
                tone = StatusTone.Neutral,
            )
        }
        priceText(hold.amountIrr)
    }
}

/** The line between the wallet and the reservations. */
@Composable
fun LazyItemScope.StateItemRenderer() = HorizontalDivider(color = appColors().separator)

/** The reservations' heading, with the link to the wallet's transactions. */
@Composable
fun ReservationsHeader(palette: ColorPalette, onClick: () -> Unit) {
    // The heading sits at one end and the transactions link at the other.
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        Text("\u0631\u0632\u0631\u0648\u0647\u0627\u06cc \u0645\u0646", style = TextStyles.headlineStyle.copy(color = palette.text))
        Text(
            "\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627",
            Modifier.clickable(role = Role.Button, onClick = onClick),
            style = TextStyles.bodyStyle.copy(color = palette.accent),
        )
    }
}

/** No reservation yet. */
@Composable
fun ReservationFilterContent() {
    InfoText("\u0631\u0632\u0631\u0648\u06cc \u0646\u062f\u0627\u0631\u06cc\u062f. \u0631\u0632\u0631\u0648\u0647\u0627\u06cc \u062e\u0631\u06cc\u062f \u0628\u0627 \u062a\u062e\u0641\u06cc\u0641 \u062f\u0631 \u0644\u0627\u06cc\u0648\u0647\u0627 \u0627\u06cc\u0646\u062c\u0627 \u0646\u0645\u0627\u06cc\u0634 \u062f\u0627\u062f\u0647 \u0645\u06cc\u200c\u0634\u0648\u0646\u062f.")
}

/** One reservation: rank, price, status and, while it awaits payment, its deadline; [onClick] opens it. */
@Composable
fun ReservationCard(reservation: Reservation, onClick: (() -> Unit)?) {
    // An exhaustive when over the four statuses, so adding a status will not compile until it gets
    // a label and tone here.
    val (label, tone) = when (reservation.status) {
        ReservationStatus.PENDING_PAYMENT -> "\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u067e\u0631\u062f\u0627\u062e\u062a" to StatusTone.Warning
        ReservationStatus.PAID_CONFIRMED -> "\u067e\u0631\u062f\u0627\u062e\u062a\u200c\u0634\u062f\u0647" to StatusTone.Success
        ReservationStatus.CANCELED -> "\u0644\u063a\u0648\u0634\u062f\u0647" to StatusTone.Neutral
        ReservationStatus.EXPIRED_RELEASED -> "\u0645\u0646\u0642\u0636\u06cc" to StatusTone.Neutral
    }
    // Clickable only when onClick is given; the sheet passes null, so its card does not react to
    // taps.
    HeaderRow(if (onClick != null) Modifier.clickable(role = Role.Button, onClick = onClick) else Modifier) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
            Text("\u0631\u0632\u0631\u0648 \u0646\u0641\u0631 " + toPersianDigits(reservation.rank), style = TextStyles.bodyStyle)
            statusBadge(label, tone = tone)
        }
        priceText(reservation.priceIrr)
        // Only a reservation awaiting payment has a deadline shown.
        if (reservation.status == ReservationStatus.PENDING_PAYMENT) {
            InfoText("\u0645\u0647\u0644\u062a \u067e\u0631\u062f\u0627\u062e\u062a: " + TimeFormatter.format(reservation.expiresAt))
        }
    }
}

/** Under the reservations: how many are shown, and the full list. */
@Composable
fun ReservationListHeader(isEnabled: Boolean, isSelected: Boolean, onClick: () -> Unit, count: Int) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
        InfoText(toPersianDigits(count) + " \u0631\u0632\u0631\u0648")
        // Enabled only when isEnabled is true and isSelected is false.
        AppButton("\u0647\u0645\u0647\u0654 \u0631\u0632\u0631\u0648\u0647\u0627", onClick, style = ButtonStyle.Ghost, size = ButtonSize.Sm, enabled = isEnabled && !isSelected)
    }
}

/** The wallet's last card: charge it before a live. */
@Composable
fun DemoOfferCard(palette: ColorPalette, onClick: () -> Unit) {
    // Accent-tinted, with rounded corners; only the second text is clickable.
    Column(
        Modifier.fillMaxWidth().clip(AppShapes.medium).background(palette.accentSoft).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(6.dp),
    ) {
        Text(
            "\u0628\u0631\u0627\u06cc \u062e\u0631\u06cc\u062f \u0648 \u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062f\u0631 \u0644\u0627\u06cc\u0648\u0647\u0627\u060c \u06a9\u06cc\u0641 \u067e\u0648\u0644 \u0631\u0627 \u0627\u0632 \u067e\u06cc\u0634 \u0634\u0627\u0631\u0698 \u06a9\u0646\u06cc\u062f.",
            style = TextStyles.bodyStyle.copy(color = palette.text),
        )
        Text(
            "\u0634\u0627\u0631\u0698 \u06a9\u06cc\u0641 \u067e\u0648\u0644",
            Modifier.clickable(role = Role.Button, onClick = onClick),
            style = TextStyles.bodyStyle.copy(color = palette.accent),
        )
    }
}

/** The wallet's transactions, newest first, filtered by type; a row with an order opens it. */
@Composable
fun TransactionsScreen(nav: NavController) {
    // null means no type filter.
    val typeState = remember { mutableStateOf<TransactionType?>(null) }
    val scope = rememberCoroutineScope()
    // The loader reads the filter at each load, so pages always follow the current type.
    val paging = remember {
        PagingState(scope) { cursor -> walletTransactionsLoader2(cursor, typeState).let { (items, next) -> PageResult(items, next, null) } }
    }
    // Keyed on the filter, so the first composition and each later change reload from the first
    // page.
    LaunchedEffect(typeState.value) { paging.refresh() }
    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(title = "\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627", onBack = { nav.popBackStack() })
        // The type filter, then the loading rows, the error, "none found" or the transactions and
        // "show more" (app.livestream.SellerScreenLambda kind 5).
        @Suppress("UNCHECKED_CAST")
        LazyColumn(Modifier.fillMaxSize(), content = app.livestream.SellerScreenLambda(paging, nav, typeState, 5) as LazyListScope.() -> Unit)
    }
}

/** The wallet's rows as the list renderers call them, through a given composer. */
object WalletRows {
    /** One transaction; its order reference opens the order through [onOpen] (a route). */
    @JvmStatic
    fun WalletTxRow(tx: WalletTx, onOpen: (Any?) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { TransactionRow(tx) { row -> onOpen(DeepLinkParser.orderRoute(row.orderId!!)) } }
}
