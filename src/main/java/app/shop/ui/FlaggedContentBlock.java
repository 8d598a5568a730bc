package app.shop.ui;

import app.dispute.ui.ChatComposablesKt;
import java.util.List;

/**
 * Deferred call that re-invokes ChatComposablesKt.showIdentityDialog with the captured flag,
 * callback, nav controller and list. Every kind makes the same call.
 */
public final class FlaggedContentBlock implements M2.e_2 {
    public final int kind;
    public final boolean flag;
    public final M2.a_2 cb;
    public final E1.J_2 navController;
    public final List list;
    public final int bits;

    public FlaggedContentBlock(boolean flag, M2.a_2 cb, E1.J_2 nc, List list, int bits, int kind) {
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
                S.q_2 composer = (S.q_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = S.d_2.Z(bits | 1);
                E1.J_2 navController = this.navController;
                List list = this.list;
                ChatComposablesKt.showIdentityDialog(flag, cb, navController, list, composer, changed);
                return z2.z_2.a;
            }
            default: {
                S.q_2 composer = (S.q_2) composerArg;
                ((Integer) changedArg).getClass();
                int changed = S.d_2.Z(bits | 1);
                E1.J_2 navController = this.navController;
                List list = this.list;
                ChatComposablesKt.showIdentityDialog(flag, cb, navController, list, composer, changed);
                return z2.z_2.a;
            }
        }
    }
}
