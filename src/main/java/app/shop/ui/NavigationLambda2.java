/*
 * Recomposition callback that redraws one of three two-string composables, chosen by the variant
 * fixed at construction. Variants 0 and 1 both call DisputeComposables.showInfoCard, variant 2
 * calls StoreScreensKt.showTitleSubtitle, and any other value calls AppUtilities.LabelValueRow.
 * Each branch casts the first argument to the Composer, ignores the Integer, and passes the stored
 * label and title with recomputed change flags.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.dispute.ui.DisputeComposables;
import app.dispute.ui2.AppUtilities;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NavigationLambda2 implements Function2 {
    public final int variant;
    public final String label;
    public final String title;
    public final int changed;

    /**
     * Parameters arrive as label, changed flags, variant, title, which is not the field order. If
     * a caller swaps the two ints, the wrong branch is picked.
     */
    public NavigationLambda2(String str, int i, int i2, String str2) {
        this.variant = i2;
        this.label = str;
        this.title = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // OR-ing 1 sets the force bit, so stored flags 0 become 1 before
                // updateChangedFlags adjusts them for this restart.
                int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DisputeComposables.showInfoCard(this.label, this.title, composer, iUpdateChangedFlags);
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                DisputeComposables.showInfoCard(this.label, this.title, composer2, iUpdateChangedFlags2);
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer3 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                StoreScreensKt.showTitleSubtitle(this.label, this.title, composer3, iUpdateChangedFlags3);
                return Unit.INSTANCE;
            }
            default: {
                Composer composer4 = (Composer) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                // The trailing 4 sets bit 2 of the defaults mask, so LabelValueRow's third
                // parameter takes its default value and the null passed there is not used.
                AppUtilities.LabelValueRow(this.label, this.title, null, composer4, iUpdateChangedFlags4, 4);
                return Unit.INSTANCE;
            }
        }
    }
}
