/*
 * Holds two ComposableLambdaImpl wrappers, created once in the static initializer around the
 * videocam and mic bodies of ComposableSingletons, so every caller reuses the same lambda objects.
 */
package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Static composable lambda instances
public abstract class SlotCacheA {
    public static final ComposableLambda slot1;
    public static final ComposableLambda slot2;

    static {
        ComposableSingletons body0 = ComposableSingletons.videocamIcon;
        slot1 = new ComposableLambdaImpl(-1190853279, false, body0);
        ComposableSingletons body1 = ComposableSingletons.micIcon;
        slot2 = new ComposableLambdaImpl(-747620072, false, body1);
    }
}
