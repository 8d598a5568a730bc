/*
 * Replays showWalletContent from DisputeComposables with everything captured at construction: the
 * value provider, the item list, the loading, refreshing and loading-more flags, the error, and
 * eight callbacks, six Function0 and two Function1. invoke takes the Composer from its first
 * argument and unboxes the second without using it. The call takes two flags words, changed and
 * changed1, which are stored with the rest and passed last.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.api.ValueProvider;
import app.dispute.ui.DisputeComposables;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ScreenRenderer implements Function2 {
    public final ValueProvider provider;
    public final List items;
    public final boolean loading;
    public final Throwable error;
    public final boolean refreshing;
    public final boolean loadingMore;
    public final Function0 onRetry;
    public final Function0 onRefresh;
    public final Function0 onLoadMore;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final Function1 onItemSelected;
    public final Function0 onTertiaryAction;
    public final Function1 onOptionSelected;
    public final int changed;
    /**
     * Second flags word; showWalletContent receives it right after the first one.
     */
    public final int changed1;

    /**
     * Sixteen arguments are copied one to one into fields; the list and the callbacks are kept by
     * reference, not copied.
     */
    public ScreenRenderer(ValueProvider valueProvider, List list, boolean loading, Throwable th, boolean refreshing, boolean loadingMore, Function0 onRetry, Function0 onRefresh, Function0 onLoadMore, Function0 onPrimaryAction, Function0 onSecondaryAction, Function1 onItemSelected, Function0 onTertiaryAction, Function1 onOptionSelected, int changed, int changed1) {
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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only the first flags word gets its low bit set. changed1 goes through updateChangedFlags unchanged.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        Unit unit = Unit.INSTANCE;
        // Argument order must match showWalletContent's parameter list, since six Function0 values
        // sit side by side and a swap between them would still compile.
        DisputeComposables.showWalletContent(this.provider, this.items, this.loading, this.error, this.refreshing, this.loadingMore, this.onRetry, this.onRefresh, this.onLoadMore, this.onPrimaryAction, this.onSecondaryAction, this.onItemSelected, this.onTertiaryAction, this.onOptionSelected, composer, changedFlags, changedFlags1);
        return unit;
    }
}
