/*
 * Function2 that ignores its second argument and treats its first as the current Composer. It
 * re-runs the composable selected by kind with change flags fixed at construction, with bit 0 set,
 * and always returns Unit.
 */
package app.state;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import app.dispute.ui.ChatComposablesKt;
import app.dispute.ui2.DisputeUi;
import app.shop.ui.WalletComposables;
import app.theme.ThemeComposables;
import kotlin.Unit;

/**
 * Calls one of several composables, chosen by kind, with the updated change flags.
 */
public final class ActionInvoker implements Function2 {

    public final int kind;
    public final int changedBits;

    /**
     * The parameter order (changedBits, then kind) is the reverse of the field declarations;
     * swapping the arguments at a call site silently selects the wrong composable.
     */
    public ActionInvoker(int changedBits, int kind) {
        super();
        this.kind = kind;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object arg0, Object arg1) {

        // Kinds 0, 1 and 2 make the same renderTheme call. Kind 6, and any value above 5 or below
        // 0, falls to default.
        switch ((int) this.kind) {
            case 0:
                // The saved flags are ORed with 1 before updateChangedFlags adjusts them for the
                // re-invoked composable. For example, saved flags 0b110 become 0b111.
                ThemeComposables.renderTheme((Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                break;
            case 1:
                ThemeComposables.renderTheme((Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                break;
            case 2:
                ThemeComposables.renderTheme((Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                break;
            case 3:
                ChatComposablesKt.SkeletonPlaceholder((Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                break;
            case 4:
                WalletComposables.LoadingPlaceholder(0, (Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), 1);
                break;
            case 5:
                ChatComposablesKt.Divider((Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1));
                break;
            default:
                DisputeUi.renderSpacerWith(0, 0, (Composer) arg0, RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 0x1), 3);
        }

        return Unit.INSTANCE;
    }
}
