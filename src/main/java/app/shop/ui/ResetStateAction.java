/*
 * Click callback that writes the captured long, boxed as a Long, into one state and then clears
 * the second state to null.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStateAction implements Function0 {
    public final long value;
    public final MutableState state;
    public final MutableState listToggle;

    public ResetStateAction(long v, MutableState msA, MutableState msB) {
        value = v;
        state = msA;
        listToggle = msB;
    }

    @Override
    public final Object invoke() {
        state.setValue(Long.valueOf(value));
        listToggle.setValue((Object) null);
        return Unit.INSTANCE;
    }
}
