package app.ui.components;

import app.dispute.ui.ChatScreenKt;

/**
 * Holds the ToggleScreen arguments so the same call can be repeated with the composer that invoke
 * receives.
 */
public final class ToggleScreenLambda implements M2.e_2 {

    public final boolean expanded;

    public final boolean enabled;

    public final boolean visible;

    public final boolean readOnly;

    public final a0.a_2 model;

    public final int changedFlags;

    public ToggleScreenLambda(boolean expanded, boolean enabled, boolean visible, boolean readOnly, a0.a_2 model, int changedFlags) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.visible = visible;
        this.readOnly = readOnly;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg is cast only to check its type. The stored flags, with bit 0 set, are used
        // instead.
        int changed = S.d_2.Z(this.changedFlags | 1);
        a0.a_2 composableLambda = this.model;
        ChatScreenKt.ToggleScreen(this.expanded, this.enabled, this.visible, this.readOnly, composableLambda, composer, changed);
        return z2.z_2.a;
    }
}
