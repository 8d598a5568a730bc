package app.ui.components;

import app.dispute.ui.ChatScreenKt;

/**
 * Holds the ListItemRow arguments so the same call can be repeated with the composer that invoke
 * receives.
 */
public final class ShopListItemLambda implements M2.e_2 {

    public final int index;

    public final String title;

    public final M2.c_2 state;

    public final e0.o_2 modifier;

    public final boolean enabled;

    public final boolean selected;

    public final boolean checked;

    public final int changedFlags;

    public ShopListItemLambda(int index, String title, M2.c_2 state, e0.o_2 modifier, boolean enabled, boolean selected, boolean checked, int changedFlags) {
        this.index = index;
        this.title = title;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        S.q_2 composer = (S.q_2) composerArg;
        ((Integer) changedArg).getClass();
        // changedArg must be an Integer or the cast throws. The stored flags, with bit 0 set, are
        // passed on.
        int changed = S.d_2.Z(this.changedFlags | 1);
        boolean selected = this.selected;
        boolean checked = this.checked;
        ChatScreenKt.ListItemRow(this.index, this.title, this.state, this.modifier, this.enabled, selected, checked, composer, changed);
        return z2.z_2.a;
    }
}
