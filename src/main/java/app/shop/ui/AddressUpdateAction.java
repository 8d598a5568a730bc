package app.shop.ui;

import M2.e_2;
import S.d_2;
import S.q_2;
import app.dispute.ui.DisputeComposables;
import e0.o_2;
import z2.z_2;

/**
 * Draws one amount row from the values captured at construction.
 */
public final class AddressUpdateAction implements e_2 {
    public final String label;
    public final long amount;
    public final String caption;
    public final o_2 callback;
    public final int flags;

    public AddressUpdateAction(String str, long j, String str2, o_2 modifier, int i) {
        this.label = str;
        this.amount = j;
        this.caption = str2;
        this.callback = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // The stored flags are passed on with their lowest bit set; the Integer argument is
        // unboxed but its value is not used.
        int iUpdateChangedFlags = d_2.Z(this.flags | 1);
        DisputeComposables.showAmountRow(this.label, this.amount, this.caption, this.callback, composer, iUpdateChangedFlags);
        return z_2.a;
    }
}
