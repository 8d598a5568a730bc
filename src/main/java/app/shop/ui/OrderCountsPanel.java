/*
 * Re-invokes ChatScreenKt.OrdersSection with thirteen stored arguments and the caller's composer,
 * then two flag words. Arguments go out in constructor order, so a change to the parameter list
 * must be made in both places in the same order.
 */
package app.shop.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.dispute.ui.ChatScreenKt;
import shop.besarfeh.core.network.model.OrderCounts;
import shop.besarfeh.core.network.model.OrderStatus;

public final class OrderCountsPanel implements Function2 {
    public final OrderStatus $status;
    public final int $$changed;
    public final int $$default;
    public final Function1 $onExpandedChange;
    public final Function1 $onOpenPanel;
    public final boolean $isExpanded;
    public final boolean $isBusy;
    public final OrderCounts $counts;
    public final boolean $isVisible;
    public final Throwable $error;
    public final List $orders;
    public final boolean $isLoading;
    public final Function1 $onStatusChange;
    public final Function0 $onRefresh;
    public final Function0 $onLoadMore;

    /**
     * Mapping by position: bl, bl2, bl3 and bl4 become isExpanded, isVisible, isLoading and
     * isBusy. The three Function1 become onOpenPanel, onExpandedChange and onStatusChange. The two
     * Function0 become onRefresh, then onLoadMore.
     */
    public OrderCountsPanel(OrderStatus orderStatus, Function1 suspendFunction1, boolean bl, Function1 suspendFunction12, OrderCounts orderCounts, List list, boolean bl2, Throwable throwable, boolean bl3, boolean bl4, Function0 actionCallback, Function0 actionCallback2, Function1 suspendFunction13, int n, int n2) {
        this.$status = orderStatus;
        this.$onOpenPanel = suspendFunction1;
        this.$isExpanded = bl;
        this.$onExpandedChange = suspendFunction12;
        this.$counts = orderCounts;
        this.$orders = list;
        this.$isVisible = bl2;
        this.$error = throwable;
        this.$isLoading = bl3;
        this.$isBusy = bl4;
        this.$onRefresh = actionCallback;
        this.$onLoadMore = actionCallback2;
        this.$onStatusChange = suspendFunction13;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // invoke receives the composer first and an Integer second. The Integer is read, but its
        // value is ignored.
        Composer composer = (Composer) object;
        ((Integer) object2).intValue();
        // The low bit of $$changed is always set before the flags go to updateChangedFlags. $$default goes
        // through unchanged.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int n3 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        ChatScreenKt.OrdersSection(this.$status, this.$onOpenPanel, this.$isExpanded, this.$onExpandedChange, this.$counts, this.$orders, this.$isVisible, this.$error, this.$isLoading, this.$isBusy, this.$onRefresh, this.$onLoadMore, this.$onStatusChange, composer, n2, n3);
        return Unit.INSTANCE;
    }
}
