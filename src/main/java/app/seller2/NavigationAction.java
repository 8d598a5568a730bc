/*
 * Navigation callback that, when invoked, sends its NavController to the seller onboarding route
 * for kind 0 and to the payout route for any other kind, returning Unit.
 */
package app.seller2;

import androidx.navigation.NavController;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class NavigationAction implements Function0 {
    public final int kind;
    public final NavController navigator;

    public NavigationAction(NavController navigator, int kind) {
        this.kind = kind;
        this.navigator = navigator;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                navigator.navigate("seller/onboarding");
                return Unit.INSTANCE;
            default:
                navigator.navigate("seller/wallet/payout");
                return Unit.INSTANCE;
        }
    }
}
