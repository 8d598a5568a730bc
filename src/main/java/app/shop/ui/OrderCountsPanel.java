package app.shop.ui;

import java.util.List;

import app.dispute.ui.ChatScreenKt;
import shop.besarfeh.core.network.model.OrderCounts;
import shop.besarfeh.core.network.model.OrderStatus;

/**
 * Renders ChatScreenKt.OrdersSection with the captured state.
 */
public final class OrderCountsPanel implements M2.e_2 {
    public final OrderStatus $status;
    public final int $$changed;
    public final int $$default;
    public final M2.c_2 $onExpandedChange;
    public final M2.c_2 $onOpenPanel;
    public final boolean $isExpanded;
    public final boolean $isBusy;
    public final OrderCounts $counts;
    public final boolean $isVisible;
    public final Throwable $error;
    public final List $orders;
    public final boolean $isLoading;
    public final M2.c_2 $onStatusChange;
    public final M2.a_2 $onRefresh;
    public final M2.a_2 $onLoadMore;

    /**
     * The first suspend function becomes $onOpenPanel and the second becomes $onExpandedChange.
     * The last one becomes $onStatusChange. The argument order passed to OrdersSection differs
     * from the field order, so keep both in step when adding parameters.
     */
    public OrderCountsPanel(OrderStatus orderStatus, M2.c_2 suspendFunction1, boolean bl, M2.c_2 suspendFunction12, OrderCounts orderCounts, List list, boolean bl2, Throwable throwable, boolean bl3, boolean bl4, M2.a_2 actionCallback, M2.a_2 actionCallback2, M2.c_2 suspendFunction13, int n, int n2) {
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
        S.q_2 composer = (S.q_2) object;
        ((Integer) object2).intValue();
        // The low bit of $$changed is always set before the flags go to S.d_2.Z. $$default goes
        // through unchanged.
        int n2 = S.d_2.Z(this.$$changed | 1);
        int n3 = S.d_2.Z(this.$$default);
        ChatScreenKt.OrdersSection(this.$status, this.$onOpenPanel, this.$isExpanded, this.$onExpandedChange, this.$counts, this.$orders, this.$isVisible, this.$error, this.$isLoading, this.$isBusy, this.$onRefresh, this.$onLoadMore, this.$onStatusChange, composer, n2, n3);
        return z2.z_2.a;
    }
}
