/*
 * Click handler that sends the inverse of a captured boolean to a callback; both index values do
 * the same thing.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ShopToggleAction implements Function0 {
    public final int caseIndex;
    public final Function1 callback;
    /**
     * Fixed at construction, so every call sends the same value. With true, each call passes false
     * until a new instance captures the updated state.
     */
    public final boolean value;

    public ShopToggleAction(Function1 callback, boolean z, int i5) {
        this.caseIndex = i5;
        this.callback = callback;
        this.value = z;
    }

    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                Boolean newValue = !this.value;
                this.callback.invoke(newValue);
                return Unit.INSTANCE;
            default:
                Boolean toggled = !this.value;
                this.callback.invoke(toggled);
                return Unit.INSTANCE;
        }
    }
}
