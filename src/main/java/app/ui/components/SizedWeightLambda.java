/*
 * Wraps LoadingScreen (kind 0) or progressIndicator (kind 1) as a Compose lambda. The two
 * constructors differ only in parameter order, which decides the kind.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SizedWeightLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final float weight;
    public final int size;
    public final int flags;

    public SizedWeightLambda(int size, Modifier modifier, float weight, int flags) {
        this.kind = 1;
        this.size = size;
        this.modifier = modifier;
        this.weight = weight;
        this.flags = flags;
    }

    public SizedWeightLambda(Modifier modifier, float weight, int size, int flags) {
        this.kind = 0;
        this.modifier = modifier;
        this.weight = weight;
        this.size = size;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        switch (kind) {
            case 0:
                // Kind 0 uses size, with bit 0 set, as the change mask and passes flags unchanged
                // as the last argument. A size of 2, for instance, becomes 3 before
                // updateChangedFlags.
                LoadingIndicators.LoadingScreen(modifier, weight,
                        composer, RecomposeScopeImplKt.updateChangedFlags(size | 1),
                        this.flags);
                return Unit.INSTANCE;
            default:
                // The default branch swaps the roles: size is a real argument, and flags with bit
                // 0 set becomes the mask. Any kind other than 0 lands here.
                UiComponents.progressIndicator(weight,
                        size, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
