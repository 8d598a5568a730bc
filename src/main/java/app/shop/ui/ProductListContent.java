/*
 * Redraws the product list by forwarding the ten captured values to
 * DisputeComposables.ProductListContent, ignoring the changedFlags argument.
 */
package app.shop.ui;

import java.util.ArrayList;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispute.ui.DisputeComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductListContent implements Function2 {
    /**
     * onAddClick and onFilterClick are declared first but passed last, after onItemClick, matching
     * the constructor's parameter order rather than field order.
     */
    public final Function0 onAddClick;
    public final Function0 onFilterClick;
    public final ArrayList products;
    public final boolean isLoading;
    /**
     * error, isLoading and hasMore are passed as given; this class draws nothing itself, so how
     * they combine is decided by the target.
     */
    public final Throwable error;
    public final boolean hasMore;
    public final Function0 onRetry;
    public final Function0 onLoadMore;
    public final Function1 onItemClick;
    /**
     * flags is the changed-flag value captured at construction and becomes the last argument after
     * the composer.
     */
    public final int flags;

    public ProductListContent(ArrayList products, boolean isLoading, Throwable error, boolean hasMore, Function0 onRetry, Function0 onLoadMore, Function1 onItemClick, Function0 onAddClick, Function0 onFilterClick, int flags) {
        this.products = products;
        this.isLoading = isLoading;
        this.error = error;
        this.hasMore = hasMore;
        this.onRetry = onRetry;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onAddClick = onAddClick;
        this.onFilterClick = onFilterClick;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        // flags gets bit 0 set before updateChangedFlags, so 2 becomes 3 and 3 stays 3.
        DisputeComposables.ProductListContent(this.products, this.isLoading, this.error, this.hasMore, this.onRetry, this.onLoadMore, this.onItemClick, this.onAddClick, this.onFilterClick, (Composer) composer, RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
