/*
 * Recomposition callback that redraws the store page through showStorePage. It passes the store,
 * the two lists, the title, three flags and the nine callbacks it captured. The last two
 * constructor ints are two changed-flag words, both converted through updateChangedFlags:
 * pageIndex with bit 0 set and pageSize as is. The incoming Integer is null-checked and otherwise
 * ignored.
 */
package app.shop.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispute.ui.AppScreensKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.Store;

public final class StoreScreenRenderer implements Function2 {
    public final Store store;

    public final List items;

    public final List selectedItems;

    public final boolean expanded;

    public final String title;

    public final Function1 onSelect;

    public final boolean enabled;

    public final Function0 onDismiss;

    public final Function0 onAdd;

    public final Function0 onRemove;

    public final Function0 onConfirm;

    public final Function0 onCancel;

    public final Function1 onApply;

    public final Function1 onFilter;

    public final Function0 onSort;

    public final boolean visible;

    /**
     * Holds the first changed-flags word, which is passed on with bit 0 set, e.g. 4 becomes 5.
     */
    public final int pageIndex;

    /**
     * Holds the second changed-flags word, which is passed through updateChangedFlags without
     * adding bit 0.
     */
    public final int pageSize;

    public StoreScreenRenderer(Store store, List items, List selectedItems, boolean expanded, String title, Function1 onSelect, boolean enabled, Function0 onDismiss, Function0 onAdd, Function0 onRemove, Function0 onConfirm, Function0 onCancel, Function1 onApply, Function1 onFilter, Function0 onSort, boolean visible, int pageIndex, int pageSize) {
        this.store = store;
        this.items = items;
        this.selectedItems = selectedItems;
        this.expanded = expanded;
        this.title = title;
        this.onSelect = onSelect;
        this.enabled = enabled;
        this.onDismiss = onDismiss;
        this.onAdd = onAdd;
        this.onRemove = onRemove;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onApply = onApply;
        this.onFilter = onFilter;
        this.onSort = onSort;
        this.visible = visible;
        this.pageIndex = pageIndex;
        this.pageSize = pageSize;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.pageIndex | 1);
        // showStorePage takes two changed-flag ints, so each word is converted separately and only
        // the first gets bit 0.
        int $changed1 = RecomposeScopeImplKt.updateChangedFlags(this.pageSize);
        AppScreensKt.showStorePage(this.store, this.items, this.selectedItems, this.expanded, this.title, this.onSelect, this.enabled, this.onDismiss, this.onAdd, this.onRemove, this.onConfirm, this.onCancel, this.onApply, this.onFilter, this.onSort, this.visible, $composer, $changed, $changed1);
        return Unit.INSTANCE;
    }
}
