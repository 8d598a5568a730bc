/*
 * Captures index, count, a selection callback and a changed mask for one
 * DisputeUi.renderMoveButtons call, and makes that call with the Composer it is invoked with. The
 * generic invoke casts and unboxes its arguments before delegating.
 */
package app.booking;

import app.dispute.ui2.DisputeUi;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Content lambda hosting [DisputeUi.renderMoveButtons].
 */
public final class IndexedSelectContent implements Function2 {
    public final int $index;
    public final int $count;
    public final Function1 $onSelect;
    public final int $$changed;

    public IndexedSelectContent(int index, int count, Function1 onSelect, int changed) {
        this.$index = index;
        this.$count = count;
        this.$onSelect = onSelect;
        this.$$changed = changed;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
        return Unit.INSTANCE;
    }
    public void invoke(Composer composer, int flags) {
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // No defaults mask is kept or passed here; only the rebuilt changed flags follow the
        // Composer.
        DisputeUi.renderMoveButtons(this.$index, this.$count, this.$onSelect, composer, updated);
    }
}
