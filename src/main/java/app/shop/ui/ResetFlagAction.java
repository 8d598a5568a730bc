/*
 * Zero-argument action that sets the errorShown value of a stored ConnectionErrorState to false
 * and returns Unit.
 */
package app.shop.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetFlagAction implements Function0 {
    public final int variant;
    public final ConnectionErrorState state;

    public ResetFlagAction(ConnectionErrorState connectionErrorState, int i) {
        this.variant = i;
        this.state = connectionErrorState;
    }

    @Override
    public final Object invoke() {
        // Both branches do the same reset, so the variant passed in has no effect, and calling the
        // action twice still leaves the value false.
        switch (this.variant) {
            case 0:
                this.state.getErrorShown().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                this.state.getErrorShown().setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
