package app.ui.components;

import app.dispute.PanelScreensKt;

/**
 * mode 0 renders ShopTheme, and mode 1 and every other value render PanelScreen.
 */
public final class ModeDispatchLambda implements M2.e_2 {

    public final int mode;

    public final boolean enabled;

    public final a0.a_2 model;

    public final int changedFlags;

    public ModeDispatchLambda(boolean enabled, a0.a_2 model, int changedFlags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                // The argument order is flags, composer, model, enabled, which differs from the
                // field order. Bit 0 of changedFlags is always set.
                AppTheme.ShopTheme(S.d_2.Z(this.changedFlags | 1), composer, this.model, this.enabled);
                return z2.z_2.a;
            case 1:
                PanelScreensKt.PanelScreen(S.d_2.Z(this.changedFlags | 1), composer, this.model, this.enabled);
                return z2.z_2.a;
            default:
                PanelScreensKt.PanelScreen(S.d_2.Z(this.changedFlags | 1), composer, this.model, this.enabled);
                return z2.z_2.a;
        }
    }
}
