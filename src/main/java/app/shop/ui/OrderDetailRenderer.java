/*
 * Recomposition callback that redraws OrderDetailContent with the order and the eight callbacks it
 * captured. It reuses the stored changed flags with bit 0 forced on through updateChangedFlags,
 * and it ignores the Integer passed in.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.OrderDetail;

public final class OrderDetailRenderer implements Function2 {

    public final OrderDetail order;

    public final Function0 onCancel;

    public final Function0 onConfirm;

    public final Function0 onEdit;

    public final Function0 onShip;

    public final Function1 onItemChange;

    public final Function1 onQuantityChange;

    public final Function0 onDelete;

    public final Function1 onSelect;

    /**
     * Changed flags from the first call, kept so that a later recomposition passes matching bits
     * to OrderDetailContent.
     */
    public final int changed;

    public OrderDetailRenderer(OrderDetail order, Function0 onCancel, Function0 onConfirm, Function0 onEdit, Function0 onShip, Function1 onItemChange, Function1 onQuantityChange, Function0 onDelete, Function1 onSelect, int changed) {
        this.order = order;
        this.onCancel = onCancel;
        this.onConfirm = onConfirm;
        this.onEdit = onEdit;
        this.onShip = onShip;
        this.onItemChange = onItemChange;
        this.onQuantityChange = onQuantityChange;
        this.onDelete = onDelete;
        this.onSelect = onSelect;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // Bit 0 is ORed in before conversion, e.g. stored flags 6 become 7 before being passed to
        // updateChangedFlags.
        int changed$iv = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Function0 onDelete = this.onDelete;
        Function1 onSelect = this.onSelect;
        OrderDetailScreenKt.OrderDetailContent(this.order, this.onCancel, this.onConfirm, this.onEdit, this.onShip, this.onItemChange, this.onQuantityChange, onDelete, onSelect, composer, changed$iv);
        return Unit.INSTANCE;
    }
}
