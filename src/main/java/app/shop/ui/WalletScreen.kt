package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.ApiClientProvider
import app.api.LoadingState
import app.booking.PageResult
import app.booking.PagingState
import app.deeplink.DeepLinkParser
import app.dispute.ListItemRenderer
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.ButtonStyle
import app.ui.components.EmptyState
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.SelectableChipRow
import app.ui.components.StatusTone
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.durationText
import app.ui.components.statusBadge
import app.ui.util.formatAmount
import app.ui.util.runComposable
import components.rememberAsync
import kotlinx.coroutines.flow.filterIsInstance
import shop.besarfeh.core.network.WalletApi
import shop.besarfeh.core.network.model.HoldReason
import shop.besarfeh.core.network.model.TransactionType
import shop.besarfeh.core.network.model.WalletResp
import shop.besarfeh.core.network.model.WalletTx
import shop.besarfeh.core.network.model.WalletUpdated

/**
 * The buyer's wallet: balances, the money held for bids and reservations, the top-up and withdrawal
 * limits, and the ways to top up, withdraw and see the history. Balances follow wallet.updated
 * messages of the live socket while the screen is open.
 */
@Composable
fun WalletScreen(nav: NavController) {
    val wallet = rememberAsync { WalletApi.wallet() }
    LaunchedEffect(wallet) {
        ApiClientProvider.liveConnection.events.filterIsInstance<WalletUpdated>().collect { msg ->
            wallet.mapSuccess { it.applyWalletUpdate(msg) }
        }
    }
    val data = wallet.data
    val error = wallet.error
    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(title = "\u06a9\u06cc\u0641 \u067e\u0648\u0644")
        when {
            wallet.state is LoadingState -> LoadingIndicator()
            error != null -> ErrorState(error, onRetry = { wallet.refresh(false) })
            data != null -> WalletBody(data, nav)
        }
    }
}

@Composable
private fun WalletBody(wallet: WalletResp, nav: NavController) {
    Column(
        Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        HeaderRow {
            CaptionText("\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0627\u0633\u062a\u0641\u0627\u062f\u0647")
            durationText(wallet.availableIrr, style = TextStyles.overlineStyle)
            AmountLine("\u0631\u0632\u0631\u0648\u0634\u062f\u0647", wallet.reservedIrr)
            AmountLine("\u062f\u0631 \u0627\u0646\u062a\u0638\u0627\u0631 \u0628\u0631\u062f\u0627\u0634\u062a", wallet.pendingWithdrawalIrr)
        }
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            AppButton("\u0627\u0641\u0632\u0627\u06cc\u0634 \u0645\u0648\u062c\u0648\u062f\u06cc", { nav.navigate("wallet/topup") }, Modifier.weight(1f))
            AppButton("\u0628\u0631\u062f\u0627\u0634\u062a", { nav.navigate("wallet/withdraw") }, Modifier.weight(1f), style = ButtonStyle.Secondary)
        }
        AppButton("\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627", { nav.navigate("wallet/tx") }, style = ButtonStyle.Ghost, fullWidth = true)
        InfoText(
            "\u0634\u0627\u0631\u0698 \u0628\u06cc\u0646 " + formatAmount(wallet.limits.minTopupIrr, true) + " \u062a\u0627 " +
                formatAmount(wallet.limits.maxTopupIrr, true) + "\u061b \u062d\u062f\u0627\u0642\u0644 \u0628\u0631\u062f\u0627\u0634\u062a " +
                formatAmount(wallet.limits.minWithdrawIrr, true),
        )
        if (wallet.holds.isNotEmpty()) {
            Text("\u0645\u0628\u0627\u0644\u063a \u0631\u0632\u0631\u0648\u0634\u062f\u0647", style = TextStyles.headlineStyle)
            for (hold in wallet.holds) {
                // A hold belongs to a bid or a reservation in a live; tapping it opens that live.
                HeaderRow(Modifier.clickable { nav.navigate(DeepLinkParser.liveRoute(hold.liveId)) }) {
                    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                        Text(hold.productTitle, Modifier.weight(1f), style = TextStyles.bodyStyle)
                        statusBadge(
                            if (hold.reason == HoldReason.BID) "\u067e\u06cc\u0634\u0646\u0647\u0627\u062f \u062d\u0631\u0627\u062c" else "\u0631\u0632\u0631\u0648",
                            tone = StatusTone.Neutral,
                        )
                    }
                    durationText(hold.amountIrr)
                }
            }
        }
    }
}

@Composable
private fun AmountLine(label: String, amountIrr: Long) {
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
        InfoText(label)
        durationText(amountIrr, style = TextStyles.captionStyle)
    }
}

/** The wallet's transactions, newest first, filtered by type; a row with an order opens it. */
@Composable
fun TransactionsScreen(nav: NavController) {
    val typeState = remember { mutableStateOf<TransactionType?>(null) }
    val scope = rememberCoroutineScope()
    val paging = remember {
        PagingState(scope) { cursor -> walletTransactionsLoader2(cursor, typeState).let { (items, next) -> PageResult(items, next, null) } }
    }
    LaunchedEffect(typeState.value) { paging.refresh() }
    val error = paging.error
    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(title = "\u062a\u0631\u0627\u06a9\u0646\u0634\u200c\u0647\u0627", onBack = { nav.popBackStack() })
        SelectableChipRow(typeState.value, { typeState.value = it }, transactionTypeFilters, Modifier.padding(16.dp))
        when {
            paging.isRefreshing && paging.items.isEmpty() -> LoadingPlaceholder()
            error != null && paging.items.isEmpty() -> ErrorState(error, onRetry = { paging.refresh() })
            paging.items.isEmpty() -> EmptyState("\u062a\u0631\u0627\u06a9\u0646\u0634\u06cc \u067e\u06cc\u062f\u0627 \u0646\u0634\u062f")
            else -> LazyColumn(Modifier.fillMaxSize()) {
                items(paging.items.size) { index -> ListItemRenderer(paging.items, nav, 2)(this, index, currentComposer, 0) }
                item {
                    ShowMoreSection(paging.hasNextPage, paging.isLoadingMore, { paging.loadNextPage() }, paging.items.size)
                }
            }
        }
    }
}

/** The wallet's rows as the list renderers call them, through a given composer. */
object WalletRows {
    /** One transaction; its order reference opens the order through [onOpen] (a route). */
    @JvmStatic
    fun WalletTxRow(tx: WalletTx, onOpen: (Any?) -> Any?, composer: Composer, changed: Int) =
        runComposable(composer, changed) { TransactionRow(tx) { row -> onOpen(DeepLinkParser.orderRoute(row.orderId!!)) } }
}
