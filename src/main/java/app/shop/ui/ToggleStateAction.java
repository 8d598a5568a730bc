/*
 * Turns a SelectableItem and a mode into a no-argument callback. Mode 0 checks the item if it is
 * unchecked, mode 1 flips its checked state, and any other mode flips its saved state
 * optimistically, writing the new value to the state and to ProductSaveCache before launching
 * SaveProductCoroutine in the item's scope.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleStateAction implements Function0 {
    public final SelectableItem item;
    public final int mode;

    public ToggleStateAction(SelectableItem selectableItem, int mode) {
        this.mode = mode;
        this.item = selectableItem;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            case 0:
                SelectableItem selectableItem = this.item;
                if (!((Boolean) selectableItem.getChecked().getValue()).booleanValue()) {
                    // An item that is already checked is left alone, so mode 0 never unchecks.
                    selectableItem.toggle(true);
                }
                return Unit.INSTANCE;
            case 1:
                SelectableItem selectableItem2 = this.item;
                selectableItem2.toggle(!((Boolean) selectableItem2.getChecked().getValue()).booleanValue());
                return Unit.INSTANCE;
            default:
                SelectableItem selectableItem3 = this.item;
                // enabled works as a re-entry guard. The pin toggle runs only while it is false
                // and the login gate lets the user through, and it is set true before launch.
                if (!selectableItem3.getSaveInFlight() && selectableItem3.getLoginGate().allowAction()) {
                    // allowAction is asked only when no save is in flight, because && stops early;
                    // saveInFlight is set just before launch, so later presses do nothing until it
                    // is cleared.
                    MutableState pinnedState = selectableItem3.getSaved();
                    boolean newPinned = !((Boolean) pinnedState.getValue()).booleanValue();
                    // Both reads happen before the write, so wasPinned is the opposite of
                    // newPinned.
                    boolean wasPinned = ((Boolean) pinnedState.getValue()).booleanValue();
                    pinnedState.setValue(Boolean.valueOf(newPinned));
                    ProductSaveCache.cache.put(selectableItem3.getId(), Boolean.valueOf(newPinned));
                    selectableItem3.setSaveInFlight(true);
                    BuildersKt.launch(selectableItem3.getScope(), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveProductCoroutine(newPinned, selectableItem3, wasPinned));
                }
                return Unit.INSTANCE;
        }
    }
}
