package app.shop.ui;

import app.dispute.ui2.DisputeUi;
import app.seller.live.LiveSetupScreens;

public final class IntComposableDelegate implements M2.e_2 {
    public final int variant;
    public final int value;
    public final int changed;

    /**
     * The constructor order is value, changed, variant. This differs from the field order.
     */
    public IntComposableDelegate(int i, int i2, int i3) {
        this.variant = i3;
        this.value = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        S.q_2 composer = (S.q_2) obj;
        ((Number) obj2).intValue();
        // 0 draws LoadingPlaceholder, 1 skeleton rows, and any other value NumberLabel, all with
        // the same int.
        switch (this.variant) {
            case 0:
                WalletComposables.LoadingPlaceholder(this.value, composer, S.d_2.Z(this.changed | 1));
                return z2.z_2.a;
            case 1:
                DisputeUi.renderSkeletonRows(this.value, composer, S.d_2.Z(this.changed | 1));
                return z2.z_2.a;
            default:
                LiveSetupScreens.NumberLabel(this.value, composer, S.d_2.Z(this.changed | 1));
                return z2.z_2.a;
        }
    }
}
