/*
 * Small callback whose constructor picks one of two modes. Mode 0 asks an AsyncStateHolder to
 * refresh when enabled and returns Unit. Mode 1 returns a Boolean that is true when a lazy list
 * has been scrolled near its end while enabled.
 */
package app.shop.ui;

import java.util.List;

public final class BidPromptCondition implements kotlin.jvm.functions.Function0 {
    /**
     * 1 when built from a LazyListState and 0 when built from an AsyncStateHolder; invoke casts
     * target to match.
     */
    public final int state;
    public final Object target;
    public final boolean enabled;

    public BidPromptCondition(androidx.compose.foundation.lazy.LazyListState gridState, boolean enabled) {
        this.state = 1;
        this.target = gridState;
        this.enabled = enabled;
    }

    public BidPromptCondition(boolean enabled, AsyncStateHolder asyncStateHolder) {
        this.state = 0;
        this.enabled = enabled;
        this.target = asyncStateHolder;
    }

    @Override
    public final Object invoke() {
        int focusedItem;
        boolean condition;
        switch (state) {
            case 0:
                if (enabled) {
                    ((AsyncStateHolder) target).refresh(true);
                }
                return kotlin.Unit.INSTANCE;
            default:
                // True when the last visible item is within three items of the end
                androidx.compose.foundation.lazy.LazyListLayoutInfo grid = ((androidx.compose.foundation.lazy.LazyListState) target).getLayoutInfo();
                androidx.compose.foundation.lazy.LazyListItemInfo focused = (androidx.compose.foundation.lazy.LazyListItemInfo) kotlin.collections.CollectionsKt.lastOrNull((List) grid.getVisibleItemsInfo());
                focusedItem = focused != null ? focused.getIndex() : -1;
                // With 20 items and a last visible index of 17, 17 >= 17 gives true. An empty
                // list, no visible item (index -1) or a false enabled gives false.
                if (grid.getTotalItemsCount() > 0 && focusedItem >= grid.getTotalItemsCount() - 3 && enabled) {
                    condition = true;
                } else {
                    condition = false;
                }
                return condition;
        }
    }
}
