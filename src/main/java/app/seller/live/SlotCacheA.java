package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;

// Static composable lambda instances
public abstract class SlotCacheA {
    public static final ComposableLambda slot1;
    public static final ComposableLambda slot2;

    static {
        ComposableSingletons body0 = ComposableSingletons.videocamIcon;
        slot1 = new ComposableLambda(-1190853279, body0, false);
        ComposableSingletons body1 = ComposableSingletons.micIcon;
        slot2 = new ComposableLambda(-747620072, body1, false);
    }
}
