package app.ui.components;

import app.dispute.ui.DisputeComposables;

/**
 * Holds the LabelWithCountBadge arguments so the same call can be repeated with the composer that
 * invoke receives.
 */
public final class ShopTextLambda implements M2.e_2 {

    public final String text;

    public final M2.a_2 onClick;

    public final e0.o_2 modifier;

    public final int variant;

    public final boolean enabled;

    public final long color;

    public final M2.e_2 content;

    public final int changedFlags;

    public final int defaultFlags;

    public ShopTextLambda(String text, M2.a_2 onClick, e0.o_2 modifier, int variant, boolean enabled, long color, M2.e_2 content, int changedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
        this.enabled = enabled;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg must be an Integer or the cast throws. The stored flags, with bit 0 set, are
        // passed on.
        int changed = S.d_2.Z(this.changedFlags | 1);
        M2.e_2 composableSlot = this.content;
        int defaults = this.defaultFlags;
        DisputeComposables.LabelWithCountBadge(this.text, this.onClick, this.modifier, this.variant, this.enabled, this.color, composableSlot, composer, changed, defaults);
        return z2.z_2.a;
    }
}
