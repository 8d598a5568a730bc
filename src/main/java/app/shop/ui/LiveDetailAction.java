/*
 * Navigation callback that, when invoked, navigates the captured NavController to a DeepLinkParser
 * route built from a captured LiveDetail. Kind 0 uses the live route for its id, and any other
 * kind uses the user route for its store handle.
 */
package app.shop.ui;

import java.util.List;
import androidx.navigation.NavController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.deeplink.DeepLinkParser;
import shop.besarfeh.core.network.model.LiveDetail;

public final class LiveDetailAction implements Function0 {
    public final int kind;
    public final NavController navController;
    public final LiveDetail liveDetail;

    public LiveDetailAction(NavController nc, LiveDetail ld, int kind) {
        this.kind = kind;
        this.navController = nc;
        // The LiveDetail is read at invoke time, so the route reflects its id or store as they are
        // at that moment.
        this.liveDetail = ld;
    }

    @Override
    public final Object invoke() {
        Unit u = Unit.INSTANCE;
        // Kind 0 uses the live's id. Any other kind reads liveDetail.store.handle, so store must be non-null
        // for those kinds.
        switch (kind) {
            case 0: {
                List routes = DeepLinkParser.routes;
                navController.navigate(DeepLinkParser.liveRoute(liveDetail.getId()));
                return u;
            }
            default: {
                List routes = DeepLinkParser.routes;
                navController.navigate(DeepLinkParser.userRoute(liveDetail.getStore().getHandle()));
                return u;
            }
        }
    }
}
