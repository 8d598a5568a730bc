package app.booking;

import app.dispute.ui2.DisputeUi;
import java.util.List;

/**
 * Content lambda hosting [DisputeUi.renderFormField].
 */
public final class LabeledListContent implements M2.e_2 {
    public final String $label;
    public final Object $value;
    public final List $items;
    public final M2.c_2 $onSelect;
    public final e0.o_2 $modifier;
    public final String $hint;
    public final String $subtitle;
    public final String $caption;
    public final boolean $enabled;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments are stored as given, with no null checks. The list is held by reference, so later
     * changes to it show up at render time.
     */
    public LabeledListContent(
        String label, Object value, List items, M2.c_2 onSelect, e0.o_2 modifier, String hint,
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
     * Throws ClassCastException if the composer is not an S.q_2 or the flags are not an Integer.
     * Null flags throw NullPointerException on unboxing.
     */
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((S.q_2)composerArg, ((Integer)flagsArg).intValue());
        return z2.z_2.a;
    }
    public void invoke(S.q_2 composer, int flags) {
        // The captured changed mask always gets its lowest bit set before it is passed on. The
        // flags argument is ignored, so every call reuses the construction-time mask.
        int updated = S.d_2.Z(this.$$changed | 1);
        DisputeUi.renderFormField(this.$label, this.$value, this.$items, this.$onSelect, this.$modifier, this.$hint, this.$subtitle, this.$caption, this.$enabled, this.$selected, composer, updated, this.$$default);
    }
}
