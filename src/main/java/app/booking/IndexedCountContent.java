package app.booking;

import app.dispute.ui2.DisputeUi;

/**
 * Content lambda hosting [DisputeUi.renderSpacer].
 */
public final class IndexedCountContent implements M2.e_2 {
    public final int $index;
    public final int $count;
    public final int $$changed;
    public final int $$default;

    public IndexedCountContent(int index, int count, int changed, int defaults) {
        this.$index = index;
        this.$count = count;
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
        // Only the changed mask has its low bit forced. $$default is passed through untouched.
        int updated = S.d_2.Z(this.$$changed | 1);
        DisputeUi.renderSpacer(this.$index, this.$count, composer, updated, this.$$default);
    }
}
