package app.shop.ui;

import M2.e_2;
import S.d_2;
import S.q_2;
import app.dispute.ui.AppScreensKt;
import app.dispute.ui.DisputeComposables;
import app.dispute.ui2.AppUtilities;
import z2.z_2;

/**
 * Draws one of several two-string rows, chosen by variant. changed is passed on with its lowest
 * bit set.
 */
public final class NavigationLambda2 implements e_2 {
    public final int variant;
    public final String label;
    public final String title;
    public final int changed;

    /**
     * The parameter order is label, flags, variant, then title. Both ints share a type, so
     * transposing them would still compile.
     */
    public NavigationLambda2(String str, int i, int i2, String str2) {
        this.variant = i2;
        this.label = str;
        this.title = str2;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Variants 0 and 1 both show an info card and 2 shows a title and subtitle. Any other
        // value, negatives included, shows a label-value row.
        switch (this.variant) {
            case 0: {
                q_2 composer = (q_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags = d_2.Z(this.changed | 1);
                DisputeComposables.showInfoCard(this.label, this.title, composer, iUpdateChangedFlags);
                return z_2.a;
            }
            case 1: {
                q_2 composer2 = (q_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags2 = d_2.Z(this.changed | 1);
                DisputeComposables.showInfoCard(this.label, this.title, composer2, iUpdateChangedFlags2);
                return z_2.a;
            }
            case 2: {
                q_2 composer3 = (q_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags3 = d_2.Z(this.changed | 1);
                AppScreensKt.showTitleSubtitle(this.label, this.title, composer3, iUpdateChangedFlags3);
                return z_2.a;
            }
            default: {
                q_2 composer4 = (q_2) obj;
                ((Integer) obj2).intValue();
                int iUpdateChangedFlags4 = d_2.Z(this.changed | 1);
                AppUtilities.LabelValueRow(this.label, this.title, composer4, iUpdateChangedFlags4);
                return z_2.a;
            }
        }
    }
}
