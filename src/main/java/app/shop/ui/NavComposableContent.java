/*
 * Navigation content taking four arguments. invoke casts them to an AnimatedContentScope, the
 * NavBackStackEntry, the Composer and the changed int. It then optionally draws the bank cards
 * route, and shows the stored content either directly or wrapped in AccountScreen.RequireAuth.
 */
package app.shop.ui;

import androidx.compose.animation.AnimatedContentScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavController;
import app.dispute.OrderScreens;
import app.dispute.ui.AccountScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function4;

public final class NavComposableContent implements Function4 {
    public final boolean enabled;
    public final NavController navController;
    public final boolean requireAuth;
    public final ComposableLambda content;

    public NavComposableContent(boolean enabled, NavController navController, boolean requireAuth, ComposableLambda content) {
        this.enabled = enabled;
        this.navController = navController;
        this.requireAuth = requireAuth;
        this.content = content;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        AnimatedContentScope scope = (AnimatedContentScope) obj;
        NavBackStackEntry backStackEntry = (NavBackStackEntry) obj2;
        Composer composer = (Composer) obj3;
        int changed = ((Number) obj4).intValue();
        // Each composer.startReplaceGroup call is matched by one composer.endReplaceGroup() on
        // every path. Keep them paired when adding branches.
        composer.startReplaceGroup(448722741);
        // The bank cards route is drawn only when enabled is false, inside its own replace group
        // and before the content.
        if (!this.enabled) {
            WalletScreens.BankCardsRoute(this.navController, composer, 0);
        }
        composer.endReplaceGroup();
        // With requireAuth set, the content and the back stack entry are wrapped in an
        // OrderScreens built with 3, and that wrapper is RequireAuth's composable argument.
        if (this.requireAuth) {
            composer.startReplaceGroup(448724715);
            AccountScreen.RequireAuth(backStackEntry, this.navController,
                    (Function2) ComposableLambdaKt.composableLambda(composer, -321589959, true, new OrderScreens(3, this.content, backStackEntry)), composer,
                    ((changed >> 3) & 14) | 384);
        } else {
            composer.startReplaceGroup(448725878);
            // Without the auth check, the content is called directly with the back stack entry and
            // the same shifted bits, without the 384.
            this.content.invoke(backStackEntry, composer, Integer.valueOf((changed >> 3) & 14));
        }
        composer.endReplaceGroup();
        return Unit.INSTANCE;
    }
}
