package app.shop.ui;

import E1.J_2;
import M2.a_2;
import M2.c_2;
import M2.e_2;
import S.d_2;
import S.q_2;
import app.ui.components.ButtonSize;
import e0.o_2;
import shop.besarfeh.core.network.model.Address;
import z2.z_2;

public final class RetryableAction implements e_2 {
    // 0 and 1 show the address form, 2 shows the activation section
    public final int variant;
    public final String title;
    public final boolean enabled;
    public final Object subject;
    public final Object detail;
    public final Object option;
    public final boolean busy;
    public final a_2 onAction;
    public final int flags;
    public final int defaults;

    /**
     * Builds the activation-section form. Variant is fixed at 2, and subject, detail and option
     * hold the controller, modifier and button size.
     */
    public RetryableAction(String str, boolean z, J_2 controller, o_2 modifier, ButtonSize buttonSize, boolean z2, a_2 callback, int i, int i2) {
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
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = d_2.Z(this.flags | 1);
                c_2 function = (c_2) this.option;
                AddressScreens.showAddressForm(this.enabled, this.onAction, (Address) this.subject, this.title, (String) this.detail, this.busy, function, composer, iUpdateChangedFlags, this.defaults);
                return z_2.a;
            }
            case 1: {
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = d_2.Z(this.flags | 1);
                c_2 function2 = (c_2) this.option;
                AddressScreens.showAddressForm(this.enabled, this.onAction, (Address) this.subject, this.title, (String) this.detail, this.busy, function2, composer2, iUpdateChangedFlags2, this.defaults);
                return z_2.a;
            }
            // Every variant other than 0 and 1 lands here. The casts assume the fields came from
            // the first constructor, so a non-null Address, String or c_2 here throws
            // ClassCastException.
            default: {
                q_2 composer3 = (q_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = d_2.Z(this.flags | 1);
                WalletComposables.ActivationSection(this.title, this.enabled, (J_2) this.subject, (o_2) this.detail, (ButtonSize) this.option, this.busy, this.onAction, composer3, iUpdateChangedFlags3, this.defaults);
                return z_2.a;
            }
        }
    }

    /**
     * This is the address-form constructor. Subject, detail and option must be an Address, a
     * String and a c_2. i3 should be 0 or 1, because any other value sends invoke to the
     * activation branch.
     */
    public RetryableAction(boolean z, a_2 callback, Address address, String str, String str2, boolean z2, c_2 function, int i, int i2, int i3) {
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
