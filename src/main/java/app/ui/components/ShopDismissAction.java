package app.ui.components;

/**
 * Case 0 only removes the snackbar by id. Any other index first runs onAction, when it is
 * non-null, and then removes the item, so the callback runs while the item is still queued.
 */
public final class ShopDismissAction implements M2.a_2 {
    public final int caseIndex;
    public final ItemCallback holder;

    public ShopDismissAction(ItemCallback itemCallback, int i5) {
        this.caseIndex = i5;
        this.holder = itemCallback;
    }

    @Override
    public final Object invoke() {
        z2.z_2 unit = z2.z_2.a;
        ItemCallback itemCallback = this.holder;
        switch (this.caseIndex) {
            case 0:
                a3.b0_2 queue = SnackbarQueue.queue;
                SnackbarQueue.removeById(itemCallback.id);
                return unit;
            default:
                M2.a_2 actionCallback = itemCallback.onAction;
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                a3.b0_2 queue2 = SnackbarQueue.queue;
                SnackbarQueue.removeById(itemCallback.id);
                return unit;
        }
    }
}
