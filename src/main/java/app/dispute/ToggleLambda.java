/*
 * Replays DisputeUi.renderShowMoreButton with two captured flags and a Function0 when invoked as a
 * Function2 with the Composer first; the second argument is never read.
 */
package app.dispute;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.dispute.ui2.DisputeUi;
import app.dispute.ui.AppScreensKt;

public final class ToggleLambda implements Function2 {
    public final int kind;
    public final boolean flagA;
    public final boolean flagB;
    /**
     * Forwarded unchanged as the third argument; it is not invoked here.
     */
    public final Function0 content;
    public final int changedBits;

    public ToggleLambda(boolean flagA, boolean flagB, Function0 content, int changedBits, int kind) {
        this.kind = kind;
        this.flagA = flagA;
        this.flagB = flagB;
        this.content = content;
        // Each invoke derives the changed flags from this stored value with the low bit set, so
        // repeated calls pass the same flags.
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        // kind is read for the switch, but every branch makes the same call with the same
        // arguments, so no kind value changes the output.
        int kind = this.kind;
        Composer composer = (Composer) o1;
        // The low bit is set once for all kinds. Kinds 0 and 1 call renderShowMoreButton, and any other
        // kind calls renderShowMoreButton.
        int $changed_1 = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
        switch (kind) {
            case 0:
                DisputeUi.renderShowMoreButton(flagA, flagB, content, composer, $changed_1);
                break;
            case 1:
                DisputeUi.renderShowMoreButton(flagA, flagB, content, composer, $changed_1);
                break;
            default:
                DisputeUi.renderShowMoreButton(flagA, flagB, content, composer, $changed_1);
                break;
        }
        return Unit.INSTANCE;
    }
}
