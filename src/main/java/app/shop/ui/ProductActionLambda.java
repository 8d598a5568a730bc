/*
 * Recomposition callback for a product detail view. The constructor captures a Product, four
 * booleans, seven callbacks, a count and two change-flag words. invoke casts its first argument to
 * the Composer, ignores the Integer, and forwards every captured value in constructor order to
 * DisputeComposables.ProductDetail, followed by the two recomputed flag words.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dispute.ui.DisputeComposables;
import shop.besarfeh.core.network.model.Product;
import kotlin.Unit;

public final class ProductActionLambda implements Function2 {
    public final Product product;
    public final boolean selected;
    public final boolean expanded;
    public final Function0 onClick;
    public final Function1 onChange;
    public final Function1 onSelect;
    public final Function0 onDismiss;
    public final boolean loading;
    public final int count;
    public final boolean enabled;
    public final Function0 onPrimary;
    public final Function0 onSecondary;
    public final Function0 onTertiary;
    public final int changed;
    public final int changed1;

    /**
     * The two trailing ints are the change-flag words Compose uses when a composable has more
     * parameters than one int can track. changed covers the leading parameters and changed1 the
     * later ones.
     */
    public ProductActionLambda(Product product, boolean z, boolean z2, Function0 callback, Function1 function, Function1 function2, Function0 callback2, boolean z3, int i, boolean z4, Function0 callback3, Function0 callback4, Function0 callback5, int i2, int i3) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first word gets bit 0 set, because the force bit lives there; changed1 goes
        // through updateChangedFlags without it. For example, changed 8 becomes 9 while changed1
        // stays 8 going in.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Product product = this.product;
        Function0 callback = this.onSecondary;
        Function0 callback2 = this.onTertiary;
        DisputeComposables.ProductDetail(product, this.selected, this.expanded, this.onClick, this.onChange, this.onSelect, this.onDismiss, this.loading, this.count, this.enabled, this.onPrimary, callback, callback2, composer, iUpdateChangedFlags, iUpdateChangedFlags2);
        return Unit.INSTANCE;
    }
}
