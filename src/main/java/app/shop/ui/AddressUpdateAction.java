/*
 * Recomposition callback that redraws one amount row. invoke casts its first argument to the
 * Composer, ignores the Integer, and passes the label, amount, caption and modifier captured at
 * construction to DisputeComposables.showAmountRow.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.dispute.ui.DisputeComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AddressUpdateAction implements Function2 {
    public final String label;
    public final long amount;
    public final String caption;
    public final Modifier callback;
    public final int flags;

    public AddressUpdateAction(String str, long j, String str2, Modifier modifier, int i) {
        this.label = str;
        this.amount = j;
        this.caption = str2;
        this.callback = modifier;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Setting bit 0, the force bit Compose uses for restarted groups, comes before
        // updateChangedFlags; for example, stored flags 6 become 7.
        int iUpdateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        DisputeComposables.showAmountRow(this.label, this.amount, this.caption, this.callback, composer, iUpdateChangedFlags);
        return Unit.INSTANCE;
    }
}
