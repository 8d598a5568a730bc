/*
 * Restart callback that re-runs ChatComposablesKt.renderLoginGate with the captured
 * ConnectionErrorState and NavHostController under the Composer that Compose passes in. The
 * Integer argument is unboxed but not used, and each kind makes the same call.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentSlotBlock implements Function2 {
    public final int kind;
    public final ConnectionErrorState content;
    public final NavHostController scope;
    /**
     * Saved changed bits. Invoke sets the low bit before updateChangedFlags so that the rerun is
     * forced.
     */
    public final int bits;

    public ContentSlotBlock(ConnectionErrorState r, NavHostController s, int bits, int kind) {
        this.kind = kind;
        this.content = r;
        this.scope = s;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                // content and scope are passed unchanged, in the constructor's order.
                ChatComposablesKt.renderLoginGate(content, scope, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                ChatComposablesKt.renderLoginGate(content, scope, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
