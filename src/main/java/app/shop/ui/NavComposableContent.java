package app.shop.ui;

import app.dispute.OrderScreens;
import app.dispute.ui.AccountScreen;

public final class NavComposableContent implements M2.g_2 {
    public final boolean enabled;
    public final E1.J_2 navController;
    public final boolean requireAuth;
    public final a0.a_2 content;

    public NavComposableContent(boolean enabled, E1.J_2 navController, boolean requireAuth, a0.a_2 content) {
        this.enabled = enabled;
        this.navController = navController;
        this.requireAuth = requireAuth;
        this.content = content;
    }

    /**
     * The flags shifted right by 3 and masked with 14 are passed on. For example, changed = 48
     * gives 48 >> 3 = 6, and 6 & 14 = 6.
     */
    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        t.i_2 scope = (t.i_2) obj;
        E1.l_2 backStackEntry = (E1.l_2) obj2;
        S.q_2 composer = (S.q_2) obj3;
        int changed = ((Number) obj4).intValue();
        // Each composer.U call is matched by one composer.p(false) on every path. Keep them paired
        // when adding branches.
        composer.U(448722741);
        // When enabled is false, BankCardsRoute is drawn in addition to the content, not instead
        // of it.
        if (!this.enabled) {
            WalletScreens.BankCardsRoute(this.navController, composer, 0);
        }
        composer.p(false);
        // With requireAuth, the content is wrapped and passed to RequireAuth with 384 added to the
        // flags. Otherwise the content is invoked directly.
        if (this.requireAuth) {
            composer.U(448724715);
            AccountScreen.RequireAuth(backStackEntry, this.navController,
                    a0.f_2.d(-321589959, new OrderScreens(3, this.content, backStackEntry), composer), composer,
                    ((changed >> 3) & 14) | 384);
        } else {
            composer.U(448725878);
            this.content.invoke(backStackEntry, composer, Integer.valueOf((changed >> 3) & 14));
        }
        composer.p(false);
        return z2.z_2.a;
    }
}
