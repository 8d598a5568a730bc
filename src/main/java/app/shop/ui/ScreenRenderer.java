package app.shop.ui;

import app.api.ValueProvider;
import app.dispute.ui.DisputeComposables;
import java.util.List;

/**
 * Re-renders DisputeComposables.showWalletContent, passing every captured field in the order the
 * constructor takes them.
 */
public final class ScreenRenderer implements M2.e_2 {
    public final ValueProvider provider;
    public final List items;
    public final boolean loading;
    public final Throwable error;
    public final boolean refreshing;
    public final boolean loadingMore;
    public final M2.a_2 onRetry;
    public final M2.a_2 onRefresh;
    public final M2.a_2 onLoadMore;
    public final M2.a_2 onPrimaryAction;
    public final M2.a_2 onSecondaryAction;
    public final M2.c_2 onItemSelected;
    public final M2.a_2 onTertiaryAction;
    public final M2.c_2 onOptionSelected;
    public final int changed;
    public final int changed1;

    /**
     * Argument order must match showWalletContent, because invoke passes the fields straight
     * through in the same order.
     */
    public ScreenRenderer(ValueProvider valueProvider, List list, boolean loading, Throwable th, boolean refreshing, boolean loadingMore, M2.a_2 onRetry, M2.a_2 onRefresh, M2.a_2 onLoadMore, M2.a_2 onPrimaryAction, M2.a_2 onSecondaryAction, M2.c_2 onItemSelected, M2.a_2 onTertiaryAction, M2.c_2 onOptionSelected, int changed, int changed1) {
        this.provider = valueProvider;
        this.items = list;
        this.loading = loading;
        this.error = th;
        this.refreshing = refreshing;
        this.loadingMore = loadingMore;
        this.onRetry = onRetry;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.onItemSelected = onItemSelected;
        this.onTertiaryAction = onTertiaryAction;
        this.onOptionSelected = onOptionSelected;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        S.q_2 composer = (S.q_2) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word gets its low bit set. changed1 goes through S.d_2.Z unchanged.
        int changedFlags = S.d_2.Z(this.changed | 1);
        int changedFlags1 = S.d_2.Z(this.changed1);
        z2.z_2 unit = z2.z_2.a;
        DisputeComposables.showWalletContent(this.provider, this.items, this.loading, this.error, this.refreshing, this.loadingMore, this.onRetry, this.onRefresh, this.onLoadMore, this.onPrimaryAction, this.onSecondaryAction, this.onItemSelected, this.onTertiaryAction, this.onOptionSelected, composer, changedFlags, changedFlags1);
        return unit;
    }
}
