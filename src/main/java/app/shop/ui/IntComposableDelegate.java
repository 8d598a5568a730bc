/*
 * Delegate shaped like a Compose restart lambda that holds one int and a changed value. Its
 * variant routes invoke to one of three composables, each of which gets the stored int, the
 * Composer from invoke and the changed value with bit 0 set.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispute.ui2.DisputeUi;
import app.seller.live.LiveSetupScreens;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class IntComposableDelegate implements Function2 {
    public final int variant;
    public final int value;
    public final int changed;

    /**
     * Parameters arrive as value, changed, variant, but the fields are assigned with variant
     * first.
     */
    public IntComposableDelegate(int i, int i2, int i3) {
        this.variant = i3;
        this.value = i;
        this.changed = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // 0 calls WalletComposables.LoadingPlaceholder, which also takes a trailing 0. 1 calls
        // DisputeUi.renderSkeletonRows. Any other value calls LiveSetupScreens.StepNumber.
        switch (this.variant) {
            case 0:
                WalletComposables.LoadingPlaceholder(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
                return Unit.INSTANCE;
            case 1:
                DisputeUi.renderSkeletonRows(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
            default:
                LiveSetupScreens.StepNumber(this.value, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
                return Unit.INSTANCE;
        }
    }
}
