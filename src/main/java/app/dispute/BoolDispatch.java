/*
 * Restart callback that re-invokes one of two composables with a stored boolean, a stored
 * three-argument callback and recomputed flags. Index 0 picks renderComposer, and any other index
 * picks showComposer.
 */
package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function3;

public final class BoolDispatch implements Function2 {
    public final boolean enabled;
    public final Function3 callback;
    public final int index;
    public final int flags;
    public BoolDispatch(boolean enabled, Function3 callback, int flags, int index) {
        this.index = index;
        this.enabled = enabled;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int rep = this.index;
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // Re-runs the composer selected by index with the caller's updated flags
        switch(rep) {
            case 0: {
                // The stored flags get bit 0 set, and then updateChangedFlags from the Compose
                // runtime produces the flags passed on. The Integer given to invoke is unboxed but
                // does not influence the call.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.NoticeComposables.renderComposer(this.enabled, this.callback, composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute2.DisputeUiKtKt.showComposer(this.enabled, this.callback, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
