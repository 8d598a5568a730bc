/*
 * Re-invokes one of four container composables, picked by a fixed index, passing a stored
 * composable lambda as content and flags derived from the stored value. Instances act as restart
 * callbacks: the Compose runtime calls invoke with a Composer and an Integer, and each branch
 * hands the same lambda and the recomputed flags to its target.
 */
package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ActionDispatch implements Function2 {
    /**
     * Every branch casts this to Function2 before passing it on, so it must be usable as a
     * two-argument function.
     */
    public final ComposableLambda action;
    public final int index;
    public final int flags;
    /**
     * The constructor takes flags before index, which differs from the field order, so callers
     * must keep the argument order.
     */
    public ActionDispatch(ComposableLambda action, int flags, int index) {
        this.index = index;
        this.action = action;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        // Indices 0 to 2 choose specific containers; any other value, negative ones included,
        // falls to the default ContentCard branch.
        int rep = this.index;
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // Re-runs the container selected by index with the caller's updated flags
        switch(rep) {
            case 0: {
                // Bit 0 is set on the stored flags before updateChangedFlags from the Compose
                // runtime derives the value passed on; for example, stored flags 6 become 7 before
                // the conversion.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.PanelScreensKt.AdminGate((Function2) this.action, composer, updatedFlags);
                break;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.AccountScreen.sectionContainer((Function2) this.action, composer, updatedFlags);
                break;
            }
            case 2: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.seller.ui.SellerApplicationScreens.sectionContainer((Function2) this.action, composer, updatedFlags);
                break;
            }
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui2.AppUtilities.ContentCard((Function2) this.action, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
