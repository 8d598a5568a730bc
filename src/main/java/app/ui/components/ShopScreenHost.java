package app.ui.components;

import app.dispute.ui.ChatScreenKt;

/**
 * Holds the SwitchRow arguments so the same call can be repeated with the composer that invoke
 * receives.
 */
public final class ShopScreenHost implements M2.e_2 {
    public final boolean enabled;

    public final M2.c_2 state;

    public final String label;

    public final e0.o_2 modifier;

    public final boolean checked;

    public final int changedFlags;

    public final int defaultFlags;

    public ShopScreenHost(boolean enabled, M2.c_2 state, String label, e0.o_2 modifier, boolean checked, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.state = state;
        this.label = label;
        this.modifier = modifier;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is cast only to check that it is an Integer. The stored changedFlags, with
        // bit 0 set, are what S.d_2.Z receives.
        int changed = S.d_2.Z(this.changedFlags | 1);
        boolean checked = this.checked;
        int defaults = this.defaultFlags;
        ChatScreenKt.SwitchRow(this.enabled, this.state, this.label, this.modifier, checked, composer, changed, defaults);
        return z2.z_2.a;
    }
}
