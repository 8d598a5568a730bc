package app.dispute;

import shop.besarfeh.core.network.model.DisputeDetail;
import shop.besarfeh.core.network.model.OrderDetail;
import app.dispute.ui.ChatComposablesKt;

/**
 * Captures the arguments of showDisputeDetail. canReview comes before canSubmit, matching the
 * callee's parameter order.
 */
public final class DisputeDetailLambda implements M2.e_2 {
    public final DisputeDetail dispute;
    public final OrderDetail order;
    public final boolean canReview;
    public final boolean canSubmit;
    public final M2.f_2 onSubmit;
    public final M2.c_2 onBack;
    public final e0.o_2 viewModel;
    public final int changedBits;

    public DisputeDetailLambda(final DisputeDetail dispute, final OrderDetail order, final boolean canReview, final boolean canSubmit, final M2.f_2 onSubmit, final M2.c_2 onBack, final e0.o_2 viewModel, final int changedBits) {
        this.dispute = dispute;
        this.order = order;
        this.canReview = canReview;
        this.canSubmit = canSubmit;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        S.q_2 composer = (S.q_2) o1;
        // Sets the low bit, so changedBits 0 becomes 1. o2 is never read.
        int $changed = S.d_2.Z(this.changedBits | 1);
        M2.c_2 onBack = this.onBack;
        e0.o_2 viewModel = this.viewModel;
        ChatComposablesKt.showDisputeDetail(dispute, order, canReview, canSubmit, onSubmit, onBack, viewModel, composer, $changed);
        return z2.z_2.a;
    }
}
