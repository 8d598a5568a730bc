package app.booking;

import app.dispute.ui2.DisputeUi;

/**
 * Content lambda hosting [DisputeUi.renderActionCard].
 */
public final class TitledContent implements M2.e_2 {
    public final e0.o_2 $modifier;
    public final String $title;
    public final String $subtitle;
    public final M2.e_2 $content;
    public final boolean $selected;
    public final a0.a_2 $style;
    public final int $$changed;
    public final int $$default;

    /**
     * Arguments are stored as given, with no null checks. The nested content and style are passed
     * to renderActionCard unchanged.
     */
    public TitledContent(
        e0.o_2 modifier, String title, String subtitle, M2.e_2 content, boolean selected,
        a0.a_2 style, int changed, int defaults
    ) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$content = content;
        this.$selected = selected;
        this.$style = style;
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
        // Forces the lowest bit of the captured changed mask; the caller's flags are ignored.
        int updated = S.d_2.Z(this.$$changed | 1);
        DisputeUi.renderActionCard(this.$modifier, this.$title, this.$subtitle, this.$content, this.$selected, this.$style, composer, updated, this.$$default);
    }
}
