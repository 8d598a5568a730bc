/*
 * Replays one of three order sheets as a Function2 whose first argument is a Composer. Variant 0
 * shows DeliveryFailureSheet, 1 shows ShippingInfoSheet, and any other value shows
 * showResendSheet. Each sheet receives the same stored enabled flag, callback and suspend
 * function, plus the stored changed mask with its lowest bit set.
 */
package app.delivery;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OrderPanelLambda implements Function2 {

    public final int variant;

    public final boolean enabled;

    public final Function0 actionCallback;

    public final Function1 suspendFunction1;

    public final int changed;

    /**
     * Variant is the last constructor argument, although it is the first field assigned.
     */
    public OrderPanelLambda(boolean enabled, Function0 actionCallback, Function1 suspendFunction1, int changed, int variant) {
        this.variant = variant;
        this.enabled = enabled;
        this.actionCallback = actionCallback;
        this.suspendFunction1 = suspendFunction1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (variant) {
            case 0: {
                // OR-ing in 1 sets bit 0 before updateChangedFlags, so a stored 0 becomes 1 and a
                // stored 3 stays 3. Every branch repeats the same step.
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OrderDetailUiKt.DeliveryFailureSheet(this.enabled, this.actionCallback, this.suspendFunction1, composer, flags);
                return Unit.INSTANCE;
            }
            case 1: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OrderDetailUiKt.ShippingInfoSheet(this.enabled, this.actionCallback, this.suspendFunction1, composer, flags);
                return Unit.INSTANCE;
            }
            default: {
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                OrderDetailUiKt.showResendSheet(this.enabled, this.actionCallback, this.suspendFunction1, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
