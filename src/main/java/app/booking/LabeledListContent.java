/*
 * Stores the twelve arguments of one DisputeUi.renderFormField call, from label through the
 * defaults mask, and makes that call when invoked with a Composer. The generic invoke unboxes its
 * arguments and hands off to the typed invoke. The typed invoke ORs bit 0 into the captured
 * changed mask, runs it through updateChangedFlags, and passes the stored values in constructor
 * order with the Composer and masks last.
 */
package app.booking;

import app.dispute.ui2.DisputeUi;
import java.util.List;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Content lambda hosting [DisputeUi.renderFormField].
 */
public final class LabeledListContent implements Function2 {
    public final String $label;
    /**
     * This field is typed as Object, so any value, including null, is stored and passed on as
     * given.
     */
    public final Object $value;
    public final List $items;
    public final Function1 $onSelect;
    public final Modifier $modifier;
    public final String $hint;
    public final String $subtitle;
    public final String $caption;
    public final boolean $enabled;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;

    public LabeledListContent(
        String label, Object value, List items, Function1 onSelect, Modifier modifier, String hint,
        String subtitle, String caption, boolean enabled, boolean selected, int changed, int defaults
    ) {
        this.$label = label;
        this.$value = value;
        this.$items = items;
        this.$onSelect = onSelect;
        this.$modifier = modifier;
        this.$hint = hint;
        this.$subtitle = subtitle;
        this.$caption = caption;
        this.$enabled = enabled;
        this.$selected = selected;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    /**
     * Throws ClassCastException if the composer is not an Composer or the flags are not an Integer.
     * Null flags throw NullPointerException on unboxing.
     */
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
        return Unit.INSTANCE;
    }
    public void invoke(Composer composer, int flags) {
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The flags parameter is never read. Recomposition flags come only from the captured
        // changed value, and the defaults mask is passed on unchanged.
        DisputeUi.renderFormField(this.$label, this.$value, this.$items, this.$onSelect, this.$modifier, this.$hint, this.$subtitle, this.$caption, this.$enabled, this.$selected, composer, updated, this.$$default);
    }
}
