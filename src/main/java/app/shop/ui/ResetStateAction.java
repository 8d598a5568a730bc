package app.shop.ui;

/**
 * Sets state to the captured value first, then clears listToggle to null.
 */
public final class ResetStateAction implements M2.a_2 {
    public final long value;
    public final S.Z_2 state;
    public final S.Z_2 listToggle;

    public ResetStateAction(long v, S.Z_2 msA, S.Z_2 msB) {
        value = v;
        state = msA;
        listToggle = msB;
    }

    @Override
    public final Object invoke() {
        state.setValue(Long.valueOf(value));
        listToggle.setValue((Object) null);
        return z2.z_2.a;
    }
}
