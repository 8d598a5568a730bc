/*
 * Replays WithdrawalItem for the captured withdrawal, taking the Composer from invoke's first
 * argument and passing on the stored flags word; the second argument is unboxed and otherwise
 * ignored.
 */
package app.shop.ui;

import app.dispute.ui.DisputeComposables;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.Withdrawal;

/**
 * Both modes render DisputeComposables.WithdrawalItem for the withdrawal (the seller wallet's
 * history row is the same row).
 */
public final class WithdrawalRenderAction implements Function2<Object, Object, Object> {
    public final Withdrawal $withdrawal;
    /**
     * Flags word from the call being replayed, reused on every invoke.
     */
    public final int $$changed;
    public final int mode;

    /**
     * Arguments arrive as withdrawal, flags word, mode, and the mode is stored first; none of them
     * is checked here.
     */
    public WithdrawalRenderAction(Withdrawal withdrawal, int changed, int mode) {
        this.mode = mode;
        this.$withdrawal = withdrawal;
        this.$$changed = changed;
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                ((Integer) obj2).intValue();
                Composer composer = (Composer) obj;
                // changed has its low bit set before updateChangedFlags, in both branches.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DisputeComposables.WithdrawalItem(this.$withdrawal, composer, changedFlags);
                break;
            default:
                ((Integer) obj2).intValue();
                Composer composer2 = (Composer) obj;
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                DisputeComposables.WithdrawalItem(this.$withdrawal, composer2, changedFlags2);
                break;
        }
        // Unit is returned after either branch, as Function2 requires an Object result.
        return Unit.INSTANCE;
    }
}
