package app.shop.ui;

public final class ToggleStateAction implements M2.a_2 {
    public final SelectableItem item;
    public final int mode;

    public ToggleStateAction(SelectableItem selectableItem, int mode) {
        this.mode = mode;
        this.item = selectableItem;
    }

    @Override
    public Object invoke() {
        switch (this.mode) {
            // Mode 0 only ever sets checked and never clears it.
            case 0:
                SelectableItem selectableItem = this.item;
                if (!((Boolean) selectableItem.checked.getValue()).booleanValue()) {
                    selectableItem.setChecked(true);
                }
                return z2.z_2.a;
            // Mode 1 flips checked.
            case 1:
                SelectableItem selectableItem2 = this.item;
                selectableItem2.setChecked(!((Boolean) selectableItem2.checked.getValue()).booleanValue());
                return z2.z_2.a;
            default:
                SelectableItem selectableItem3 = this.item;
                // enabled works as a re-entry guard. The pin toggle runs only while it is false
                // and the gate reports a connection, and it is set true before launch.
                if (!selectableItem3.enabled && selectableItem3.gate.checkConnected()) {
                    S.h0_2 pinnedState = selectableItem3.pinned;
                    boolean newPinned = !((Boolean) pinnedState.getValue()).booleanValue();
                    // Read before setValue, so this still holds the old value that newPinned
                    // negates.
                    boolean wasPinned = ((Boolean) pinnedState.getValue()).booleanValue();
                    pinnedState.setValue(Boolean.valueOf(newPinned));
                    // The cache is updated along with the state, before the save coroutine starts.
                    ProductSaveCache.states.put(selectableItem3.itemId, Boolean.valueOf(newPinned));
                    selectableItem3.enabled = true;
                    X2.z_2.w(selectableItem3.scope, null, null, new SaveProductCoroutine(newPinned, selectableItem3, wasPinned, null), 3);
                }
                return z2.z_2.a;
        }
    }
}
