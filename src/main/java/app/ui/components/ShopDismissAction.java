/*
 * Click handler for a toast in the snackbar queue. Index 0 only removes the toast by its id. Any
 * other index first runs the toast's optional action, then removes the toast.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.flow.MutableStateFlow;

public final class ShopDismissAction implements Function0 {
    public final int caseIndex;
    /**
     * The toast whose id and action are read each time the handler runs.
     */
    public final ToastItem holder;

    public ShopDismissAction(ToastItem itemCallback, int i5) {
        this.caseIndex = i5;
        this.holder = itemCallback;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ToastItem itemCallback = this.holder;
        switch (this.caseIndex) {
            case 0:
                MutableStateFlow queue = SnackbarQueue.queue;
                SnackbarQueue.removeById(itemCallback.getId());
                return unit;
            default:
                Function0 actionCallback = itemCallback.getOnAction();
                // A null action is skipped, and the toast is removed anyway.
                if (actionCallback != null) {
                    actionCallback.invoke();
                }
                MutableStateFlow queue2 = SnackbarQueue.queue;
                SnackbarQueue.removeById(itemCallback.getId());
                return unit;
        }
    }
}
