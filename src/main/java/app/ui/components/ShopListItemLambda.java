/*
 * Holds the arguments of a ChatScreenKt.ListItemRow call and issues that call with a given
 * composer, rebuilding the changed value from the stored flags each time.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatScreenKt;

public final class ShopListItemLambda implements Function2 {

    public final int index;

    public final String title;

    public final Function1 state;

    public final Modifier modifier;

    public final boolean enabled;

    public final boolean selected;

    public final boolean checked;

    public final int changedFlags;

    public ShopListItemLambda(int index, String title, Function1 state, Modifier modifier, boolean enabled, boolean selected, boolean checked, int changedFlags) {
        this.index = index;
        this.title = title;
        this.state = state;
        this.modifier = modifier;
        this.enabled = enabled;
        this.selected = selected;
        this.checked = checked;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The incoming changed value must be an Integer or the cast throws. Only the stored
        // changedFlags reach ListItemRow, with bit 0 forced on, so a stored 2 becomes 3 before
        // updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean selected = this.selected;
        boolean checked = this.checked;
        // Arguments keep their constructor order, and state is passed on as the same one-argument
        // function.
        ChatScreenKt.ListItemRow(this.index, this.title, this.state, this.modifier, this.enabled, selected, checked, composer, changed);
        return Unit.INSTANCE;
    }
}
