/*
 * Holds one ComposableLambdaImpl, built at class load, around the skeletonRows body, which draws
 * DisputeUi.renderSkeletonRows with 8 as its first argument.
 */
package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Static composable lambda instances
public abstract class SlotCacheD {
    public static final ComposableLambda slot1;

    static {
        ComposableSingletons body0 = ComposableSingletons.skeletonRows;
        slot1 = new ComposableLambdaImpl(-512408846, false, body0);
    }
}
