/*
 * Re-invokes LiveUiKt.AuctionResultsSheet with the stored flag, callback, detail and title plus
 * the caller's composer. The variant set in the constructor selects a branch, but both branches
 * make the same call with the low bit of $$changed set, so every variant renders the same way.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.LiveDetail;

public final class LiveDetailPanel implements Function2 {
    public final int variant;
    public final int $$changed;
    public final boolean $confirmClear;
    public final LiveDetail $liveDetail;
    public final Function0 $onClear;
    public final String $title;

    /**
     * Mind the order: n is the changed-flags word and n2, the last parameter, is the variant.
     */
    public LiveDetailPanel(boolean bl, Function0 actionCallback, LiveDetail liveDetail, String string, int n, int n2) {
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
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LiveUiKt.AuctionResultsSheet(this.$confirmClear, this.$onClear, this.$liveDetail, this.$title, composer, n2);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) object;
                ((Integer) object2).intValue();
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                LiveUiKt.AuctionResultsSheet(this.$confirmClear, this.$onClear, this.$liveDetail, this.$title, composer, n2);
                return Unit.INSTANCE;
            }
        }
    }
}
