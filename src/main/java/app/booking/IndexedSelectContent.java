package app.booking;

import app.dispute.ui2.DisputeUi;

/**
 * Content lambda hosting [DisputeUi.renderMoveButtons].
 */
public final class IndexedSelectContent implements M2.e_2 {
    public final int $index;
    public final int $count;
    public final M2.c_2 $onSelect;
    public final int $$changed;

    public IndexedSelectContent(int index, int count, M2.c_2 onSelect, int changed) {
        this.$index = index;
        this.$count = count;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }
    
    /**
     * Throws ClassCastException on non-Integer flags and NullPointerException on null flags.
     */
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((S.q_2)composerArg, ((Integer)flagsArg).intValue());
        return z2.z_2.a;
    }
    public void invoke(S.q_2 composer, int flags) {
        // Forces the lowest bit of the captured changed mask; the caller's flags are not used.
        int updated = S.d_2.Z(this.$$changed | 1);
        DisputeUi.renderMoveButtons(this.$index, this.$count, this.$onSelect, composer, updated);
    }
}
