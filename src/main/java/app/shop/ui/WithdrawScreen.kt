/*
 * Builds the withdrawal screen: it loads the wallet and the user's cards, keeps the form's amount,
 * card and flags in remembered state, and lists past withdrawals page by page. The amount error is
 * recomputed from the wallet's limits on every composition. WalletBalanceItem receives the form
 * state, including the requested flag. A collector watches that flag and runs a
 * SubmitWithdrawalJob for each request. The history is refreshed once when the screen is first
 * composed and grows through the show-more row.
 */
package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.randomId
import app.booking.PageResult
import app.booking.PagingState
import app.dispute.ui.DisputeComposables
import app.ui.common.AppTopBar
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.util.formatAmount
import components.rememberAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import shop.besarfeh.core.network.WalletApi
import shop.besarfeh.core.network.model.Withdrawal

/**
 * Withdrawal to one of the user's verified cards: the form (WalletBalanceItem: the withdrawable
 * balance, the amount, the card, the primary withdrawal card by default), then the requests made
 * so far.
 */
@Composable
fun WithdrawScreen(nav: NavController) {
    val wallet = rememberAsync { WalletApi.wallet() }
    val cards = rememberAsync { loadCards() }
    val scope = rememberCoroutineScope()
    val history = remember {
        // Each page turns the fetcher's pair into a PageResult, casting the next cursor to String?
        // and passing null as the third value.
        PagingState(scope) { cursor -> WithdrawalFetcher().fetch(cursor).let { (items, next) -> PageResult(items, next as String?, null) } }
    }
    // The key is the remembered history, so this refresh runs once for each time the screen enters
    // composition.
    LaunchedEffect(history) { history.refresh() }
    val cardId = remember { mutableStateOf<String?>(null) }
    // Reruns whenever cards.data changes and runs the suspend lambda from BankCardSelector in this
    // effect's scope with cards and cardId.
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(cards.data) { (BankCardSelector(cards, cardId, null) as suspend CoroutineScope.() -> Unit)(this) }
    val amount = remember { mutableStateOf<Long?>(null) }
    // The idempotency key of the request being made: kept after a network failure, so a retry
    // cannot withdraw twice, and cleared once the server has answered.
    val key = remember { mutableStateOf<String?>(null) }
    // Reset to false together with the amount once a submit ends with no key left.
    val attempted = remember { mutableStateOf(false) }
    val requested = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val confirmed = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }
    val data = wallet.data
    val value = amount.value
    // An empty string means no error, including while the wallet has not loaded. With a minimum of
    // 10000 and 50000 available, an amount of 5000 gets the minimum message, 60000 gets the
    // balance message, and 20000 passes. The minimum is checked first, so it wins when the minimum
    // exceeds the balance.
    val amountError = when {
        data == null -> ""
        value == null || value <= 0L -> "\u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
        value < data.limits.minWithdrawIrr ->
            "\u062d\u062f\u0627\u0642\u0644 \u0645\u0628\u0644\u063a \u0628\u0631\u062f\u0627\u0634\u062a " + formatAmount(data.limits.minWithdrawIrr, true) + " \u0627\u0633\u062a."
        value > data.availableIrr -> "\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a."
        else -> ""
    }
    // A request the form asked for is sent once; SubmitWithdrawalJob clears it when the server answers.
    LaunchedEffect(Unit) {
        // snapshotFlow skips repeated values, so requested must go back to false before a later
        // true can start another submit.
        snapshotFlow { requested.value }.filter { it }.collect {
            val sum = amount.value
            val card = cardId.value
            // Without an amount or a card, the flag is reset and nothing is sent.
            if (sum == null || card == null) { requested.value = false; return@collect }
            submitting.value = true
            if (key.value == null) key.value = randomId()
            SubmitWithdrawalJob(sum, card, wallet, history, key, requested, error, confirmed, submitting).submit()
            // A key still set after the job leaves the amount and attempted flag as they are, so a
            // retry sends the same sum with the same key.
            if (key.value == null) { amount.value = null; attempted.value = false }
        }
    }

    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(title = "\u0628\u0631\u062f\u0627\u0634\u062a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644", onBack = { nav.popBackStack() })
        LazyColumn(Modifier.fillMaxSize()) {
            item {
                // The available balance falls back to 0 before the wallet loads, and the returned
                // item content is applied to this LazyItemScope.
                WalletBalanceItem(wallet, cards, amountError, data?.availableIrr ?: 0L, cardId.value, amount, attempted, nav, cardId, submitting, requested)(this)
            }
            // The heading, the rows and the show-more row appear only once at least one withdrawal
            // has loaded.
            if (history.items.isNotEmpty()) {
                item { Text("\u0628\u0631\u062f\u0627\u0634\u062a\u200c\u0647\u0627\u06cc \u0634\u0645\u0627", Modifier.padding(horizontal = 16.dp), style = TextStyles.headlineStyle) }
                items(history.items) { item ->
                    Box(Modifier.padding(horizontal = 16.dp, vertical = 6.dp)) { HeaderRow { DisputeComposables.WithdrawalItem(item as Withdrawal) } }
                }
                item { ShowMoreSection(history.hasNextPage, history.isLoadingMore, { history.loadNextPage() }, history.items.size) }
            }
        }
    }
}
