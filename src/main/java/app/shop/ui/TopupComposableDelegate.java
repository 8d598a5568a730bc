package app.shop.ui;

import shop.besarfeh.core.network.model.TopupContext;

public final class TopupComposableDelegate implements M2.e_2 {
    public final int variant;
    public final boolean enabled;
    public final M2.a_2 onClick;
    public final E1.J_2 navController;
    public final String title;
    public final Long amount;
    public final TopupContext topupContext;
    public final M2.e_2 onResult;
    public final String label;
    public final int changed;
    public final int changedAux;

    /**
     * Here the variant comes last, after changed and changedAux, so swapping the trailing ints
     * sends wrong flags.
     */
    public TopupComposableDelegate(boolean z, M2.a_2 onClick, E1.J_2 navController, String str, Long l, TopupContext topupContext, M2.e_2 onResult, String str2, int i, int i2, int i3) {
        this.variant = i3;
        this.enabled = z;
        this.onClick = onClick;
        this.navController = navController;
        this.title = str;
        this.amount = l;
        this.topupContext = topupContext;
        this.onResult = onResult;
        this.label = str2;
        this.changed = i;
        this.changedAux = i2;
    }

    /**
     * Both variants make the same topupDialog call. changed gets bit 0 set through S.d_2.Z, and
     * changedAux is passed as stored.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S.q_2 composer = (S.q_2) obj;
        ((Number) obj2).intValue();
        switch (this.variant) {
            case 0:
                TopupScreensKt.topupDialog(this.enabled, this.onClick, this.navController, this.title, this.amount, this.topupContext, this.onResult, this.label, composer, S.d_2.Z(this.changed | 1), this.changedAux);
                return z2.z_2.a;
            default:
                TopupScreensKt.topupDialog(this.enabled, this.onClick, this.navController, this.title, this.amount, this.topupContext, this.onResult, this.label, composer, S.d_2.Z(this.changed | 1), this.changedAux);
                return z2.z_2.a;
        }
    }
}
