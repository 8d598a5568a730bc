package app.booking;

import app.dispute.ui2.AppUtilities;

/**
 * Content lambda hosting [AppUtilities.ProgressBars].
 */
public final class CountStepContent implements M2.e_2 {
    public final int $count;
    public final int $min;
    public final int $max;
    public final int $step;
    public final e0.o_2 $modifier;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    /**
     * No range check here: count is not clamped to min..max, and step is passed as given.
     */
    public CountStepContent(
        int count, int min, int max, int step, e0.o_2 modifier, boolean enabled, int changed, int defaults
    ) {
        this.$count = count;
        this.$min = min;
        this.$max = max;
        this.$step = step;
        this.$modifier = modifier;
        this.$enabled = enabled;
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
        AppUtilities.ProgressBars(this.$count, this.$min, this.$max, this.$step, this.$modifier, this.$enabled, composer, updated, this.$$default);
    }
}
