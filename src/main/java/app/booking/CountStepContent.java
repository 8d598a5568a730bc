/*
 * Holds the arguments of one AppUtilities.ProgressBars call (count, min, max, step, modifier,
 * enabled) and makes that call with whatever Composer is passed in. The generic invoke unboxes its
 * two arguments and delegates to the typed invoke. The typed invoke forwards the stored fields
 * plus a rebuilt changed mask and the captured defaults mask.
 */
package app.booking;

import app.dispute.ui2.AppUtilities;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

/**
 * Content lambda hosting [AppUtilities.ProgressBars].
 */
public final class CountStepContent implements Function2 {
    public final int $count;
    public final int $min;
    public final int $max;
    public final int $step;
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $$changed;
    public final int $$default;

    public CountStepContent(
        int count, int min, int max, int step, Modifier modifier, boolean enabled, int changed, int defaults
    ) {
        this.$count = count;
        this.$min = min;
        this.$max = max;
        this.$step = step;
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
        return Unit.INSTANCE;
    }
    public void invoke(Composer composer, int flags) {
        // Bit 0 is ORed into the captured changed mask before updateChangedFlags, and the flags
        // parameter plays no part.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AppUtilities.ProgressBars(this.$count, this.$min, this.$max, this.$step, this.$modifier, this.$enabled, composer, updated, this.$$default);
    }
}
