/*
 * Wraps either ProgressBar or RemoteImage as a Compose lambda. Kind 0 passes the captured object
 * as a Modifier and any other kind passes it as a String. Both also receive the float and the flag
 * word, which gets bit 0 set before updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.messaging.OfferComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SimpleActionLambda implements Function2 {
    public final int kind;
    public final Object modifier;
    public final float weight;
    public final int flags;

    /**
     * Kind 0 needs first to be an Modifier. Any other kind needs a String.
     */
    public SimpleActionLambda(Object first, float second, int third, int kind) {
        this.kind = kind;
        this.modifier = first;
        this.weight = second;
        this.flags = third;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        Composer composer = (Composer) p0;
        // p1 is only checked: by class lookup in kind 0 and by unboxing otherwise. Both throw on
        // null, and neither value is used.
        Integer value = (Integer) p1;
        switch (kind) {
            case 0:
                value.getClass();
                // weight goes as the second argument in both branches.
                LoadingIndicators.ProgressBar((Modifier) modifier, weight, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
            default:
                value.intValue();
                OfferComponents.RemoteImage((String) modifier, weight, composer,
                        RecomposeScopeImplKt.updateChangedFlags(flags | 1));
                return Unit.INSTANCE;
        }
    }
}
