/*
 * Restart callback that re-invokes one of four composables taking a no-argument callback, chosen
 * by the stored index, with flags recomputed from the stored value. Indices 0 to 2 name specific
 * targets, and any other index runs activationIntro.
 */
package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class IntDispatch implements Function2 {
    public final Function0 callback;
    public final int index;
    public final int flags;
    /**
     * The constructor takes flags first, index second and the callback last, which differs from
     * the field order.
     */
    public IntDispatch(int flags, int index, Function0 callback) {
        this.index = index;
        this.callback = callback;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int rep = this.index;
        Composer composer = (Composer)composerObject;
        Integer changed = (Integer)changedObject;
        // Re-runs the composable selected by index with the caller's updated flags
        switch(rep) {
            case 0: {
                // Each branch unboxes the Integer, but its value does not reach the target; a null
                // argument would fail here with NullPointerException.
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                // Unlike the other branches, this target takes a fourth argument, which is given
                // as literal 0.
                app.dispute.PanelScreensKt.NoAccessScreen(this.callback, composer, updatedFlags, 0);
                break;
            }
            case 1: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.ScreenPartsKt.runOnResume(this.callback, composer, updatedFlags);
                break;
            }
            case 2: {
                changed.intValue();
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                ui.SellerDashboardContent.DashboardHeader(this.callback, composer, updatedFlags);
                break;
            }
            default: {
                changed.intValue();
                // This uses the same bit 0 then updateChangedFlags computation as the other
                // branches; for example, stored 2 becomes 3 first.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.seller.ui.SellerApplicationScreens.activationIntro(this.callback, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
