package app.ui.components;

import app.dispute.ui.AppScreensKt;

/**
 * Calls AppScreensKt.decoratedBox again with the captured arguments. The stored changed value has
 * bit 0 forced on before it passes through S.d_2.Z.
 */
public final class ShopLayoutContent implements M2.e_2 {
    public final e0.o_2 modifier;
    public final X0.e_2 horizontalAlignment;
    public final float spacing;
    public final l0.U_2 arrangement;
    public final int changed;
    public final int changedBits;

    public ShopLayoutContent(e0.o_2 modifier, X0.e_2 horizontalAlignment, float spacing, l0.U_2 arrangement, int changed, int changedBits) {
        this.modifier = modifier;
        this.horizontalAlignment = horizontalAlignment;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S.q_2 composer = (S.q_2) obj;
        ((Integer) obj2).getClass();
        int updatedChanged = S.d_2.Z(this.changed | 1);
        l0.U_2 arrangement = this.arrangement;
        int changedBits = this.changedBits;
        AppScreensKt.decoratedBox(this.modifier, this.horizontalAlignment, this.spacing, arrangement, composer, updatedChanged, changedBits);
        return z2.z_2.a;
    }
}
