package app.shop.ui;

import shop.besarfeh.core.network.model.OrderDetail;

/**
 * Composable body that calls OrderDetailContent again with the captured order and its eight
 * callbacks.
 */
public final class OrderDetailRenderer implements M2.e_2 {

    public final OrderDetail order;

    public final M2.a_2 onCancel;

    public final M2.a_2 onConfirm;

    public final M2.a_2 onEdit;

    public final M2.a_2 onShip;

    public final M2.c_2 onItemChange;

    public final M2.c_2 onQuantityChange;

    public final M2.a_2 onDelete;

    public final M2.c_2 onSelect;

    public final int changed;

    public OrderDetailRenderer(OrderDetail order, M2.a_2 onCancel, M2.a_2 onConfirm, M2.a_2 onEdit, M2.a_2 onShip, M2.c_2 onItemChange, M2.c_2 onQuantityChange, M2.a_2 onDelete, M2.c_2 onSelect, int changed) {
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
        S.q_2 composer = (S.q_2) arg0;
        ((Integer) arg1).getClass();
        // The low bit of changed is forced on before conversion.
        int changed$iv = S.d_2.Z(this.changed | 1);
        M2.a_2 onDelete = this.onDelete;
        M2.c_2 onSelect = this.onSelect;
        OrderScreens.OrderDetailContent(this.order, this.onCancel, this.onConfirm, this.onEdit, this.onShip, this.onItemChange, this.onQuantityChange, onDelete, onSelect, composer, changed$iv);
        return z2.z_2.a;
    }
}
