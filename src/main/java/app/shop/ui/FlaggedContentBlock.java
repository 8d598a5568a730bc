/*
 * Restart callback for ChatComposablesKt.showIdentityDialog. It holds the boolean, Function0,
 * NavHostController and List from the first call, and when Compose invokes it with a Composer it
 * calls the same composable again with those values. Each kind takes the same path.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import app.dispute.ui.ChatComposablesKt;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FlaggedContentBlock implements Function2 {
    public final int kind;
    public final boolean flag;
    public final Function0 cb;
    public final NavHostController navController;
    public final List list;
    /**
     * Changed bits from the original call. Invoke sets the low bit so that updateChangedFlags
     * marks the rerun as forced.
     */
    public final int bits;

    public FlaggedContentBlock(boolean flag, Function0 cb, NavHostController nc, List list, int bits, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.cb = cb;
        this.navController = nc;
        this.list = list;
        this.bits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming Integer is cast only to check its type; the stored bits, not this
                // argument, drive recomposition.
                int changed = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                NavHostController navController = this.navController;
                List list = this.list;
                // Argument order matches the constructor's, with flag and cb first.
                ChatComposablesKt.showIdentityDialog(flag, cb, navController, list, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changed = RecomposeScopeImplKt.updateChangedFlags(bits | 1);
                NavHostController navController = this.navController;
                List list = this.list;
                ChatComposablesKt.showIdentityDialog(flag, cb, navController, list, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
