/*
 * Click handler that writes the selected address into addressState: kind 0 stores only its id, and
 * any other kind stores the Address object itself.
 */
package app.shop.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.AddressLabel;

public final class AddressSelectAction implements Function0 {
    public final int kind;
    public final Address address;
    public final MutableState addressState;

    public AddressSelectAction(Address address, MutableState addressState, int kind) {
        this.kind = kind;
        this.address = address;
        this.addressState = addressState;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        Address address = this.address;
        MutableState mutableState = this.addressState;
        // The state's value type follows kind, so a state read as a String id must only be paired
        // with kind 0.
        switch (this.kind) {
            case 0: {
                // An Address can carry a null id, as the auto-select code checks for, and storing
                // it here leaves the state null.
                String id = address.getId();
                List list = AddressLabel.getEntries();
                mutableState.setValue(id);
                return unit;
            }
            default: {
                List list = AddressLabel.getEntries();
                mutableState.setValue(address);
                return unit;
            }
        }
    }
}
