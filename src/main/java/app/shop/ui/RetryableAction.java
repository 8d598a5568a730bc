/*
 * Recomposition callback shared by an address form and a wallet activation section. The two
 * constructors fill the same generic fields with different types. One stores a NavController,
 * Modifier and ButtonSize in subject, detail and option and fixes variant at 2. The other stores
 * an Address, a String and a Function1 there and takes the variant from its last argument. invoke
 * uses the variant to choose AddressScreens.showAddressForm or
 * WalletComposables.ActivationSection, then casts the fields back to the types that composable
 * expects.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.navigation.NavController;
import app.ui.components.ButtonSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.Address;

public final class RetryableAction implements Function2 {
    // 0 and 1 show the address form, 2 shows the activation section
    public final int variant;
    public final String title;
    public final boolean enabled;
    public final Object subject;
    public final Object detail;
    public final Object option;
    public final boolean busy;
    public final Function0 onAction;
    public final int flags;
    public final int defaults;

    /**
     * This is the activation constructor. Variant is hard-wired to 2, which reaches the default
     * branch of invoke, so the NavController, Modifier and ButtonSize casts there match what was
     * stored.
     */
    public RetryableAction(String str, boolean z, NavController controller, Modifier modifier, ButtonSize buttonSize, boolean z2, Function0 callback, int i, int i2) {
        this.variant = 2;
        this.title = str;
        this.enabled = z;
        this.subject = controller;
        this.detail = modifier;
        this.option = buttonSize;
        this.busy = z2;
        this.onAction = callback;
        this.flags = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Bit 0 is set on the stored flags before updateChangedFlags, so for example 4
                // becomes 5. defaults is passed unchanged as the default-argument mask.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function = (Function1) this.option;
                // The argument order differs from the field order: enabled and onAction lead, then
                // the Address, title, detail string, busy, and the Function1 held in option.
                AddressScreens.showAddressForm(this.enabled, this.onAction, (Address) this.subject, this.title, (String) this.detail, this.busy, function, composer, iUpdateChangedFlags, this.defaults);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                Function1 function2 = (Function1) this.option;
                AddressScreens.showAddressForm(this.enabled, this.onAction, (Address) this.subject, this.title, (String) this.detail, this.busy, function2, composer2, iUpdateChangedFlags2, this.defaults);
                return Unit.INSTANCE;
            }
            // Every variant other than 0 and 1 lands here. The casts assume the fields came from
            // the first constructor, so a non-null Address, String or Function1 here throws
            // ClassCastException.
            default: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Here title and enabled come first and onAction last, matching the activation
                // constructor's parameter order.
                WalletComposables.ActivationSection(this.title, this.enabled, (NavController) this.subject, (Modifier) this.detail, (ButtonSize) this.option, this.busy, this.onAction, composer3, iUpdateChangedFlags3, this.defaults);
                return Unit.INSTANCE;
            }
        }
    }

    /**
     * This is the address-form constructor. Subject, detail and option must be an Address, a
     * String and a Function1. i3 should be 0 or 1, because any other value sends invoke to the
     * activation branch.
     */
    public RetryableAction(boolean z, Function0 callback, Address address, String str, String str2, boolean z2, Function1 function, int i, int i2, int i3) {
        // The last parameter becomes the variant, while i and i2 become flags and defaults.
        this.variant = i3;
        this.enabled = z;
        this.onAction = callback;
        this.subject = address;
        this.title = str;
        this.detail = str2;
        this.busy = z2;
        this.option = function;
        this.flags = i;
        this.defaults = i2;
    }
}
