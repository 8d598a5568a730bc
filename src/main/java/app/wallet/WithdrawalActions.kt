package app.wallet

import androidx.compose.runtime.MutableState

/** The payout amount typed in: stored in [amount] (rials), and the amount's error is cleared. */
@Suppress("UNUSED_PARAMETER")
class AmountChanged(private val amount: MutableState<*>, private val error: MutableState<*>, kind: Int) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        (amount as MutableState<Any?>).value = value
        (error as MutableState<Any?>).value = null
    }
}
