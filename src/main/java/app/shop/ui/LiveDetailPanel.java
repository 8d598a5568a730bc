package app.shop.ui;

import shop.besarfeh.core.network.model.LiveDetail;

/**
 * Renders LiveUiKt.AuctionResultsSheet. Both variants make the same call, so the variant has no
 * visible effect.
 */
public final class LiveDetailPanel implements M2.e_2 {
    public final int variant;
    public final int $$changed;
    public final boolean $confirmClear;
    public final LiveDetail $liveDetail;
    public final M2.a_2 $onClear;
    public final String $title;

    /**
     * The last int becomes variant and the one before it becomes $$changed.
     */
    public LiveDetailPanel(boolean bl, M2.a_2 actionCallback, LiveDetail liveDetail, String string, int n, int n2) {
        this.variant = n2;
        this.$confirmClear = bl;
        this.$onClear = actionCallback;
        this.$liveDetail = liveDetail;
        this.$title = string;
        this.$$changed = n;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                S.q_2 composer = (S.q_2) object;
                ((Integer) object2).intValue();
                // The low bit of $$changed is always set before the call.
                int n2 = S.d_2.Z(this.$$changed | 1);
                LiveUiKt.AuctionResultsSheet(this.$confirmClear, this.$onClear, this.$liveDetail, this.$title, composer, n2);
                return z2.z_2.a;
            }
            default: {
                S.q_2 composer = (S.q_2) object;
                ((Integer) object2).intValue();
                int n2 = S.d_2.Z(this.$$changed | 1);
                LiveUiKt.AuctionResultsSheet(this.$confirmClear, this.$onClear, this.$liveDetail, this.$title, composer, n2);
                return z2.z_2.a;
            }
        }
    }
}
