package app.shop.ui;

import app.dispute.CallbackAction;
import app.dispute.ui.AppComposablesKt;
import app.ui.components.ButtonStyle;

/**
 * Draws a single button whose click calls CallbackAction with $onRetry. Variant 0 uses code 1 and
 * ButtonStyle.Secondary. Any other variant uses code 5 and no explicit style.
 */
public final class ButtonContent implements M2.e_2 {
    public final int variant;
    public final M2.c_2 $onRetry;

    public ButtonContent(int n, M2.c_2 suspendFunction1) {
        this.variant = n;
        this.$onRetry = suspendFunction1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                S.q_2 modifier = (S.q_2) object;
                // When the low two bits of the flags equal 2 and modifier.B() is true, only
                // modifier.O() runs and the button is not drawn.
                if ((((Number) object2).intValue() & 3) == 2 && modifier.B()) {
                    modifier.O();
                } else {
                    modifier.U(292261189);
                    M2.c_2 onRetry = this.$onRetry;
                    boolean bl = modifier.f(onRetry);
                    Object lambda = modifier.K();
                    // The click lambda is rebuilt only when $onRetry changed or nothing is stored
                    // yet. Otherwise the stored one is reused.
                    if (bl || lambda == S.l_2.a) {
                        lambda = new CallbackAction(1, onRetry);
                        modifier.e0(lambda);
                    }
                    M2.a_2 onClick = (M2.a_2) lambda;
                    // Closes the group opened by modifier.U above. The U and p calls must stay
                    // paired.
                    modifier.p(false);
                    AppComposablesKt.button("\u0646\u0645\u0627\u06cc\u0634 \u0647\u0645\u0647", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, modifier, 3078, 500);
                }
                return z2.z_2.a;
            }
            default: {
                S.q_2 modifier = (S.q_2) object;
                if ((((Number) object2).intValue() & 3) == 2 && modifier.B()) {
                    modifier.O();
                } else {
                    modifier.U(-2015840303);
                    M2.c_2 onRetry = this.$onRetry;
                    boolean bl = modifier.f(onRetry);
                    Object lambda = modifier.K();
                    if (bl || lambda == S.l_2.a) {
                        lambda = new CallbackAction(5, onRetry);
                        modifier.e0(lambda);
                    }
                    M2.a_2 onClick = (M2.a_2) lambda;
                    modifier.p(false);
                    AppComposablesKt.button("\u0633\u0627\u062e\u062a \u0644\u0627\u06cc\u0648", onClick, null, null, null, false, false, false, null, modifier, 6, 508);
                }
                return z2.z_2.a;
            }
        }
    }
}
