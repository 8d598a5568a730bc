package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;

// Static composable lambda instances
public abstract class SlotCacheC {
    public static final ComposableLambda slot1;

    static {
        ComposableSingletons body0 = ComposableSingletons.imageIcon;
        slot1 = new ComposableLambda(-703864587, body0, false);
    }
}
