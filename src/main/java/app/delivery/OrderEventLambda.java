/*
 * Stores the label, amount, style flags and both masks for one AmountRow call, and replays that
 * call each time invoke runs with a Composer as its first argument.
 */
package app.delivery;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class OrderEventLambda implements Function2 {

    public final String label;

    public final long amount;

    public final boolean bold;

    public final boolean muted;

    public final int changed;

    public final int defaults;

    public OrderEventLambda(String label, long amount, boolean bold, boolean muted, int changed, int defaults) {
        this.label = label;
        this.amount = amount;
        this.bold = bold;
        this.muted = muted;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The stored changed mask gets its lowest bit set before it goes through
        // updateChangedFlags, so a stored 4 becomes 5 and a stored 5 stays 5.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        OrderDetailUiKt.AmountRow(this.label, this.amount, this.bold, this.muted, composer, flags, this.defaults);
        return Unit.INSTANCE;
    }
}
