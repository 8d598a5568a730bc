package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;

// Static composable lambda instances
public abstract class SlotCacheD {
    public static final ComposableLambda slot1;

    static {
        ComposableSingletons body0 = ComposableSingletons.skeletonRows;
        slot1 = new ComposableLambda(-512408846, body0, false);
    }
}
