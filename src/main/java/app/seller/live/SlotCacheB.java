package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;

// Static composable lambda instances
public abstract class SlotCacheB {
    public static final ComposableLambda slot1;
    public static final ComposableLambda slot2;
    public static final ComposableLambda slot3;
    public static final ComposableLambda slot4;

    static {
        SellerPageContent sellerPageContent = SellerPageContent.content;
        slot1 = new ComposableLambda(461092260, sellerPageContent, false);
        ComposableSingletons body1 = ComposableSingletons.panel;
        slot2 = new ComposableLambda(1303988625, body1, false);
        ComposableSingletons body2 = ComposableSingletons.factoryIcon;
        slot3 = new ComposableLambda(-1936997042, body2, false);
        ComposableSingletons body3 = ComposableSingletons.factoryIconSecond;
        slot4 = new ComposableLambda(-2110790845, body3, false);
    }
}
