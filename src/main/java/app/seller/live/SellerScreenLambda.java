/*
 * Composable callback that redraws LiveSetupScreens.LiveEditorScreen for a stored NavController
 * and SellerLive. Both kinds make the same call, and the second invoke argument is never read, so
 * only the stored flags, with the lowest bit set, reach the screen.
 */
package app.seller.live;

import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import shop.besarfeh.core.network.model.SellerLive;
import androidx.navigation.NavController;

public final class SellerScreenLambda implements Function2 {

    public final int kind;

    public final NavController core;

    /**
     * Flags from the first call; ORing with 1 sets bit 0, so 4 becomes 5 before
     * updateChangedFlags.
     */
    public final int guidanceSeed;

    public final SellerLive main;

    public SellerScreenLambda(NavController navController, SellerLive sellerLive, int i, int i2) {
        this.kind = i2;
        this.core = navController;
        this.main = sellerLive;
        this.guidanceSeed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                LiveSetupScreens.LiveEditorScreen(this.core, this.main, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.guidanceSeed | 1));
                return Unit.INSTANCE;
            default:
                LiveSetupScreens.LiveEditorScreen(this.core, this.main, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.guidanceSeed | 1));
                return Unit.INSTANCE;
        }
    }
}
