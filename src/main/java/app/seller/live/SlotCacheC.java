/*
 * Holds one ComposableLambdaImpl, built at class load, that wraps the imageIcon body of
 * ComposableSingletons so all callers share it.
 */
package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Static composable lambda instances
public abstract class SlotCacheC {
    public static final ComposableLambda slot1;

    static {
        ComposableSingletons body0 = ComposableSingletons.imageIcon;
        slot1 = new ComposableLambdaImpl(-703864587, false, body0);
    }
}
