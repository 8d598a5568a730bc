/*
 * Captures index, count and the two Compose masks for one DisputeUi.renderSpacer call, and makes
 * that call when invoked with a Composer. The generic invoke unboxes its arguments and delegates
 * to the typed one.
 */
package app.booking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispute.ui2.DisputeUi;

/**
 * Content lambda hosting [DisputeUi.renderSpacer].
 */
public final class IndexedCountContent implements Function2 {
    public final int $index;
    public final int $count;
    public final int $$changed;
    public final int $$default;

    public IndexedCountContent(int index, int count, int changed, int defaults) {
        this.$index = index;
        this.$count = count;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
        return Unit.INSTANCE;
    }
    public void invoke(Composer composer, int flags) {
        // Only the captured changed mask, with bit 0 set, feeds updateChangedFlags; the flags
        // argument is not used.
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DisputeUi.renderSpacer(this.$index, this.$count, composer, updated, this.$$default);
    }
}
