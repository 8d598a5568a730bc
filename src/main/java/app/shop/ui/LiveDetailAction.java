package app.shop.ui;

import java.util.List;
import app.deeplink.DeepLinkParser;
import shop.besarfeh.core.network.model.LiveDetail;

/**
 * Click action that opens either the live route or the store route for one LiveDetail, chosen by
 * kind.
 */
public final class LiveDetailAction implements M2.a_2 {
    public final int kind;
    public final E1.J_2 navController;
    public final LiveDetail liveDetail;

    public LiveDetailAction(E1.J_2 nc, LiveDetail ld, int kind) {
        this.kind = kind;
        this.navController = nc;
        this.liveDetail = ld;
    }

    @Override
    public final Object invoke() {
        z2.z_2 u = z2.z_2.a;
        // Kind 0 uses liveId. Any other kind reads liveDetail.store.id, so store must be non-null
        // for those kinds.
        switch (kind) {
            case 0: {
                List routes = DeepLinkParser.routes;
                E1.J_2.n(navController, DeepLinkParser.liveRoute(liveDetail.liveId), null, 6);
                return u;
            }
            default: {
                List routes = DeepLinkParser.routes;
                E1.J_2.n(navController, DeepLinkParser.userRoute(liveDetail.store.id), null, 6);
                return u;
            }
        }
    }
}
