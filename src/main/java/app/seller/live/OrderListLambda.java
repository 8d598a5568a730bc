/*
 * Composable callback that redraws LiveSetupScreens.ProductPanel with the sale type, list and two
 * maps it stored when it was built. Both kinds make the identical call, so the kind value does not
 * change what is drawn.
 */
package app.seller.live;

import java.util.List;
import java.util.Map;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.SaleType;
import kotlin.Unit;

public final class OrderListLambda implements Function2 {

    public final int kind;

    /**
     * Changed-flag mask from the original call; invoke sets its lowest bit and passes the result
     * through updateChangedFlags.
     */
    public final int guidanceSeed;

    public final SaleType main;

    public final List baseline;

    public final Map countMap;

    public final Map sinkDerived;

    public OrderListLambda(SaleType saleType, List list, Map map, Map map2, int i, int i2) {
        this.kind = i2;
        this.main = saleType;
        this.baseline = list;
        this.countMap = map;
        this.sinkDerived = map2;
        this.guidanceSeed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                LiveSetupScreens.ProductPanel(this.main, this.baseline, (Map) this.countMap, (Map) this.sinkDerived, composer, RecomposeScopeImplKt.updateChangedFlags(this.guidanceSeed | 1));
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                LiveSetupScreens.ProductPanel(this.main, this.baseline, (Map) this.countMap, (Map) this.sinkDerived, composer2, RecomposeScopeImplKt.updateChangedFlags(this.guidanceSeed | 1));
                return Unit.INSTANCE;
        }
    }
}
