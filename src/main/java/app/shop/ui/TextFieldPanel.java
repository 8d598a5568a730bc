/*
 * Re-invokes LiveUiKt.ExpandableSheet with seven stored arguments and the caller's composer. The
 * two ComposableLambda fields fill the target's Function2 slots. $content comes before $icon in
 * both the constructor and the call.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldPanel implements Function2 {
    public final ComposableLambda $icon;
    public final int $$changed;
    public final int $$default;
    public final boolean $isValid;
    public final Function1 $onDismissRequest;
    public final ComposableLambda $content;
    public final float $label;
    public final Function1 $valueFromSlider;
    public final Function2 $onValueChangeFromSlider;

    /**
     * Mapping by position: the first Function1 becomes $onDismissRequest and the second
     * $valueFromSlider. The first ComposableLambda becomes $content and the second $icon.
     */
    public TextFieldPanel(boolean bl, Function1 suspendFunction1, float f, Function1 suspendFunction12, ComposableLambda composableLambda, ComposableLambda composableLambda2, Function2 suspendFunction2, int n, int n2) {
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
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The low bit of $$changed is always set before updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        ComposableLambda composableLambda = this.$content;
        ComposableLambda composableLambda2 = this.$icon;
        Function2 suspendFunction2 = this.$onValueChangeFromSlider;
        // $$default is passed unchanged, without updateChangedFlags.
        int n = this.$$default;
        // changed goes in as the first flag word and n, the raw $$default, as the second.
        LiveUiKt.ExpandableSheet(this.$isValid, this.$onDismissRequest, this.$label, this.$valueFromSlider, (Function2) composableLambda, (Function2) composableLambda2, suspendFunction2, composer, changed, n);
        return Unit.INSTANCE;
    }
}
