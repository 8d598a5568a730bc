package app.shop.ui;

import app.dispute.ui.DisputeComposables;
import app.seller2.WalletScreensKt;
import shop.besarfeh.core.network.model.Withdrawal;

/**
 * Mode 0 renders DisputeComposables.WithdrawalItem. Any other mode renders
 * WalletScreensKt.WithdrawalItem for the same withdrawal.
 */
public final class WithdrawalRenderAction implements M2.e_2 {
    public final Withdrawal $withdrawal;
    public final int $$changed;
    public final int mode;

    /**
     * changed is taken before mode, the reverse of the field order.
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
                S.q_2 composer = (S.q_2) obj;
                // changed has its low bit set before S.d_2.Z, in both branches.
                int changedFlags = S.d_2.Z(this.$$changed | 1);
                DisputeComposables.WithdrawalItem(this.$withdrawal, composer, changedFlags);
                break;
            default:
                ((Integer) obj2).intValue();
                S.q_2 composer2 = (S.q_2) obj;
                int changedFlags2 = S.d_2.Z(this.$$changed | 1);
                WalletScreensKt.WithdrawalItem(this.$withdrawal, composer2, changedFlags2);
                break;
        }
        return z2.z_2.a;
    }
}
