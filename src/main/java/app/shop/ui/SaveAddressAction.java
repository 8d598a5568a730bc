/*
 * Click handler that submits the address form. invoke marks submitting as true. Unless
 * saveAsDefault is set or guard is already true, it then sets guard, builds an AddressInput from
 * the current form state, and launches SaveAddressAction2 in the given scope. That coroutine
 * receives the edited address, useDefault, both callbacks and the same guard state object.
 */
package app.shop.ui;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import app.ui.util.FormattersKt;
import shop.besarfeh.core.network.model.AddressLabel;
import shop.besarfeh.core.network.model.Address;
import shop.besarfeh.core.network.model.AddressInput;
import kotlin.Unit;

public final class SaveAddressAction implements Function0<Unit> {
    public final boolean saveAsDefault;
    public final CoroutineScope scope;
    public final MutableState submitting;
    public final MutableState guard;
    public final MutableState labelState;
    public final MutableState recipientNameState;
    public final MutableState recipientPhoneState;
    public final MutableState provinceState;
    public final MutableState cityState;
    public final MutableState postalCodeState;
    public final MutableState fullAddressState;
    public final MutableState notesState;
    public final MutableState isDefaultState;
    public final Address address;
    public final boolean useDefault;
    public final Function1 onSaved;
    public final Function0 onDone;

    /**
     * The eleven MutableState arguments are only stored here and are read when invoke runs, so
     * each submission uses the values current at click time.
     */
    public SaveAddressAction(boolean z, CoroutineScope coroutineScope, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, MutableState mutableState6, MutableState mutableState7, MutableState mutableState8, MutableState mutableState9, MutableState mutableState10, MutableState mutableState11, Address address, boolean z2, Function1 function, Function0 callback) {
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
    public final Unit invoke() {
        List list = AddressScreens.provinces;
        // submitting turns true before the guard check, so it becomes true even when no save is
        // launched.
        this.submitting.setValue(Boolean.TRUE);
        // The first passing call flips guard before it launches, so a repeat call fails this check
        // while guard stays true. When saveAsDefault is true, no save is launched at all.
        if (!this.saveAsDefault && !((Boolean) this.guard.getValue()).booleanValue()) {
            this.guard.setValue(Boolean.TRUE);
            // Phone and postal code go through toEnglishDigits. The other text fields are trimmed, as
            // notes is.
            String notes = StringsKt.trim((String) this.notesState.getValue()).toString();
            // Blank notes are sent as null
            AddressInput addressInput = new AddressInput((AddressLabel) this.labelState.getValue(), StringsKt.trim((String) this.recipientNameState.getValue()).toString(), FormattersKt.toEnglishDigits((String) this.recipientPhoneState.getValue()), (String) this.provinceState.getValue(), StringsKt.trim((String) this.cityState.getValue()).toString(), FormattersKt.toEnglishDigits((String) this.postalCodeState.getValue()), StringsKt.trim((String) this.fullAddressState.getValue()).toString(), notes.length() == 0 ? null : notes, ((Boolean) this.isDefaultState.getValue()).booleanValue());
            // Label and province go into the AddressInput as stored, without trimming. isDefault
            // comes from the form state, while useDefault travels separately to the coroutine.
            Function1 function = this.onSaved;
            Function0 callback = this.onDone;
            Address address = this.address;
            boolean z = this.useDefault;
            // EmptyCoroutineContext adds nothing to the scope's context, and
            // CoroutineStart.DEFAULT schedules the save at once. invoke returns without waiting,
            // and onSaved and onDone are handed to SaveAddressAction2 rather than called here.
            BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SaveAddressAction2(address, addressInput, z, function, callback, this.guard));
        }
        return Unit.INSTANCE;
    }
}
