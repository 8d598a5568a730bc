/*
 * Passes a stored int to onChange when invoked; mode 1 first steps it down by one without going
 * below 1, while mode 0 and every other mode pass it unchanged.
 */
package app.shop.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class StepIntAction implements Function0 {
    public final int mode;
    public final Function1 onChange;
    public final int value;

    public StepIntAction(int value, int mode, Function1 onChange) {
        this.mode = mode;
        this.onChange = onChange;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.onChange.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
            case 1:
                // For example 5 gives 4, while 1, 0 or -3 all give 1.
                this.onChange.invoke(Integer.valueOf(Math.max(1, this.value - 1)));
                return Unit.INSTANCE;
            default:
                this.onChange.invoke(Integer.valueOf(this.value));
                return Unit.INSTANCE;
        }
    }
}
