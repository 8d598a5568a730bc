/*
 * Compose screens for a seller's wallet: balance figures, a transaction ledger with a type filter,
 * and payout history. The two screen entry points read the signed-in user's profile to decide
 * approval, set up a wallet fetch and a paging state, and pass them to page content hosted inside
 * SellerPage. Row composables each draw one ledger transaction or one withdrawal, taking colours,
 * signs and badges from the item's fields. WithdrawalHistorySection picks one of four views of a
 * paging state: loading, error, empty or list, checked in that order.
 */
package app.seller2

import androidx.navigation.NavController

import android.gov.nist.core.ComposeHelpers
import app.booking.PagingState
import androidx.compose.runtime.MutableState

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.api.ApiClientProvider

import app.dispute.ui2.DisputeUi.SellerPage
import app.dispute.ui2.DisputeUi.renderActionCard
import app.seller2.statGrid

import app.ui.components.priceText
import app.ui.components.NoticeLevel
import app.ui.components.AppShapes
import app.ui.components.StatusLabel
import app.ui.components.TextStyles
import app.ui.components.ThemeAccess
import app.ui.components.statusBadge
import app.ui.components.EmptyStateLambdas
import app.ui.components.EmptyStateLambdas.payoutStatuses

import shop.besarfeh.core.network.model.ApplicationStatus
import shop.besarfeh.core.network.model.PayoutStatus
import shop.besarfeh.core.network.model.TransactionDirection
import shop.besarfeh.core.network.model.SettlementStatus
import shop.besarfeh.core.network.model.TransactionType

import app.ui.util.formatAmount

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowDownward
import androidx.compose.material.icons.filled.ArrowUpward

import java.util.UUID

import shop.besarfeh.core.network.model.SellerWallet
import shop.besarfeh.core.network.model.WalletTx
import shop.besarfeh.core.network.model.Withdrawal

import app.ui.util.TimeFormatter

import app.seller.SellerPageContent
import app.booking.Stat
import app.ui.components.appColors
import app.ui.components.StatusTone

// Transaction-type filter options; null stands for "all types".
internal val txTypeFilters: List<TransactionType?> = listOf(
    null,
    TransactionType.SALE_SETTLEMENT,
    TransactionType.COMMISSION,
    TransactionType.REFUND,
    TransactionType.PAYOUT,
    TransactionType.WITHDRAWAL_REVERSAL,
)

/**
 * Builds the state that a wallet page with withdrawals needs and hands all of it to
 * SellerPageContent, drawing nothing itself.
 */
@Composable
internal fun WalletScreen(nav: NavController) {
    val meState    = ApiClientProvider.getAuthRepository().me.collectAsState()
    val meVal      = meState.value
    // When the profile has not loaded yet or has no seller status, the seller counts as approved,
    // so approval-gated content shows until a non-approved status arrives.
    val sStatus    = meVal?.sellerStatus ?: ApplicationStatus.APPROVED
    val isApproved = sStatus == ApplicationStatus.APPROVED

    val wallet = ComposeHelpers.rememberFetchController(null) { fetchSellerWallet() }
    // Payout pages are requested on demand by page number through fetchPayouts.
    val withdrawals = ComposeHelpers.rememberPagingState { page -> fetchPayouts(page) }
    val action = ComposeHelpers.rememberSingleFlightLauncher()

    val successMsg     = remember { mutableStateOf<Withdrawal?>(null) }
    val errMsg         = remember { mutableStateOf<Any?>(null) }
    val showWithdraw   = remember { mutableStateOf(false) }
    // The random key is created once and kept across recompositions by remember, so repeated
    // submissions from this screen instance reuse it unless a holder replaces it. It is not kept
    // across configuration changes, because rememberSaveable is not used here.
    val idempotencyKey = remember { mutableStateOf(UUID.randomUUID().toString()) }
    val duplicateKey   = remember { mutableStateOf<Long?>(null) }

    SellerPage {
        // The argument names are SellerPageContent's parameters and do not describe the values
        // passed, for example withdrawals as formState and idempotencyKey as mediaState, so this
        // mapping must be kept in step with that function.
        SellerPageContent(
            viewModel         = nav,
            stateHolder       = wallet,
            meState           = meState,
            showUnsavedNotice = isApproved,
            callback          = action,
            formState         = withdrawals,
            titleState        = duplicateKey,
            descriptionState  = successMsg,
            cityState         = errMsg,
            rulesState        = showWithdraw,
            mediaState        = idempotencyKey,
        )
    }
}

/**
 * One ledger row, laid out as a direction icon, a title over a type, time and reference line, and
 * a signed, coloured amount with a settlement badge.
 */
@Composable
internal fun TransactionItem(t: WalletTx) {
    val theme     = appColors()
    // A row is a debit if it lowers the available balance or is marked OUT. For example,
    // availableDeltaIrr = -500 with direction IN is still a debit, shown in the danger colour with
    // an up arrow and a minus sign.
    val isDebit   = t.availableDeltaIrr < 0 || t.direction == TransactionDirection.OUT
    val isNeutral = t.direction == TransactionDirection.NEUTRAL

    // Neutral is checked before debit, so a NEUTRAL row with a negative delta gets the plain text
    // colour and no sign, while its icon still follows isDebit.
    val amountColor = when {
        isNeutral -> theme.textPrimary
        isDebit   -> theme.danger
        else      -> theme.success
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Box(
            modifier = Modifier
                .size(36.dp)
                .clip(AppShapes.pill)
                .background(theme.bgSecondary),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                imageVector = if (isDebit) Icons.Filled.ArrowUpward else Icons.Filled.ArrowDownward,
                contentDescription = null,
                modifier = Modifier.size(18.dp),
            )
        }
        Column(modifier = Modifier.weight(1f)) {
            // Fall back to the type label when the transaction has no title of its own
            val title = if (t.title.isBlank()) (EmptyStateLambdas.walletTransactionTypes as Map<*, *>)[t.type] as String? ?: "" else t.title
            Text(title, style = TextStyles.titleStyle)
            // The type label is looked up again for the subtitle, so an untitled row shows the
            // label twice. An unmapped type gives an empty label, and the line then starts with "
            // · ".
            val typeText = (EmptyStateLambdas.walletTransactionTypes as Map<*, *>)[t.type] as String? ?: ""
            val ts = TimeFormatter.format(t.createdAt)
            val ref = if (t.reference != null) " · ${t.reference}" else ""
            Text("$typeText · $ts$ref", style = TextStyles.subtitleStyle.copy(color = theme.textSecondary))
        }
        Column(horizontalAlignment = Alignment.End) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The sign is a separate Text placed before the amount and is left out for neutral
                // rows.
                if (!isNeutral) Text(if (isDebit) "−" else "+", style = TextStyles.titleStyle.copy(color = amountColor))
                priceText(t.amountIrr, tint = amountColor, style = TextStyles.titleStyle)
            }

            // SETTLED shows no badge, FAILED shows a danger badge, and every other status falls
            // through to the pending info badge.
            when (t.status) {
                SettlementStatus.SETTLED -> Unit // no badge
                SettlementStatus.FAILED -> statusBadge("ناموفق", tone = StatusTone.Danger)
                else -> statusBadge("در انتظار", tone = StatusTone.Info)
            }
        }
    }
}

// ─── Seller › Wallet ──────────────────────────────────────────────────────────
@Composable
internal fun SellerWalletSummary(nav: NavController,
    d: SellerWallet,
    isApproved: Boolean,
    selectedType: TransactionType?,
    onFilter: (TransactionType?) -> Unit,
    transactions: PagingState,
) {
        // The theme is read once here and passed into the destination content.
        val theme = appColors()
        // Five balance figures in a fixed order, each formatted with its unit. Only the
        // total-settled tile has no hint line.
        statGrid(
            listOf(
                Stat("درآمد در انتظار", formatAmount(d.pendingIrr, withUnit = true), "پس از تکمیل موفق سفارش قابل برداشت می‌شود"),
                Stat("در انتظار تعیین تکلیف اختلاف", formatAmount(d.onHoldDisputedIrr, withUnit = true), "تا پایان بررسی پرونده نگه داشته می‌شود"),
                Stat("قابل برداشت", formatAmount(d.availableIrr, withUnit = true), "فقط درآمد سفارش‌های تکمیل‌شده"),
                Stat("برداشت در جریان", formatAmount(d.inProgressIrr, withUnit = true), "زمان پردازش بانکی متفاوت است"),
                Stat("مجموع تسویه‌شده", formatAmount(d.totalSettledIrr, withUnit = true), null),
            ),
            null,
        )
        // Payout destination card. isApproved is passed through so the destination content can
        // react to the seller's status.
        renderActionCard(
            title = "مقصد واریز",
        ) {
            SellerWalletDestinationContextual(
                wallet = d, nav = nav, isApproved = isApproved, theme = theme,
            )
        }
        // Statement card. The selected filter and its callback belong to the caller, and this
        // composable only forwards them together with the paged transactions.
        renderActionCard(
            title = "صورت‌حساب", subtitle = "فروش ناخالص − کارمزد − بازپرداخت‌ها = قابل پرداخت به فروشنده. هزینه ارسال جداگانه حسابداری می‌شود و درآمد فروشنده نیست.",
        ) {
            SellerScreenRenderer(
                selectedType = selectedType,
                onFilter = onFilter,
                transactions = transactions,
            )
        }
}

/**
 * Screen with a filterable ledger. Unlike WalletScreen, it sets up no payout paging or withdrawal
 * state.
 */
@Composable
internal fun SellerWalletScreen(nav: NavController) {
    val meState    = ApiClientProvider.getAuthRepository().me.collectAsState()
    val meVal      = meState.value
    // As in WalletScreen, a missing profile or missing status counts as approved.
    val sStatus    = meVal?.sellerStatus ?: ApplicationStatus.APPROVED
    val isApproved = sStatus == ApplicationStatus.APPROVED

    val wallet = ComposeHelpers.rememberFetchController(null) { fetchSellerWallet() }
    // rememberSaveable keeps the chosen filter across configuration changes, and it starts at
    // null, meaning all types.
    val selectedType = rememberSaveable { mutableStateOf<TransactionType?>(null) }
    // The transaction list reloads whenever the selected type changes
    val transactions = ComposeHelpers.rememberPagingState(selectedType.value) { page -> fetchWalletTransactions(page, selectedType) }

    SellerPage {
        // The whole MutableState is passed so the content can both read the filter and change it.
        SellerWalletContent(
            nav          = nav,
            wallet       = wallet,
            isApproved   = isApproved,
            meState      = meState,
            selectedType = selectedType,
            transactions = transactions,
        )
    }
}

/**
 * One payout row, showing the amount and status badge over a date, masked destination and
 * reference line.
 */
@Composable
private fun WithdrawalItem(withdrawal: Withdrawal) {
    val theme  = appColors()
    // The status is looked up in payoutStatuses, and a status missing from that map shows no
    // badge.
    val label: StatusLabel? = (payoutStatuses as Map<*, *>)[withdrawal.status] as StatusLabel?

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.spacedBy(2.dp),
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            priceText(withdrawal.amountIrr, style = TextStyles.titleStyle)
            if (label != null) statusBadge(label.label, tone = label.tone)
        }
        val date = TimeFormatter.format(withdrawal.createdAt)
        val ref = if (withdrawal.reference != null) " · ${withdrawal.reference}" else ""
        Text("$date · ${withdrawal.destinationMasked}$ref", style = TextStyles.subtitleStyle.copy(color = theme.textSecondary))
        // Only FAILED payouts show an explanation. The server's failureReason is used when
        // present, otherwise a fixed message saying the funds do not return to the balance until
        // the bank confirms the return.
        if (withdrawal.status == PayoutStatus.FAILED) {
            Text(withdrawal.failureReason
                ?: "برداشت ناموفق بود. وجه تا بازگشت تأییدشده بانکی به موجودی برنمی‌گردد.",
                style = TextStyles.subtitleStyle.copy(color = theme.danger),
            )
        }
    }
}

/** The payouts requested so far, newest first, with the "more" button. */
@Composable
internal fun WithdrawalHistorySection(payouts: PagingState) {
    // Branch order matters. Refreshing comes first, so existing items are hidden during a reload,
    // and error comes before empty, so a failed first load offers a retry instead of the empty
    // message.
    when {
        payouts.isRefreshing -> app.dispute.ui2.DisputeUi.renderSpacer(2, 52)
        payouts.error != null -> app.ui.components.ErrorState(payouts.error, onRetry = { payouts.refresh() })
        payouts.items.isEmpty() -> Text("هنوز درخواست برداشتی ثبت نکرده‌اید.", style = TextStyles.subtitleStyle.copy(color = appColors().textSecondary))
        else -> {
            // Every item must be a Withdrawal, because the cast throws otherwise.
            for (item in payouts.items) WithdrawalItem(item as Withdrawal)
            // The button receives hasNextPage and isLoadingMore, and tapping it calls loadNextPage
            // on the same paging state.
            app.dispute.ui2.DisputeUi.renderShowMoreButton(payouts.hasNextPage, payouts.isLoadingMore) { payouts.loadNextPage() }
        }
    }
}
