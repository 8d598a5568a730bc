package app.shop.ui;

import app.dispute.ui.DisputeComposables;

/**
 * Composable body that calls showOptionalText again with the captured arguments.
 */
public final class TextContentRenderer implements M2.e_2 {
    public final String label;

    public final float weight;

    public final e0.o_2 modifier;

    public final l0.U_2 style;

    public final String contentDescription;

    public final int changed;

    public final int mask;

    /**
     * The text parameter is stored in label.
     */
    public TextContentRenderer(String text, float weight, e0.o_2 modifier, l0.U_2 style, String contentDescription, int changed, int mask) {
        this.label = text;
        this.weight = weight;
        this.modifier = modifier;
        this.style = style;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        S.q_2 $composer = (S.q_2) arg0;
        ((Integer) arg1).getClass();
        // The low bit of changed is forced on, and mask is passed unchanged as the last int
        // argument.
        int $changed = S.d_2.Z(this.changed | 1);
        String contentDescription = this.contentDescription;
        int changed = this.mask;
        DisputeComposables.showOptionalText(this.label, this.weight, this.modifier, this.style, contentDescription, $composer, $changed, changed);
        return z2.z_2.a;
    }
}
