/*
 * Composable callback that redraws either a live's detail screen or a product card with the
 * arguments it captured, chosen by which constructor built it. Each constructor fixes kind and
 * stores main as the matching model type, so the cast in invoke always matches. Both invoke
 * branches pass the stored callbacks back in the order the constructor received them, plus the
 * stored flags with the lowest bit set.
 */
package app.seller.live;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.util.ComposeUtils;
import kotlin.Function;
import kotlin.Unit;
import shop.besarfeh.core.network.model.Product;
import shop.besarfeh.core.network.model.SellerLive;

public final class SellerActionLambda implements Function2 {

    // 0: live detail screen, otherwise: product card
    public final int kind;

    // A SuspendFunction1 for the live detail screen, an ActionCallback for the product card
    public final Function handlerInbox;

    /**
     * This is the fourth argument of the live constructor and the third of the product
     * constructor, and it is passed to the callee in that same position.
     */
    public final Function0 core;

    public final Modifier modifier;

    public final Function0 action;

    /**
     * Holds a SellerLive when kind is 0 and a Product when kind is 1.
     */
    public final Object main;

    public final int guidanceSeed;

    public SellerActionLambda(SellerLive sellerLive, Function0 actionCallback, Function1 onAction, Function0 actionCallback2, Modifier modifier, int i) {
        this.kind = 0;
        this.main = sellerLive;
        this.action = actionCallback;
        this.handlerInbox = onAction;
        this.core = actionCallback2;
        this.modifier = modifier;
        this.guidanceSeed = i;
    }

    public SellerActionLambda(Product product, Function0 actionCallback, Function0 actionCallback2, Function0 actionCallback3, Modifier modifier, int i) {
        this.kind = 1;
        this.main = product;
        this.action = actionCallback;
        this.core = actionCallback2;
        this.handlerInbox = actionCallback3;
        this.modifier = modifier;
        this.guidanceSeed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // LiveDetailScreen gets a trailing 0 that the ProductCard call does not have.
                LiveScreens.Companion.LiveDetailScreen((SellerLive) this.main, this.action, (Function1) this.handlerInbox, this.core, this.modifier, composer, RecomposeScopeImplKt.updateChangedFlags(this.guidanceSeed | 1), 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                ComposeUtils.ProductCard((Product) this.main, this.action, this.core, (Function0) this.handlerInbox, this.modifier, composer2, RecomposeScopeImplKt.updateChangedFlags(this.guidanceSeed | 1));
                return Unit.INSTANCE;
        }
    }
}
