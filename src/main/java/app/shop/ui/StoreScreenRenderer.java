package app.shop.ui;

import java.util.List;

import app.dispute.ui.AppScreensKt;
import shop.besarfeh.core.network.model.Store;

/**
 * Holds every argument of the store page so the same page can be drawn again through invoke.
 */
public final class StoreScreenRenderer implements M2.e_2 {
    public final Store store;

    public final List items;

    public final List selectedItems;

    public final boolean expanded;

    public final String title;

    public final M2.c_2 onSelect;

    public final boolean enabled;

    public final M2.a_2 onDismiss;

    public final M2.a_2 onAdd;

    public final M2.a_2 onRemove;

    public final M2.a_2 onConfirm;

    public final M2.a_2 onCancel;

    public final M2.c_2 onApply;

    public final M2.c_2 onFilter;

    public final M2.a_2 onSort;

    public final boolean visible;

    public final int pageIndex;

    public final int pageSize;

    public StoreScreenRenderer(Store store, List items, List selectedItems, boolean expanded, String title, M2.c_2 onSelect, boolean enabled, M2.a_2 onDismiss, M2.a_2 onAdd, M2.a_2 onRemove, M2.a_2 onConfirm, M2.a_2 onCancel, M2.c_2 onApply, M2.c_2 onFilter, M2.a_2 onSort, boolean visible, int pageIndex, int pageSize) {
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
        S.q_2 $composer = (S.q_2) arg0;
        ((Integer) arg1).getClass();
        // Despite their names, pageIndex and pageSize do not hold page data. They become the two
        // trailing int arguments of showStorePage. Only pageIndex has its low bit forced on before
        // conversion; pageSize goes through unchanged.
        int $changed = S.d_2.Z(this.pageIndex | 1);
        int $changed1 = S.d_2.Z(this.pageSize);
        AppScreensKt.showStorePage(this.store, this.items, this.selectedItems, this.expanded, this.title, this.onSelect, this.enabled, this.onDismiss, this.onAdd, this.onRemove, this.onConfirm, this.onCancel, this.onApply, this.onFilter, this.onSort, this.visible, $composer, $changed, $changed1);
        return z2.z_2.a;
    }
}
