package app.dispute;

import app.api.ValueProvider;
import app.dispute.ui.AccountScreen;

/**
 * Holds the arguments for OrderDeliveryContent. invoke passes them in the same order and sets the
 * low changed bit.
 */
public final class OrderScreenLambda implements M2.e_2 {
    public final ValueProvider state;
    public final boolean canConfirm;
    public final boolean canCancel;
    public final boolean canRefund;
    public final M2.a_2 onConfirm;
    public final M2.a_2 onCancel;
    public final M2.e_2 content;
    public final int changedBits;

    public OrderScreenLambda(ValueProvider state, boolean canConfirm, boolean canCancel, boolean canRefund, M2.a_2 onConfirm, M2.a_2 onCancel, M2.e_2 content, int changedBits) {
        this.state = state;
        this.canConfirm = canConfirm;
        this.canCancel = canCancel;
        this.canRefund = canRefund;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        S.q_2 c = (S.q_2) o;
        // Example: changedBits 8 becomes 9. o1 is never read.
        int $changed = S.d_2.Z(this.changedBits | 1);
        AccountScreen.OrderDeliveryContent(state, canConfirm, canCancel, canRefund, onConfirm, onCancel, content, c, $changed);
        return z2.z_2.a;
    }
}
