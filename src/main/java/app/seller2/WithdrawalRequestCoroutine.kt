/*
 * Submits a payout request, then resets the form state and reloads the wallet and transaction
 * list. requestWithdrawal does the work; WithdrawalRequestCoroutine stores the same arguments,
 * typed as MutableState<*>, and casts them back when invoked as a suspend () -> Unit.
 */
package app.seller2

import app.api.ApiClientProvider
import androidx.compose.runtime.MutableState
import app.booking.FetchController
import app.booking.PagingState
import java.util.UUID
import shop.besarfeh.core.network.model.Withdrawal
import shop.besarfeh.core.network.model.WithdrawalBody

suspend fun requestWithdrawal(
    amountToWithdraw: Long,
    walletController: FetchController,
    transactionsController: PagingState,
    idempotencyKeyState: MutableState<String>,
    lastWithdrawalState: MutableState<Withdrawal?>,
    requesting: MutableState<Boolean>,
    amountState: MutableState<Long?>
) {
    val body = WithdrawalBody(
        amountIrr = amountToWithdraw,
        cardId = null,
    )
    // The current idempotency key goes with the request and is replaced only after this call
    // returns, so if the call throws, a retry reuses the same key.
    val withdrawal = ApiClientProvider.get().createPayout(body, idempotencyKeyState.value)
    lastWithdrawalState.value = withdrawal
    requesting.value = false
    amountState.value = null
    // A fresh random key, so the next submission does not reuse this one.
    idempotencyKeyState.value = UUID.randomUUID().toString()
    // The wallet reloads silently before the transaction list is refreshed.
    walletController.load(silent = true)
    transactionsController.refresh()
}

/** [requestWithdrawal] as the launcher's "payout" job (PayoutAction kind 1 runs it). */
class WithdrawalRequestCoroutine(
    private val amountToWithdraw: Long,
    private val walletController: FetchController,
    private val transactionsController: PagingState,
    private val idempotencyKeyState: MutableState<*>,
    private val lastWithdrawalState: MutableState<*>,
    private val requesting: MutableState<*>,
    private val amountState: MutableState<*>,
) : suspend () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke() = requestWithdrawal(
        amountToWithdraw, walletController, transactionsController, idempotencyKeyState as MutableState<String>,
        lastWithdrawalState as MutableState<Withdrawal?>, requesting as MutableState<Boolean>, amountState as MutableState<Long?>,
    )
}
