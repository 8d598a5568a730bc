/*
 * Draws the status badge for a captured StatusLabel as a Function2, with the Composer first and
 * the changed flags second. Every kind passes the label text and tone to
 * ComposeComponents.statusBadge with the same other arguments. Kinds 1 and 2 draw nothing for a
 * null label, while kind 0 and the default branch call getLabel on it directly.
 */
package app.dispute;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.ui.components.ComposeComponents;
import app.ui.components.StatusLabel;

public final class VendorSectionLambda implements Function2 {
    public final int kind;
    public final StatusLabel section;

    /**
     * section may be null only for kinds 1 and 2; any other kind throws NullPointerException on it
     * when invoke draws.
     */
    public VendorSectionLambda(StatusLabel section, int kind) {
        this.kind = kind;
        this.section = section;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) o1;
                // When the low two bits of o2 equal 2 (for example 2 & 3 = 2) and composer.getSkipping() is
                // true, only O() is called.
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    // With flags 6 (6 & 3 = 2) and skipping allowed, the group is skipped and the
                    // last drawn badge stays; flags 3 or 7 always draw.
                    composer.skipToGroupEnd();
                } else {
                    StatusLabel label = section;
                    ComposeComponents.statusBadge(label.getLabel(), null, label.getTone(), null, composer, 0, 0xa);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) o1;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StatusLabel label = section;
                    // A null label leaves the group empty instead of throwing.
                    if (label != null) {
                        ComposeComponents.statusBadge(label.getLabel(), null, label.getTone(), null, composer, 0, 0xa);
                    }
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) o1;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StatusLabel label = section;
                    if (label != null) {
                        ComposeComponents.statusBadge(label.getLabel(), null, label.getTone(), null, composer, 0, 0xa);
                    }
                }
                return Unit.INSTANCE;
            }
            // Kind 3 and every other value land here and, like kind 0, have no null check.
            default: {
                Composer composer = (Composer) o1;
                if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    StatusLabel label = section;
                    ComposeComponents.statusBadge(label.getLabel(), null, label.getTone(), null, composer, 0, 0xa);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
