/*
 * Renders the seller's offer form, whose fields depend on the dispute type held in sellerState.
 * Every input writes back into caller-owned MutableState objects, so the values outlive
 * recomposition and are available on submit.
 */
package app.dispute2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.ui.components.AppButton
import app.dispute.ui.amountField
import app.dispute.ui.descriptionField
import app.ui.util.divideByTen
import app.ui.util.formatWithSeparators
import app.dispute.ui2.DisputeUi
import shop.besarfeh.core.network.model.DisputeType
import androidx.compose.foundation.layout.ColumnScope

/**
 * Seller can send a refund offer with amount and description.
 */
@Composable
fun ColumnScope.RefundSuggestionSection(
    maxAmount: Long,
    onSubmit: (Long) -> Unit,
    sendEnabled: Boolean,
    sellerState: MutableState<DisputeType>,
    refundAmountState: MutableState<Long?>,
    sellerExplanationState: MutableState<String>,
    sellerExplanationError: MutableState<String?>,
) {
    val type = sellerState.value
    // Options are requestTypeLabels entries as key and label pairs.
    DisputeUi.renderFormField(label = "نوع پیشنهاد", value = type, options = requestTypeLabels.entries.map { Pair(it.key, it.value) }, onValueChange = { sellerState.value = it })

    // The amount field appears only for PARTIAL_REFUND; the hint passes maxAmount through
    // divideByTen and formatWithSeparators.
    if (type == DisputeType.PARTIAL_REFUND) {
        amountField(value = refundAmountState.value, onValueChange = { refundAmountState.value = it }, label = "مبلغ بازپرداخت", supportingText = "حداکثر ${formatWithSeparators(divideByTen(maxAmount))} تومان (قیمت کالا)")
    }

    // The EXPLANATION type labels the description as the seller's own text, and other types mark
    // it optional; the error text is only read here.
    descriptionField(value = sellerExplanationState.value, onValueChange = { sellerExplanationState.value = it }, label = if (type == DisputeType.EXPLANATION) "توضیح شما" else "توضیح (اختیاری)", error = sellerExplanationError.value)

    // remember keys only on maxAmount and onSubmit; the state objects are captured by reference,
    // so the cached action reads current field values.
    AppButton(text = "ارسال پیشنهاد", onClick = remember(maxAmount, onSubmit) { RefundSubmitAction(maxAmount, onSubmit, refundAmountState, sellerState, sellerExplanationError, sellerExplanationState) }, fullWidth = true, enabled = sendEnabled)
}
