/*
 * Validates an admin decision form and submits it. invoke clears both error states, checks the
 * refund amount only for PARTIAL_REFUND and checks the trimmed reason length for every outcome. It
 * writes a message into each failing error state and calls onSubmit with an AdminDecisionBody only
 * when both errors are still null afterwards. All checks run before the final test, so an amount
 * error and a reason error can appear together.
 */
package app.dispute;

import shop.besarfeh.core.network.model.DecisionOutcome;
import shop.besarfeh.core.network.model.AdminDecisionBody;
import app.ui.util.FormattersKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class SubmitDecisionAction implements Function0 {
    /**
     * Upper bound for a partial refund amount; an amount equal to it passes.
     */
    public final long maxRefund;
    public final Function1 onSubmit;
    public final MutableState amountError;
    public final MutableState reasonError;
    public final MutableState decisionState;
    public final MutableState refundAmountState;
    public final MutableState reasonState;

    public SubmitDecisionAction(long maxRefund, Function1 onSubmit, MutableState amountError, MutableState reasonError, MutableState decisionState, MutableState refundAmountState, MutableState reasonState) {
        this.maxRefund = maxRefund;
        this.onSubmit = onSubmit;
        this.amountError = amountError;
        this.reasonError = reasonError;
        this.decisionState = decisionState;
        this.refundAmountState = refundAmountState;
        this.reasonState = reasonState;
    }

    @Override
    public final Object invoke() {
        Long noAmount = null;
        // Clearing first means errors from an earlier attempt never block this one.
        this.amountError.setValue(null);
        this.reasonError.setValue(null);
        if (this.decisionState.getValue() == DecisionOutcome.PARTIAL_REFUND) {
            Long l = (Long) this.refundAmountState.getValue();
            // Null, zero and negative amounts all fail here, for example 0 or -5.
            if (l == null || l <= 0) {
                MutableState $amountError = this.amountError;
                String string2 = "مبلغ را وارد کنید.";
                $amountError.setValue(string2);
            } else if (l > this.maxRefund) {
                MutableState $amountError2 = this.amountError;
                String string3 = "مبلغ نمی‌تواند از قیمت کالا بیشتر باشد.";
                $amountError2.setValue(string3);
            }
        }
        // Trimming first means padding does not count: "  too short  " trims to 9 characters and
        // fails.
        if (StringsKt.trim((CharSequence) this.reasonState.getValue()).length() < 10) {
            MutableState $reasonError = this.reasonError;
            String string4 = "توضیح تصمیم الزامی است (حداقل " + FormattersKt.toPersianDigits(10) + " نویسه).";
            $reasonError.setValue(string4);
        }
        if (this.amountError.getValue() == null && this.reasonError.getValue() == null) {
            // The amount is sent only for PARTIAL_REFUND and is null otherwise. The reason is sent
            // trimmed.
            AdminDecisionBody body = new AdminDecisionBody((DecisionOutcome) this.decisionState.getValue(), this.decisionState.getValue() == DecisionOutcome.PARTIAL_REFUND ? (Long) this.refundAmountState.getValue() : noAmount, StringsKt.trim((CharSequence) this.reasonState.getValue()).toString());
            this.onSubmit.invoke(body);
        }
        return Unit.INSTANCE;
    }
}
