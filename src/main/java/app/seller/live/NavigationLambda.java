package app.seller.live;

import android.net.Uri;
import kotlin.jvm.functions.Function0;
import androidx.navigation.NavController;
import kotlin.Unit;
import serial.descriptors.ActionLambda;

/**
 * Each kind is one navigation target, and many kinds share a route. Renumbering a kind changes
 * which screen its caller opens, so existing numbers must keep their meaning.
 */
public final class NavigationLambda implements Function0 {

    public final int kind;

    public final NavController core;

    public NavigationLambda(NavController navController, int i) {
        this.kind = i;
        this.core = navController;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        NavController navController = this.core;
        switch (this.kind) {
            case 0:
                navController.navigateBack();
                return unit;
            case 1:
                navController.navigateBack();
                return unit;
            case 2:
                // The string routes go through the static helper with null options and the same
                // trailing 6.
                NavController.navigate(navController, "seller/onboarding", null, 6);
                return unit;
            case 3:
                NavController.navigate(navController, "seller/onboarding", null, 6);
                return unit;
            case 4:
                NavController.navigate(navController, "seller/lives/new", null, 6);
                return unit;
            case 5:
                NavController.navigate(navController, "seller/lives/new", null, 6);
                return unit;
            case 6:
                NavController.navigate(navController, "seller/lives", null, 6);
                return unit;
            case 7:
                NavController.navigate(navController, "seller/lives/new", null, 6);
                return unit;
            case 8:
                NavController.navigate(navController, "seller/orders", null, 6);
                return unit;
            case 9:
                NavController.navigate(navController, "seller", null, 6);
                return unit;
            case 10:
                NavController.navigate(navController, "seller/products/new", null, 6);
                return unit;
            case 11:
                NavController.navigate(navController, "seller", null, 6);
                return unit;
            case 12:
                NavController.navigate(navController, "seller/settings", null, 6);
                return unit;
            case 13:
                NavController.navigate(navController, "profile/edit", null, 6);
                return unit;
            case 14:
                navController.navigateBack();
                return unit;
            case 15:
                // This is the only route sent through the instance navigate with explicit options
                // instead of the static helper.
                ActionLambda orderHubNavOptions = new ActionLambda(1);
                navController.navigate("seller/orders", orderHubNavOptions);
                return unit;
            case 16:
                navController.navigateBack();
                return unit;
            case 17:
                navController.navigateBack();
                return unit;
            case 18:
                NavController.navigate(navController, "seller/products/new", null, 6);
                return unit;
            case 19:
                NavController.navigate(navController, "seller/products/new", null, 6);
                return unit;
            case 20:
                NavController.navigate(navController, "seller/onboarding", null, 6);
                return unit;
            case 21:
                NavController.navigate(navController, "seller/onboarding", null, 6);
                return unit;
            case 22:
                // The next route is encoded so that its slash stays inside one query value.
                // "seller/settings" becomes "seller%2Fsettings", which gives
                // "profile/edit?next=seller%2Fsettings".
                String str = "profile/edit?next=" + Uri.encode("seller/settings");
                NavController.navigate(navController, str, null, 6);
                return unit;
            case 23:
                NavController.navigate(navController, "seller/onboarding", null, 6);
                return unit;
            case 24:
                NavController.navigate(navController, "seller/onboarding", null, 6);
                return unit;
            case 25:
                navController.navigateBack();
                return unit;
            case 26:
                navController.navigateBack();
                return unit;
            case 27:
                navController.navigateBack();
                return unit;
            case 28:
                NavController.navigate(navController, "seller/onboarding", null, 6);
                return unit;
            default:
                // Any kind above 28, or a negative kind, lands here and opens the payout screen.
                NavController.navigate(navController, "seller/wallet/payout", null, 6);
                return unit;
        }
    }
}
