package app.shop.ui;

import app.ui.components.ComposeComponents;
import app.ui.components.ButtonSize;

/**
 * Composable body that draws an ActionButton. A click runs a ResetStateAction for the captured
 * value and both states.
 */
public final class ValueStateEffect implements M2.e_2 {
    public final long value;
    public final S.Z_2 state;
    public final S.Z_2 listToggle;

    public ValueStateEffect(long v, S.Z_2 msA, S.Z_2 msB) {
        value = v;
        state = msA;
        listToggle = msB;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        // The body is skipped through O() when the low two bits of changed equal 2, as with 6
        // (0b110), and B() also returns true.
        if ((3 & ((Number) changedArg).intValue()) == 2 && composer.B()) {
            composer.O();
        } else {
            composer.U(466931838);
            long v = value;
            // Remembered click action, recreated only when the value changes.
            boolean changed = composer.e(v);
            Object slot = composer.K();
            if (changed || slot == S.l_2.a) {
                slot = new ResetStateAction(v, state, listToggle);
                composer.e0(slot);
            }
            M2.a_2 cb = (M2.a_2) slot;
            composer.p(false);
            ComposeComponents.AppButton("پیشنهاد جدید", cb, null, null, ButtonSize.Sm, false, false, false, null, composer, 24582, 492);
        }
        return z2.z_2.a;
    }
}
