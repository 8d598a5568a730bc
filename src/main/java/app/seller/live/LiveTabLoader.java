/*
 * Builds a deep link for one seller live from its id and passes it to onAction; the kind, fixed at
 * construction, picks which DeepLinkParser builder is used. invoke always returns Unit, whatever
 * onAction returns.
 */
package app.seller.live;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.deeplink.DeepLinkParser;
import kotlin.Unit;
import shop.besarfeh.core.network.model.SellerLive;

/**
 * The kind selects the deep link. Kinds 0 and 1 both open the live's studio, 2 opens its editor,
 * and every other value opens its results.
 */
public final class LiveTabLoader implements Function0 {

    public final int kind;

    public final Function1 onAction;

    public final SellerLive core;

    public LiveTabLoader(Function1 onAction, SellerLive sellerLive, int i) {
        this.kind = i;
        this.onAction = onAction;
        this.core = sellerLive;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        List list = DeepLinkParser.routes;
        // The id is read on each invoke from the SellerLive held in core and is passed to the
        // builder without a null check.
        String id = this.core.getId();
        switch (this.kind) {
            case 0:
                onAction.invoke(DeepLinkParser.liveLink(id));
                return unit;
            case 1:
                onAction.invoke(DeepLinkParser.liveLink(id));
                return unit;
            case 2:
                onAction.invoke(DeepLinkParser.draftLink(id));
                return unit;
            default:
                onAction.invoke(DeepLinkParser.ordersUrl(id));
                return unit;
        }
    }
}
