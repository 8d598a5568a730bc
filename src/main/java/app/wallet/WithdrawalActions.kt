package app.wallet

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.SellerWallet

/** The payout amount typed in: stored in [amount] (rials), and the amount's error is cleared. */
@Suppress("UNUSED_PARAMETER")
class AmountChanged(private val amount: MutableState<*>, private val error: MutableState<*>, kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (amount as MutableState<Any?>).value = value
        (error as MutableState<Any?>).value = null
    }
}

/**
 * "Review and request": checks the amount against the wallet (entered, at least the minimum payout,
 * at most the withdrawable balance and the maximum payout), puts the message in [error], and opens
 * the confirmation ([confirming]) when there is none.
 */
@Suppress("UNUSED_PARAMETER")
class ReviewWithdrawal(
    private val wallet: SellerWallet,
    private val amount: MutableState<*>,
    private val error: MutableState<*>,
    private val confirming: MutableState<*>,
    kind: Int,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        val value = amount.value as Long?
        val message = when {
            value == null || value <= 0 -> "\u0645\u0628\u0644\u063a \u0628\u0631\u062f\u0627\u0634\u062a \u0631\u0627 \u0648\u0627\u0631\u062f \u06a9\u0646\u06cc\u062f."
            value < wallet.limits.minPayoutIrr -> "\u0645\u0628\u0644\u063a \u06a9\u0645\u062a\u0631 \u0627\u0632 \u062d\u062f\u0627\u0642\u0644 \u0628\u0631\u062f\u0627\u0634\u062a \u0627\u0633\u062a."
            value > minOf(wallet.availableIrr, wallet.limits.maxPayoutIrr) -> "\u0645\u0628\u0644\u063a \u0628\u06cc\u0634\u062a\u0631 \u0627\u0632 \u062d\u062f\u0627\u06a9\u062b\u0631 \u0645\u0645\u06a9\u0646 \u0627\u0633\u062a."
            else -> null
        }
        (error as MutableState<Any?>).value = message
        (confirming as MutableState<Any?>).value = message == null
    }
}
