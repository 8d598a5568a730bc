/*
 * Captures a list, an enabled flag, a modifier and the Compose masks for one
 * TicketListKt.renderTickets call. Both branches of the generic invoke delegate to the typed
 * invoke, which rebuilds the changed mask and passes the stored values on.
 */
package app.booking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.ArrayList;

/**
 * Content lambda hosting [TicketList.renderTickets]; both ids render the same way.
 */
public final class ItemListContent implements Function2 {
    public final int $id;
    public final ArrayList $items;
    public final boolean $enabled;
    public final Modifier $modifier;
    public final int $$changed;
    public final int $$default;

    public ItemListContent(ArrayList items, boolean enabled, Modifier modifier, int changed, int defaults, int id) {
        this.$id = id;
        this.$items = items;
        this.$enabled = enabled;
        this.$modifier = modifier;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        // The id only chooses between two identical branches, so any value, not just 0 or 1, gives
        // the same call.
        switch (this.$id) {

            case 0:
            {
                invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
                return Unit.INSTANCE;
            }
            
            default:
            {
                invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
                return Unit.INSTANCE;
            }
        }
    }
    public void invoke(Composer composer, int flags) {
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The list passed on is the same ArrayList reference that was captured at construction.
        TicketListKt.renderTickets(this.$items, this.$enabled, this.$modifier, composer, updated, this.$$default);
    }
}
