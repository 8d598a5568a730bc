package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;

// Static composable lambda instances
public abstract class SlotCacheE {
    public static final ComposableLambda slot1;
    public static final ComposableLambda slot2;

    static {
        ComposableSingletons body0 = ComposableSingletons.smallImageIcon;
        slot1 = new ComposableLambda(1468951700, body0, false);
        ComposableSingletons body1 = ComposableSingletons.downloadIcon;
        slot2 = new ComposableLambda(1783733896, body1, false);
    }
}
