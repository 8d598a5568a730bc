/*
 * Restart callback that re-runs the ChatScreenKt.ContentBlock composable with the items, the three
 * Function1 callbacks, the modifier and the flags captured at construction. Compose calls invoke
 * with a Composer and an Integer of changed bits, and every kind reaches the same call.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.dispute.ui.ChatScreenKt;
import java.util.ArrayList;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ContentBlock implements Function2 {
    public final int kind;
    public final ArrayList items;
    public final Function1 list;
    public final Function1 mods;
    public final Function1 pending;
    public final Modifier modifier;

    public ContentBlock(ArrayList items, Function1 list, Function1 mods, Function1 pending, Modifier modifier, int flags, int kind) {
        this.kind = kind;
        this.items = items;
        this.list = list;
        this.mods = mods;
        this.pending = pending;
        this.modifier = modifier;
        this.flags = flags;
    }

    /**
     * Changed bits saved from the original call. Invoke ORs in the low bit, which Compose's
     * restart convention uses as the force flag, before passing them through updateChangedFlags.
     */
    public final int flags;

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The changed Integer above is only cast, not read; the recomposition bits come from the
        // stored flags instead.
        switch (kind) {
            case 0: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ArrayList items = this.items;
                Function1 list = this.list;
                Function1 mods = this.mods;
                Function1 pending = this.pending;
                Modifier modifier = this.modifier;
                // Arguments go in the order they were captured, with the composer and the computed
                // bits last.
                ChatScreenKt.ContentBlock(items, list, mods, pending, modifier, composer, changed);
                return Unit.INSTANCE;
            }
            default: {
                int changed = RecomposeScopeImplKt.updateChangedFlags(flags | 1);
                ArrayList items = this.items;
                Function1 list = this.list;
                Function1 mods = this.mods;
                Function1 pending = this.pending;
                Modifier modifier = this.modifier;
                ChatScreenKt.ContentBlock(items, list, mods, pending, modifier, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
