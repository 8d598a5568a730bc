/*
 * Replays one of two composables as a Function2 with the Composer first and an unused second
 * argument: kind 0 calls ChatComposablesKt.ResolutionSheet, and every other kind calls
 * TopupScreensKt.amountSlot. Both receive the captured id, the content cast for that branch, and
 * the stored changed bits with the low bit set, passed through updateChangedFlags.
 */
package app.dispute;

import app.shop.ui.TopupScreensKt;
import app.dispute.ui.ChatComposablesKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import kotlin.Function;
import androidx.compose.runtime.internal.ComposableLambda;

public final class ShipmentLambda implements Function2 {
    public final int kind;
    public final long id;
    public final Function content;
    public final int changedBits;

    /**
     * The type of content depends on kind. Kind 0 needs an Function1 and any other kind an ComposableLambda, or
     * the cast throws.
     */
    public ShipmentLambda(long id, Function content, int changedBits, int kind) {
        this.kind = kind;
        this.id = id;
        this.content = content;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        int kind = this.kind;
        Composer c = (Composer) o;
        switch (kind) {
            case 0: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                ChatComposablesKt.ResolutionSheet(id, (Function1) this.content, c, $changed);
                return Unit.INSTANCE;
            }
            default: {
                int $changed = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Casts content to Function2, so for a nonzero kind it must implement Function2 or
                // this line throws ClassCastException.
                TopupScreensKt.amountSlot(id, (Function2) this.content, c, $changed);
                return Unit.INSTANCE;
            }
        }
    }
}
