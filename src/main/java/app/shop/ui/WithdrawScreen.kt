package app.shop.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import app.api.LoadingState
import app.api.randomId
import app.booking.PageResult
import app.booking.PagingState
import app.components.AmountField
import app.dispute.ui.DisputeComposables
import app.ui.common.AppTopBar
import app.ui.components.AppButton
import app.ui.components.ButtonSize
import app.ui.components.ButtonStyle
import app.ui.components.ErrorState
import app.ui.components.LoadingIndicator
import app.ui.components.TextStyles
import app.ui.components.appColors
import app.ui.components.durationText
import app.ui.util.formatAmount
import components.rememberAsync
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import shop.besarfeh.core.network.WalletApi
import shop.besarfeh.core.network.model.BankCard
import shop.besarfeh.core.network.model.Withdrawal

/**
 * Withdrawal to one of the user's verified cards: the withdrawable balance, the amount, the card
 * (the primary withdrawal card by default), and the requests made so far.
 */
@Composable
fun WithdrawScreen(nav: NavController) {
    val scope = rememberCoroutineScope()
    val wallet = rememberAsync { WalletApi.wallet() }
    val cards = rememberAsync { loadCards() }
    val history = remember {
        PagingState(scope) { cursor -> WithdrawalFetcher().fetch(cursor).let { (items, next) -> PageResult(items, next as String?, null) } }
    }
    LaunchedEffect(history) { history.refresh() }
    val cardId = remember { mutableStateOf<String?>(null) }
    @Suppress("UNCHECKED_CAST")
    LaunchedEffect(cards.data) { (BankCardSelector(cards, cardId, null) as suspend CoroutineScope.() -> Unit)(this) }
    val amount = remember { mutableStateOf<Long?>(null) }
    // The idempotency key of the request being made: kept after a network failure, so a retry
    // cannot withdraw twice, and cleared once the server has answered.
    val key = remember { mutableStateOf<String?>(null) }
    val loading = remember { mutableStateOf(false) }
    val error = remember { mutableStateOf<String?>(null) }
    val confirmed = remember { mutableStateOf(false) }
    val submitting = remember { mutableStateOf(false) }

    Column(Modifier.fillMaxSize().background(appColors().bg)) {
        AppTopBar(title = "\u0628\u0631\u062f\u0627\u0634\u062a \u0627\u0632 \u06a9\u06cc\u0641 \u067e\u0648\u0644", onBack = { nav.popBackStack() })
        val data = wallet.data
        val loadError = wallet.error
        when {
            wallet.state is LoadingState || cards.state is LoadingState -> LoadingIndicator()
            loadError != null -> ErrorState(loadError, onRetry = { wallet.refresh(false); cards.refresh(false) })
            data != null -> Column(
                Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically) {
                    CaptionText("\u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a")
                    durationText(data.availableIrr)
                }
                AmountField(
                    value = amount.value,
                    onValueChange = { amount.value = it; error.value = null },
                    label = "\u0645\u0628\u0644\u063a \u0628\u0631\u062f\u0627\u0634\u062a",
                    helperText = "\u062d\u062f\u0627\u0642\u0644 " + formatAmount(data.limits.minWithdrawIrr, true),
                    errorText = error.value,
                )
                AppButton(
                    "\u0628\u0631\u062f\u0627\u0634\u062a \u06a9\u0644 \u0645\u0648\u062c\u0648\u062f\u06cc", { amount.value = data.availableIrr },
                    style = ButtonStyle.Secondary, size = ButtonSize.Sm, enabled = data.availableIrr > 0,
                )
                Text("\u0648\u0627\u0631\u06cc\u0632 \u0628\u0647 \u06a9\u0627\u0631\u062a", style = TextStyles.titleStyle)
                BankCardSelector(cards.data ?: emptyList<BankCard>(), cardId.value, { cardId.value = it }, nav)
                InfoText(
                    "\u0645\u0628\u0644\u063a \u0628\u0631\u062f\u0627\u0634\u062a \u0641\u0642\u0637 \u0628\u0647 \u06a9\u0627\u0631\u062a \u062a\u0623\u06cc\u06cc\u062f\u0634\u062f\u0647\u200c\u0627\u06cc \u06a9\u0647 \u0628\u0647 \u0646\u0627\u0645 \u062e\u0648\u062f \u0634\u0645\u0627\u0633\u062a \u0648\u0627\u0631\u06cc\u0632 \u0645\u06cc\u200c\u0634\u0648\u062f. \u0632\u0645\u0627\u0646 \u062f\u0642\u06cc\u0642 \u0648\u0627\u0631\u06cc\u0632 \u067e\u0633 \u0627\u0632 \u0627\u0639\u0644\u0627\u0645 \u0634\u0631\u06cc\u06a9 \u067e\u0631\u062f\u0627\u062e\u062a \u0645\u0634\u062e\u0635 \u0645\u06cc\u200c\u0634\u0648\u062f.",
                )
                AppButton(
                    "\u062b\u0628\u062a \u062f\u0631\u062e\u0648\u0627\u0633\u062a \u0628\u0631\u062f\u0627\u0634\u062a",
                    {
                        val value = amount.value
                        val card = cardId.value
                        error.value = when {
                            value == null || value <= 0L -> "\u0645\u0628\u0644\u063a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
                            value < data.limits.minWithdrawIrr ->
                                "\u062d\u062f\u0627\u0642\u0644 \u0645\u0628\u0644\u063a \u0628\u0631\u062f\u0627\u0634\u062a " + formatAmount(data.limits.minWithdrawIrr, true) + " \u0627\u0633\u062a."
                            value > data.availableIrr -> "\u0645\u0648\u062c\u0648\u062f\u06cc \u0642\u0627\u0628\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u06a9\u0627\u0641\u06cc \u0646\u06cc\u0633\u062a."
                            else -> null
                        }
                        if (error.value == null && value != null && card != null && !submitting.value) {
                            submitting.value = true
                            loading.value = true
                            if (key.value == null) key.value = randomId()
                            scope.launch {
                                SubmitWithdrawalJob(value, card, wallet, history, key, loading, error, confirmed, submitting).submit()
                                if (key.value == null) amount.value = null
                            }
                        }
                    },
                    size = ButtonSize.Lg, fullWidth = true, loading = submitting.value, enabled = cardId.value != null,
                )
                WithdrawalHistory(history)
            }
        }
    }
}

@Composable
private fun WithdrawalHistory(history: PagingState) {
    if (history.items.isEmpty()) return
    Text("\u0628\u0631\u062f\u0627\u0634\u062a\u200c\u0647\u0627\u06cc \u0634\u0645\u0627", style = TextStyles.headlineStyle)
    for (item in history.items) {
        HeaderRow { DisputeComposables.WithdrawalItem(item as Withdrawal) }
    }
    ShowMoreSection(history.hasNextPage, history.isLoadingMore, { history.loadNextPage() }, history.items.size)
}
