/*
 * Zero-argument action that hands its stored text to a one-argument callback and discards whatever
 * the callback returns.
 */
package app.shop.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Every variant, 0 to 7 and any other value, passes the same text to the callback, so the variant
 * number has no effect on the result. The call always returns Unit.INSTANCE.
 */
public final class StringCallbackAction implements Function0 {
    public final int variant;
    public final Function1 callback;
    public final String text;

    /**
     * Arguments arrive as variant, text, callback, while the fields are assigned as variant,
     * callback, text. A null text is stored and passed on as is.
     */
    public StringCallbackAction(int i, String str, Function1 callback) {
        this.variant = i;
        this.callback = callback;
        this.text = str;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        // Nine branches, cases 0 to 7 and the default, each make the same single callback call, so
        // invoking the action once always calls the callback exactly once.
        switch (this.variant) {
            case 0:
                this.callback.invoke(this.text);
                return unit;
            case 1:
                this.callback.invoke(this.text);
                return unit;
            case 2:
                this.callback.invoke(this.text);
                return unit;
            case 3:
                this.callback.invoke(this.text);
                return unit;
            case 4:
                this.callback.invoke(this.text);
                return unit;
            case 5:
                this.callback.invoke(this.text);
                return unit;
            case 6:
                this.callback.invoke(this.text);
                return unit;
            case 7:
                this.callback.invoke(this.text);
                return unit;
            default:
                this.callback.invoke(this.text);
                return unit;
        }
    }
}
