package app.dispute;

import shop.besarfeh.core.network.model.DecisionOutcome;
import shop.besarfeh.core.network.model.AdminDecisionBody;
import app.ui.util.FormattersKt;

public final class SubmitDecisionAction implements M2.a_2 {
    public final long maxRefund;
    public final M2.c_2 onSubmit;
    public final S.Z_2 amountError;
    public final S.Z_2 reasonError;
    public final S.Z_2 decisionState;
    public final S.Z_2 refundAmountState;
    public final S.Z_2 reasonState;

    public SubmitDecisionAction(long maxRefund, M2.c_2 onSubmit, S.Z_2 amountError, S.Z_2 reasonError, S.Z_2 decisionState, S.Z_2 refundAmountState, S.Z_2 reasonState) {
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
        // Both errors are cleared first, so messages from an earlier attempt never block a
        // now-valid submit.
        this.amountError.setValue(null);
        this.reasonError.setValue(null);
        if (this.decisionState.getValue() == DecisionOutcome.PARTIAL_REFUND) {
            Long l = (Long) this.refundAmountState.getValue();
            // A null, zero or negative amount gets the missing-amount message. The upper bound is
            // inclusive, so exactly maxRefund passes.
            if (l == null || l <= 0) {
                S.Z_2 $amountError = this.amountError;
                String string2 = "مبلغ را وارد کنید.";
                $amountError.setValue(string2);
            } else if (l > this.maxRefund) {
                S.Z_2 $amountError2 = this.amountError;
                String string3 = "مبلغ نمی‌تواند از قیمت کالا بیشتر باشد.";
                $amountError2.setValue(string3);
            }
        }
        // The reason check runs for every outcome, so both errors can show at once. A result below
        // 10 blocks the submit.
        if (S.m_2.m((String) this.reasonState.getValue()) < 10) {
            S.Z_2 $reasonError = this.reasonError;
            String string4 = "توضیح تصمیم الزامی است (حداقل " + FormattersKt.toPersianDigits(10) + " نویسه).";
            $reasonError.setValue(string4);
        }
        if (this.amountError.getValue() == null && this.reasonError.getValue() == null) {
            // The amount is sent only for PARTIAL_REFUND and is null otherwise. The reason is sent
            // as returned by U2.m_2.t1.
            AdminDecisionBody body = new AdminDecisionBody((DecisionOutcome) this.decisionState.getValue(), this.decisionState.getValue() == DecisionOutcome.PARTIAL_REFUND ? (Long) this.refundAmountState.getValue() : noAmount, U2.m_2.t1((String) this.reasonState.getValue()).toString());
            this.onSubmit.invoke(body);
        }
        return z2.z_2.a;
    }
}
