package app.shop.ui;

import app.dispute.ui.AppScreensKt;

/**
 * Renders AppScreensKt.InfoRow. This panel carries no default mask, only the changed flags.
 */
public final class TimedActionPanel implements M2.e_2 {
    public final int $$changed;
    public final long $id;
    public final String $label;
    public final r0.e_2 $style;
    public final M2.a_2 $onClick;
    public final boolean $enabled;

    public TimedActionPanel(long l, String string, r0.e_2 alignmentValue, boolean bl, M2.a_2 actionCallback, int n) {
        this.$id = l;
        this.$label = string;
        this.$style = alignmentValue;
        this.$enabled = bl;
        this.$onClick = actionCallback;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S.q_2 composer = (S.q_2) object;
        ((Integer) object2).intValue();
        // The low bit of $$changed is always set before InfoRow receives the flags.
        int n2 = S.d_2.Z(this.$$changed | 1);
        AppScreensKt.InfoRow(this.$id, this.$label, this.$style, this.$enabled, this.$onClick, composer, n2);
        return z2.z_2.a;
    }
}
