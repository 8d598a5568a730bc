package app.booking;

import app.ui.util.ComposeUtils;

/**
 * Content lambda hosting [ComposeUtils.DateField].
 */
public final class AmountFieldContent implements M2.e_2 {
    public final String $title;
    /**
     * Boxed and nullable; null is handed to DateField unchanged, since nothing here unboxes it.
     */
    public final Long $amount;
    public final M2.c_2 $onSelect;
    public final e0.o_2 $format;
    public final String $hint;
    public final String $subtitle;
    public final boolean $enabled;
    public final boolean $selected;
    public final int $$changed;
    public final int $$default;

    public AmountFieldContent(
        String title, Long amount, M2.c_2 onSelect, e0.o_2 format, String hint, String subtitle,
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
     * Throws ClassCastException on non-Integer flags and NullPointerException on null flags.
     */
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((S.q_2)composerArg, ((Integer)flagsArg).intValue());
        return z2.z_2.a;
    }
    public void invoke(S.q_2 composer, int flags) {
        // Forces the lowest bit of the captured changed mask; the caller's flags are ignored and
        // $$default is passed as stored.
        int updated = S.d_2.Z(this.$$changed | 1);
        ComposeUtils.DateField(
            this.$title, this.$amount, this.$onSelect, this.$format, this.$hint, this.$subtitle,
            this.$enabled, this.$selected, composer, updated, this.$$default
        );
    }
}
