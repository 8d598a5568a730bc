/*
 * Navigation callbacks for the seller screens, with one class serving many buttons. The kind
 * chosen at construction decides whether invoke pops the back stack or navigates to a fixed route
 * on the stored NavController. Many kinds share an outcome, so changing one route string only
 * affects the kinds listed on that case. invoke always returns Unit and ignores the boolean that
 * popBackStack returns.
 */
package app.seller.live;

import android.net.Uri;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.Unit;
import serial.descriptors.ActionLambda;

public final class NavigationLambda implements Function0<Unit> {

    /**
     * Kinds 0, 1, 14, 16, 17, 25, 26 and 27 pop the back stack. Kinds 2, 3, 20, 21, 23, 24 and 28
     * open seller/onboarding. Kinds 4, 5 and 7 open seller/lives/new, and 10, 18 and 19 open
     * seller/products/new. Kinds 9 and 11 open seller, and any value past 28 opens
     * seller/wallet/payout.
     */
    public final int kind;

    public final NavController core;

    public NavigationLambda(NavController navController, int i) {
        this.kind = i;
        this.core = navController;
    }

    @Override
    public final Unit invoke() {
        Unit unit = Unit.INSTANCE;
        NavController navController = this.core;
        switch (this.kind) {
            case 0:
                navController.popBackStack();
                return unit;
            case 1:
                navController.popBackStack();
                return unit;
            case 2:
                navController.navigate("seller/onboarding");
                return unit;
            case 3:
                navController.navigate("seller/onboarding");
                return unit;
            case 4:
                navController.navigate("seller/lives/new");
                return unit;
            case 5:
                navController.navigate("seller/lives/new");
                return unit;
            case 6:
                navController.navigate("seller/lives");
                return unit;
            case 7:
                navController.navigate("seller/lives/new");
                return unit;
            case 8:
                navController.navigate("seller/orders");
                return unit;
            case 9:
                navController.navigate("seller");
                return unit;
            case 10:
                navController.navigate("seller/products/new");
                return unit;
            case 11:
                navController.navigate("seller");
                return unit;
            case 12:
                navController.navigate("seller/settings");
                return unit;
            case 13:
                navController.navigate("profile/edit");
                return unit;
            case 14:
                navController.popBackStack();
                return unit;
            case 15:
                // Only this kind passes options: ActionLambda(1) is given as the Function1 that
                // configures the navigation to seller/orders, whereas kind 8 navigates there
                // without it.
                ActionLambda orderHubNavOptions = new ActionLambda(1);
                navController.navigate("seller/orders", (kotlin.jvm.functions.Function1) orderHubNavOptions);
                return unit;
            case 16:
                navController.popBackStack();
                return unit;
            case 17:
                navController.popBackStack();
                return unit;
            case 18:
                navController.navigate("seller/products/new");
                return unit;
            case 19:
                navController.navigate("seller/products/new");
                return unit;
            case 20:
                navController.navigate("seller/onboarding");
                return unit;
            case 21:
                navController.navigate("seller/onboarding");
                return unit;
            case 22:
                // Uri.encode escapes the slash, so the route becomes
                // profile/edit?next=seller%2Fsettings and the slash inside the next value is not
                // read as a path separator.
                String str = "profile/edit?next=" + Uri.encode("seller/settings");
                navController.navigate(str);
                return unit;
            case 23:
                navController.navigate("seller/onboarding");
                return unit;
            case 24:
                navController.navigate("seller/onboarding");
                return unit;
            case 25:
                navController.popBackStack();
                return unit;
            case 26:
                navController.popBackStack();
                return unit;
            case 27:
                navController.popBackStack();
                return unit;
            case 28:
                navController.navigate("seller/onboarding");
                return unit;
            default:
                navController.navigate("seller/wallet/payout");
                return unit;
        }
    }
}
