/*
 * Replays a DisputeComposables.LabelWithCountBadge call each time it is invoked with a composer.
 * The call uses the captured text, click handler, modifier, variant, enabled flag, color and
 * content slot.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.DisputeComposables;

public final class ShopTextLambda implements Function2 {

    public final String text;

    public final Function0 onClick;

    public final Modifier modifier;

    public final int variant;

    public final boolean enabled;

    /**
     * Kept as a raw long and handed to LabelWithCountBadge without conversion.
     */
    public final long color;

    public final Function2 content;

    public final int changedFlags;

    public final int defaultFlags;

    public ShopTextLambda(String text, Function0 onClick, Modifier modifier, int variant, boolean enabled, long color, Function2 content, int changedFlags, int defaultFlags) {
        this.text = text;
        this.onClick = onClick;
        this.modifier = modifier;
        this.variant = variant;
        this.enabled = enabled;
        this.color = color;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is forced on before updateChangedFlags, so a stored 8 becomes 9. A changed
        // argument that is not an Integer makes the preceding cast throw.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 composableSlot = this.content;
        int defaults = this.defaultFlags;
        // defaults is passed last and unchanged. The call's result is dropped and Unit is
        // returned.
        DisputeComposables.LabelWithCountBadge(this.text, this.onClick, this.modifier, this.variant, this.enabled, this.color, composableSlot, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
