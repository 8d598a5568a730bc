package app.shop.ui;

import shop.besarfeh.core.network.model.TopupContext;

public final class ClickComposableDelegate implements M2.e_2 {
    public final E1.J_2 navController;
    public final String title;
    public final e0.o_2 modifier;
    public final Long amount;
    public final Long balance;
    public final TopupContext topupContext;
    public final M2.e_2 onResult;
    public final M2.a_2 onClick;
    public final int changed;
    public final int changedAux;

    public ClickComposableDelegate(E1.J_2 navController, String str, e0.o_2 modifier, Long l, Long l2, TopupContext topupContext, M2.e_2 onResult, M2.a_2 onClick, int i, int i2) {
        this.navController = navController;
        this.title = str;
        this.modifier = modifier;
        this.amount = l;
        this.balance = l2;
        this.topupContext = topupContext;
        this.onResult = onResult;
        this.onClick = onClick;
        this.changed = i;
        this.changedAux = i2;
    }

    /**
     * There is a single path with no variant. changed gets bit 0 set through S.d_2.Z and
     * changedAux is passed as stored. amount and balance are boxed Long and may be null.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        S.q_2 composer = (S.q_2) obj;
        ((Number) obj2).intValue();
        TopupScreensKt.topupScreen(this.navController, this.title, this.modifier, this.amount, this.balance, this.topupContext, this.onResult, this.onClick, composer, S.d_2.Z(this.changed | 1), this.changedAux);
        return z2.z_2.a;
    }
}
