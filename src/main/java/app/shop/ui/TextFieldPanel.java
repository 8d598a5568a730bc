package app.shop.ui;

/**
 * Renders LiveUiKt.ExpandableSheet with the captured arguments.
 */
public final class TextFieldPanel implements M2.e_2 {
    public final a0.a_2 $icon;
    public final int $$changed;
    public final int $$default;
    public final boolean $isValid;
    public final M2.c_2 $onDismissRequest;
    public final a0.a_2 $content;
    public final float $label;
    public final M2.c_2 $valueFromSlider;
    public final M2.e_2 $onValueChangeFromSlider;

    /**
     * The float is stored in $label and passed as the third argument. The first lambda becomes
     * $content and the second becomes $icon, in the order ExpandableSheet takes them.
     */
    public TextFieldPanel(boolean bl, M2.c_2 suspendFunction1, float f, M2.c_2 suspendFunction12, a0.a_2 composableLambda, a0.a_2 composableLambda2, M2.e_2 suspendFunction2, int n, int n2) {
        this.$isValid = bl;
        this.$onDismissRequest = suspendFunction1;
        this.$label = f;
        this.$valueFromSlider = suspendFunction12;
        this.$content = composableLambda;
        this.$icon = composableLambda2;
        this.$onValueChangeFromSlider = suspendFunction2;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        S.q_2 composer = (S.q_2) object;
        ((Integer) object2).getClass();
        // The low bit of $$changed is always set before S.d_2.Z.
        int changed = S.d_2.Z(this.$$changed | 1);
        a0.a_2 composableLambda = this.$content;
        a0.a_2 composableLambda2 = this.$icon;
        M2.e_2 suspendFunction2 = this.$onValueChangeFromSlider;
        // $$default is passed unchanged, without S.d_2.Z.
        int n = this.$$default;
        LiveUiKt.ExpandableSheet(this.$isValid, this.$onDismissRequest, this.$label, this.$valueFromSlider, composableLambda, composableLambda2, suspendFunction2, composer, changed, n);
        return z2.z_2.a;
    }
}
