package app.shop.ui;

import java.util.List;

import M2.a_2;
import M2.c_2;
import S.Z_2;
import U2.m_2;
import app.ui.util.FormattersKt;
import shop.besarfeh.core.network.model.AddressLabel;
import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.AddressInput;
import z2.z_2;

/**
 * Builds an AddressInput from the form's state holders and launches the save in scope.
 */
public final class SaveAddressAction implements a_2 {
    public final boolean saveAsDefault;
    public final c3.c_2 scope;
    public final Z_2 submitting;
    public final Z_2 guard;
    public final Z_2 labelState;
    public final Z_2 recipientNameState;
    public final Z_2 recipientPhoneState;
    public final Z_2 provinceState;
    public final Z_2 cityState;
    public final Z_2 postalCodeState;
    public final Z_2 fullAddressState;
    public final Z_2 notesState;
    public final Z_2 isDefaultState;
    public final Address address;
    public final boolean useDefault;
    public final c_2 onSaved;
    public final a_2 onDone;

    public SaveAddressAction(boolean z, c3.c_2 coroutineScope, Z_2 mutableState, Z_2 mutableState2, Z_2 mutableState3, Z_2 mutableState4, Z_2 mutableState5, Z_2 mutableState6, Z_2 mutableState7, Z_2 mutableState8, Z_2 mutableState9, Z_2 mutableState10, Z_2 mutableState11, Address address, boolean z2, c_2 function, a_2 callback) {
        this.saveAsDefault = z;
        this.scope = coroutineScope;
        this.submitting = mutableState;
        this.guard = mutableState2;
        this.labelState = mutableState3;
        this.recipientNameState = mutableState4;
        this.recipientPhoneState = mutableState5;
        this.provinceState = mutableState6;
        this.cityState = mutableState7;
        this.postalCodeState = mutableState8;
        this.fullAddressState = mutableState9;
        this.notesState = mutableState10;
        this.isDefaultState = mutableState11;
        this.address = address;
        this.useDefault = z2;
        this.onSaved = function;
        this.onDone = callback;
    }

    @Override
    public final Object invoke() {
        List list = AddressScreens.provinces;
        // submitting becomes true on every call, even when the save below is skipped.
        this.submitting.setValue(Boolean.TRUE);
        // Nothing is launched when saveAsDefault is true or guard already holds true. This keeps a
        // repeated tap from submitting twice.
        if (!this.saveAsDefault && !((Boolean) this.guard.getValue()).booleanValue()) {
            // guard is set before the launch, so a call that comes right after this one is ignored
            // while guard stays true. guard is also handed to SaveAddressAction2.
            this.guard.setValue(Boolean.TRUE);
            // Phone and postal code go through toEnglishDigits. The other text fields go through
            // m_2.t1, as notes does.
            String notes = m_2.t1((String) this.notesState.getValue()).toString();
            // Blank notes are sent as null
            AddressInput addressInput = new AddressInput((AddressLabel) this.labelState.getValue(), m_2.t1((String) this.recipientNameState.getValue()).toString(), FormattersKt.toEnglishDigits((String) this.recipientPhoneState.getValue()), (String) this.provinceState.getValue(), m_2.t1((String) this.cityState.getValue()).toString(), FormattersKt.toEnglishDigits((String) this.postalCodeState.getValue()), m_2.t1((String) this.fullAddressState.getValue()).toString(), notes.length() == 0 ? null : notes, ((Boolean) this.isDefaultState.getValue()).booleanValue());
            c_2 function = this.onSaved;
            a_2 callback = this.onDone;
            Address address = this.address;
            boolean z = this.useDefault;
            X2.z_2.w(this.scope, null, null, new SaveAddressAction2(address, addressInput, z, function, callback, this.guard, null), 3);
        }
        return z_2.a;
    }
}
