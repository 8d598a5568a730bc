package app.dispute2

import androidx.compose.runtime.MutableState
import shop.besarfeh.core.network.model.DisputeType

/**
 * Checks the seller's proposal before [onSubmit] gets the amount: a partial refund needs an amount
 * above zero and at most [maxAmount]; an explanation needs its text. Other types pass 0.
 */
internal class RefundSubmitAction(
    private val maxAmount: Long,
    private val onSubmit: (Long) -> Unit,
    private val amountState: MutableState<Long?>,
    private val typeState: MutableState<DisputeType>,
    private val errorState: MutableState<String?>,
    private val explanationState: MutableState<String>,
) : () -> Unit {
    override fun invoke() {
        val amount = amountState.value
        errorState.value = when {
            typeState.value == DisputeType.PARTIAL_REFUND && (amount == null || amount <= 0 || amount > maxAmount) -> "مبلغ بازپرداخت معتبر نیست."
            typeState.value == DisputeType.EXPLANATION && explanationState.value.isBlank() -> "توضیح خود را بنویسید."
            else -> null
        }
        if (errorState.value == null) onSubmit(if (typeState.value == DisputeType.PARTIAL_REFUND) amount!! else 0L)
    }
}
