/*
 * Captures the seven arguments of AccountScreen.OrderDeliveryContent and the caller's changed bits
 * so the call can be replayed as a Function2. invoke takes the Composer from its first argument
 * and ignores the second. It forwards the captured values by position, with the changed bits, low
 * bit set, passed through updateChangedFlags.
 */
package app.dispute;

import app.api.ValueProvider;
import app.dispute.ui.AccountScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class OrderScreenLambda implements Function2 {
    public final ValueProvider state;
    public final boolean canConfirm;
    /**
     * canConfirm, canCancel and canRefund are forwarded by position in that order; as all three
     * are boolean, a reorder would compile and silently swap them.
     */
    public final boolean canCancel;
    public final boolean canRefund;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final Function2 content;
    public final int changedBits;

    public OrderScreenLambda(ValueProvider state, boolean canConfirm, boolean canCancel, boolean canRefund, Function0 onConfirm, Function0 onCancel, Function2 content, int changedBits) {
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
        Composer c = (Composer) o;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        AccountScreen.OrderDeliveryContent(state, canConfirm, canCancel, canRefund, onConfirm, onCancel, content, c, $changed);
        return Unit.INSTANCE;
    }
}
