/*
 * Renders the seller withdrawal screen from wallet data and state owned by the caller. It shows a
 * receipt card when a withdrawal has been recorded, otherwise the amount form, then the history
 * card. While withdrawalRequestSucceeded is set, it also shows a confirmation dialog. Confirming
 * runs PayoutAction through the single-flight launcher with the shared amount, key and result
 * states, and dismissing only clears the flag. State lives in the passed MutableStates, which this
 * function reads and hands on to callbacks.
 */
package app.seller2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.dispute.DisputeActionSection
import app.ui.util.runContent
import app.dispute.ui.ConfirmationDialog
import app.ui.util.divideByTen
import app.ui.util.formatWithSeparators
import app.dispute.ui2.DisputeUi
import androidx.compose.runtime.MutableState
import app.booking.FetchController
import app.booking.PagingState
import app.booking.PayoutAction
import app.booking.SingleFlightLauncher
import shop.besarfeh.core.network.model.SellerWallet
import shop.besarfeh.core.network.model.Withdrawal

@Composable
fun WithdrawalScreen(
    wallet: SellerWallet,
    canWithdraw: Boolean,
    watcher: SingleFlightLauncher,
    controller: FetchController,
    transactionsController: PagingState,
    lastWithdrawal: MutableState<Withdrawal?>,
    amountIrr: MutableState<Long?>,
    withdrawalRequestError: MutableState<Any?>,
    withdrawalRequestSucceeded: MutableState<Boolean>,
    idempotencyKey: MutableState<String>
) {
    // Checks run in order and the first failing one picks the message: seller approval, a bank
    // destination, its verification, then available balance against the minimum payout; an empty
    // string means none failed.
    val withdrawError = when {
        !canWithdraw -> "این امکان پس از تأیید حساب فروشندگی فعال می‌شود."
        wallet.payoutDestination == null -> "حساب بانکی ثبت نشده است."
        wallet.payoutDestination?.verified != true -> "شبای شما هنوز تأیید نشده و تا تأیید، برداشت ممکن نیست."
        wallet.availableIrr < wallet.limits.minPayoutIrr -> "موجودی قابل برداشت از حداقل مبلغ برداشت کمتر است."
        else -> ""
    }
    // Upper bound for the amount form, e.g. available 5,000,000 with a limit of 3,000,000 gives
    // 3,000,000.
    val maxAmount = minOf(
        wallet.availableIrr,
        wallet.limits.maxPayoutIrr,
    )

// Withdrawal Form Card
        val activeWithdrawal = lastWithdrawal.value
        // A non-null last withdrawal replaces the amount form with its receipt for as long as that
        // state stays set.
        if (activeWithdrawal != null) {
            DisputeUi.renderActionCard(title = "رسید درخواست برداشت") { WithdrawalReceipt(activeWithdrawal, lastWithdrawal) }
        } else {
            DisputeUi.renderActionCard(title = "مبلغ برداشت") {
                runContent(this, DisputeActionSection(
                    wallet = wallet,
                    withdrawError = withdrawError,
                    maxAmount = maxAmount,
                    amountIrr = amountIrr,
                    withdrawalRequestError = withdrawalRequestError,
                    destination = wallet.payoutDestination,
                    withdrawalRequestSucceeded = withdrawalRequestSucceeded,
                ))
            }
        }

// Withdrawal History Card
    DisputeUi.renderActionCard(title = "سابقه برداشت‌ها") { WithdrawalHistorySection(transactionsController) }

// Confirm Dialog
    if (withdrawalRequestSucceeded.value) {
        // The amount is held in rials and divideByTen gives the toman figure shown in the message;
        // a null amount shows as 0.
        val amount = formatWithSeparators(divideByTen(amountIrr.value ?: 0L))
        val shebaMasked = wallet.payoutDestination?.ibanMasked ?: ""
        val message =
            "مبلغ $amount تومان به شبای $shebaMasked واریز می‌شود. واریز فوری نیست و بسته به پردازش بانکی ممکن است چند روز کاری طول بکشد."

        // Rebuilt only when the launcher or either controller changes.
        val doWithdraw: () -> Unit = remember(watcher, controller, transactionsController) {
            PayoutAction(watcher, amountIrr, withdrawalRequestSucceeded, controller, transactionsController, idempotencyKey, lastWithdrawal) as () -> Unit
        }

        val dismissDialog: () -> Unit = remember {
            { withdrawalRequestSucceeded.value = false }
        }

        // The dialog shows loading while the launcher's tag is "payout", the tag the payout job
        // runs under.
        ConfirmationDialog(
            title = "ثبت درخواست برداشت؟",
            confirmLabel = "ثبت درخواست",
            onConfirm = doWithdraw,
            onDismiss = dismissDialog,
            description = message,
            destructive = false,
            loading = watcher.tag == "payout"
        )
    }
}
