package app.shop.ui;

import java.util.List;

public final class ListComposableDelegate implements M2.e_2 {
    public final int variant;
    public final List items;
    public final String selected;
    public final M2.c_2 onSelect;
    public final E1.J_2 navController;
    public final int changed;

    public ListComposableDelegate(List list, String str, M2.c_2 onSelect, E1.J_2 navController, int i, int i2) {
        this.variant = i2;
        this.items = list;
        this.selected = str;
        this.onSelect = onSelect;
        this.navController = navController;
        this.changed = i;
    }

    /**
     * Both variants make the same BankCardSelector call with the stored fields. obj2 is read but
     * ignored. changed is passed with bit 0 set, so 4 becomes 5 before S.d_2.Z.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S.q_2 composer = (S.q_2) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                WalletComposables.BankCardSelector(this.items, this.selected, this.onSelect, this.navController, composer, S.d_2.Z(this.changed | 1));
                break;
            default:
                WalletComposables.BankCardSelector(this.items, this.selected, this.onSelect, this.navController, composer, S.d_2.Z(this.changed | 1));
                break;
        }
        return z2.z_2.a;
    }
}
