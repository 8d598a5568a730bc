/*
 * Delegate shaped like a Compose restart lambda. It calls WalletComposables.BankCardSelector again
 * with the stored list, selected string, selection callback and NavController, using the Composer
 * handed to invoke.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.navigation.NavController;
import java.util.List;

public final class ListComposableDelegate implements Function2 {
    public final int variant;
    public final List items;
    public final String selected;
    public final Function1 onSelect;
    public final NavController navController;
    public final int changed;

    /**
     * The constructor takes the changed value before the variant. The list is kept by reference,
     * so changes made to it after construction are visible when invoke runs.
     */
    public ListComposableDelegate(List list, String str, Function1 onSelect, NavController navController, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.selected = str;
        this.onSelect = onSelect;
        this.navController = navController;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Both branches pass identical arguments, so any variant renders the same selector.
        // changed gets bit 0 set, so for example 2 is sent as 3.
        switch (this.variant) {
            case 0:
                WalletComposables.BankCardSelector(this.items, this.selected, this.onSelect, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
            default:
                WalletComposables.BankCardSelector(this.items, this.selected, this.onSelect, this.navController, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
