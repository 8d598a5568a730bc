/*
 * Holds two ComposableLambdaImpl wrappers, built once when the class loads, around the
 * smallImageIcon and downloadIcon bodies; slot2 therefore draws through the default branch of
 * ComposableSingletons.invoke.
 */
package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Static composable lambda instances
public abstract class SlotCacheE {
    public static final ComposableLambda slot1;
    public static final ComposableLambda slot2;

    static {
        ComposableSingletons body0 = ComposableSingletons.smallImageIcon;
        slot1 = new ComposableLambdaImpl(1468951700, false, body0);
        ComposableSingletons body1 = ComposableSingletons.downloadIcon;
        slot2 = new ComposableLambdaImpl(1783733896, false, body1);
    }
}
