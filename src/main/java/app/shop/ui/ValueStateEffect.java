/*
 * Composable content lambda that draws an AppButton whose click runs a remembered ResetStateAction
 * built from the captured value and the two states.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import app.ui.components.ComposeComponents;
import app.ui.components.ButtonSize;

public final class ValueStateEffect implements Function2 {
    public final long value;
    public final MutableState state;
    public final MutableState listToggle;

    public ValueStateEffect(long v, MutableState msA, MutableState msB) {
        value = v;
        state = msA;
        listToggle = msB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // When the low two bits equal 2, the caller reports no change; together with a skipping
        // composer, the whole body is skipped.
        if ((3 & ((Number) changedArg).intValue()) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceGroup(466931838);
            long v = value;
            // Remembered click action, recreated only when the value changes.
            boolean changed = composer.changed(v);
            Object slot = composer.rememberedValue();
            // The action is also built on first composition, when rememberedValue returns the
            // empty marker. For example, value 5 followed by 5 reuses the action, while 7 builds a
            // new one. Only the value is keyed, so the states come from whichever composition
            // built the action.
            if (changed || slot == Composer.Companion.getEmpty()) {
                slot = new ResetStateAction(v, state, listToggle);
                composer.updateRememberedValue(slot);
            }
            Function0 cb = (Function0) slot;
            composer.endReplaceGroup();
            ComposeComponents.AppButton("پیشنهاد جدید", cb, null, null, ButtonSize.Sm, false, false, false, null, composer, 24582, 492);
        }
        return Unit.INSTANCE;
    }
}
