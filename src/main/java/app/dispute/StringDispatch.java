/*
 * Restart callback that re-invokes one of four text composables with a stored string and flags
 * recomputed from the stored value. Index 0 picks renderNotice, 1 picks renderClickableText, 2
 * picks SearchHeading, and any other index picks renderOptionalText.
 */
package app.dispute;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;

public final class StringDispatch implements Function2 {
    /**
     * The text is passed as it is to whichever target runs, and no branch checks it for null
     * before the call.
     */
    public final String text;
    public final int index;
    public final int flags;
    public StringDispatch(String text, int flags, int index) {
        this.index = index;
        this.text = text;
        this.flags = flags;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        int rep = this.index;
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // Re-runs the composable selected by index with the caller's updated flags
        switch(rep) {
            case 0: {
                // Bit 0 is set on the stored flags, and the Compose runtime's updateChangedFlags
                // turns the result into the value passed on; stored 0 becomes 1 first.
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.NoticeComposables.renderNotice(this.text, composer, updatedFlags);
                break;
            }
            case 1: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.ChatScreenKt.renderClickableText(this.text, composer, updatedFlags);
                break;
            }
            case 2: {
                int updatedFlags;
                updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui.AccountScreen.SearchHeading(this.text, composer, updatedFlags);
                break;
            }
            // This branch catches index 3 and every other value outside 0 to 2.
            default: {
                int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                app.dispute.ui2.DisputeUi.renderOptionalText(this.text, composer, updatedFlags);
            }
        }
        return Unit.INSTANCE;
    }
}
