/*
 * Holds four ComposableLambdaImpl wrappers built once at class load: slot1 wraps
 * SellerPageContent.INSTANCE, and the others wrap the panel body and the two circle icon bodies of
 * ComposableSingletons.
 */
package app.seller.live;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

// Static composable lambda instances
public abstract class SlotCacheB {
    public static final ComposableLambda slot1;
    public static final ComposableLambda slot2;
    public static final ComposableLambda slot3;
    public static final ComposableLambda slot4;

    static {
        SellerPageContent sellerPageContent = SellerPageContent.INSTANCE;
        slot1 = new ComposableLambdaImpl(461092260, false, sellerPageContent);
        ComposableSingletons body1 = ComposableSingletons.panel;
        // The panel body passes slot1 to DisputeUi.renderPanel, so drawing slot2 renders slot1's
        // content inside the panel.
        slot2 = new ComposableLambdaImpl(1303988625, false, body1);
        ComposableSingletons body2 = ComposableSingletons.factoryIcon;
        slot3 = new ComposableLambdaImpl(-1936997042, false, body2);
        ComposableSingletons body3 = ComposableSingletons.factoryIconSecond;
        slot4 = new ComposableLambdaImpl(-2110790845, false, body3);
    }
}
