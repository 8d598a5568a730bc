/*
 * Click handler around a callback and a state: kind 0 passes the state's String value to callback
 * when it is non-null, and any other kind passes null and then sets the state to FALSE.
 */
package app.shop.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import app.seller.live.LiveSetupScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SubmitAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    /**
     * valueState holds a String for kind 0 and a Boolean for other kinds, so each state must be
     * paired with the matching kind.
     */
    public final MutableState valueState;

    public SubmitAction(Function1 callback, MutableState valueState, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.valueState;
        Function1 callback = this.callback;
        switch (this.kind) {
            case 0: {
                List list = LiveSetupScreens.getStepTitles();
                String value = (String) mutableState.getValue();
                if (value != null) {
                    callback.invoke(value);
                }
                return unit;
            }
            default:
                callback.invoke(null);
                mutableState.setValue(Boolean.FALSE);
                return unit;
        }
    }
}
