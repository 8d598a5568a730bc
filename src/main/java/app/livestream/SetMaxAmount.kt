package app.livestream

import androidx.compose.runtime.MutableState

/** "Withdraw the most possible": puts [maxAmount] into [amount]. */
@Suppress("UNUSED_PARAMETER")
class SetMaxAmount(private val maxAmount: Long, private val amount: MutableState<*>, kind: Int) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (amount as MutableState<Any?>).value = maxAmount
    }
}
