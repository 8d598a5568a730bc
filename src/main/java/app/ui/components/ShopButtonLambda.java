package app.ui.components;

import app.dispute.ui.DisputeComposables;

/**
 * Holds the ActionButton arguments so the same call can be repeated with the composer that invoke
 * receives.
 */
public final class ShopButtonLambda implements M2.e_2 {

    public final String label;

    public final M2.a_2 onClick;

    public final e0.o_2 modifier;

    public final ButtonStyle colors;

    public final ButtonSize shape;

    public final boolean enabled;

    public final boolean selected;

    public final boolean loading;

    public final M2.e_2 content;

    public final int changedFlags;

    public final int defaultFlags;

    public ShopButtonLambda(String label, M2.a_2 onClick, e0.o_2 modifier, ButtonStyle colors, ButtonSize shape, boolean enabled, boolean selected, boolean loading, M2.e_2 content, int changedFlags, int defaultFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        // Only changedFlags gets bit 0 set, and defaultFlags reach ActionButton unchanged.
        // changedArg is cast but its value is not used.
        int changed = S.d_2.Z(this.changedFlags | 1);
        M2.e_2 composableSlot = this.content;
        int defaults = this.defaultFlags;
        DisputeComposables.ActionButton(this.label, this.onClick, this.modifier, this.colors, this.shape, this.enabled, this.selected, this.loading, composableSlot, composer, changed, defaults);
        return z2.z_2.a;
    }
}
