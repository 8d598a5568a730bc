package app.dispute;

import app.ui.components.ComposeComponents;
import app.ui.components.StatusLabel;

/**
 * Kinds 1 and 2 accept a null section and then draw nothing. Kind 0 and all other kinds read
 * section directly and need it non-null.
 */
public final class VendorSectionLambda implements M2.e_2 {
    public final int kind;
    public final StatusLabel section;

    public VendorSectionLambda(StatusLabel section, int kind) {
        this.kind = kind;
        this.section = section;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                S.q_2 composer = (S.q_2) o1;
                // When the low two bits of o2 equal 2 (for example 2 & 3 = 2) and composer.B() is
                // true, only O() is called.
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    StatusLabel label = section;
                    ComposeComponents.statusBadge(label.label, null, label.tone, null, composer, 0, 0xa);
                }
                return z2.z_2.a;
            }
            case 1: {
                S.q_2 composer = (S.q_2) o1;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    StatusLabel label = section;
                    if (label != null) {
                        ComposeComponents.statusBadge(label.label, null, label.tone, null, composer, 0, 0xa);
                    }
                }
                return z2.z_2.a;
            }
            case 2: {
                S.q_2 composer = (S.q_2) o1;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    StatusLabel label = section;
                    if (label != null) {
                        ComposeComponents.statusBadge(label.label, null, label.tone, null, composer, 0, 0xa);
                    }
                }
                return z2.z_2.a;
            }
            default: {
                S.q_2 composer = (S.q_2) o1;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.B()) {
                    composer.O();
                } else {
                    StatusLabel label = section;
                    ComposeComponents.statusBadge(label.label, null, label.tone, null, composer, 0, 0xa);
                }
                return z2.z_2.a;
            }
        }
    }
}
