/*
 * Captures every argument of one ComposeUtils.DateField call and makes that call again when
 * invoked with a Composer. The generic invoke unboxes the composer and flags and forwards them to
 * the typed invoke. The typed invoke rebuilds the changed mask from the captured value and calls
 * DateField with the stored fields in their original order.
 */
package app.booking;

import app.ui.util.ComposeUtils;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Content lambda hosting [ComposeUtils.DateField].
 */
public final class AmountFieldContent implements Function2 {
    public final String $title;
    public final Long $amount;
    public final Function1 $onSelect;
    public final Modifier $format;
    public final String $hint;
    public final String $subtitle;
    public final boolean $enabled;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;

    public AmountFieldContent(
        String title, Long amount, Function1 onSelect, Modifier format, String hint, String subtitle,
        boolean enabled, boolean selected, int changed, int defaults
    ) {
        this.$title = title;
        this.$amount = amount;
        this.$onSelect = onSelect;
        this.$format = format;
        this.$hint = hint;
        this.$subtitle = subtitle;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    /**
     * Throws ClassCastException when the arguments are not a Composer and an Integer, and
     * NullPointerException when flags is null. Otherwise it always returns Unit.
     */
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
        return Unit.INSTANCE;
    }
    public void invoke(Composer composer, int flags) {
        // The incoming flags are ignored. Only the captured changed mask, with bit 0 set and
        // passed through updateChangedFlags, reaches DateField.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposeUtils.DateField(
            this.$title, this.$amount, this.$onSelect, this.$format, this.$hint, this.$subtitle,
            this.$enabled, this.$selected, composer, updated, this.$$default
        );
    }
}
