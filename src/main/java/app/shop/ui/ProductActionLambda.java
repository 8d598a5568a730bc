package app.shop.ui;

import M2.a_2;
import M2.c_2;
import M2.e_2;
import S.d_2;
import S.q_2;
import app.dispute.ui.DisputeComposables;
import shop.besarfeh.core.network.model.Product;
import z2.z_2;

/**
 * Re-invokes ProductDetail with the thirteen captured values and two separate flag words.
 */
public final class ProductActionLambda implements e_2 {
    public final Product product;
    public final boolean selected;
    public final boolean expanded;
    public final a_2 onClick;
    public final c_2 onChange;
    public final c_2 onSelect;
    public final a_2 onDismiss;
    public final boolean loading;
    public final int count;
    public final boolean enabled;
    public final a_2 onPrimary;
    public final a_2 onSecondary;
    public final a_2 onTertiary;
    public final int changed;
    public final int changed1;

    public ProductActionLambda(Product product, boolean z, boolean z2, a_2 callback, c_2 function, c_2 function2, a_2 callback2, boolean z3, int i, boolean z4, a_2 callback3, a_2 callback4, a_2 callback5, int i2, int i3) {
        this.product = product;
        this.selected = z;
        this.expanded = z2;
        this.onClick = callback;
        this.onChange = function;
        this.onSelect = function2;
        this.onDismiss = callback2;
        this.loading = z3;
        this.count = i;
        this.enabled = z4;
        this.onPrimary = callback3;
        this.onSecondary = callback4;
        this.onTertiary = callback5;
        this.changed = i2;
        this.changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        q_2 composer = (q_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flag word gets its lowest bit set. changed1 is passed through without
        // that bit, so the two words must stay in this order.
        int iUpdateChangedFlags = d_2.Z(this.changed | 1);
        int iUpdateChangedFlags2 = d_2.Z(this.changed1);
        Product product = this.product;
        a_2 callback = this.onSecondary;
        a_2 callback2 = this.onTertiary;
        // Argument order must match ProductDetail's parameters. onPrimary, onSecondary and
        // onTertiary share one type, so swapping them would still compile.
        DisputeComposables.ProductDetail(product, this.selected, this.expanded, this.onClick, this.onChange, this.onSelect, this.onDismiss, this.loading, this.count, this.enabled, this.onPrimary, callback, callback2, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return z_2.a;
    }
}
