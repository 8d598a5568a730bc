/*
 * Restart callback that re-invokes renderSpacer with its four stored ints and the Composer it is
 * given.
 */
package app.dispute;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that calls ShimmerList (DisputeUi.renderSpacer) again with the four values stored at creation.
 */
public final class ComposeWithParams implements Function2 {
    /**
     * This value is passed as the first argument of renderSpacer, not as the changed flags, which
     * come from mask.
     */
    public final int flags;
    public final int scale;
    public final int mask;
    public final int modifier;
    public ComposeWithParams(int flags, int scale, int mask, int modifier) {
        this.flags = flags;
        this.scale = scale;
        this.mask = mask;
        this.modifier = modifier;
    }
    @Override
    public Object invoke(Object composerObject, Object changedObject) {
        Composer composer = (Composer)composerObject;
        ((Integer)changedObject).intValue();
        // mask gets bit 0 set and then goes through updateChangedFlags; for example, mask 4
        // becomes 5 first.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.mask | 1);
        int modifierValue = this.modifier;
        // modifier is passed last, after the composer and the updated flags, in the position
        // renderSpacer takes it.
        app.dispute.ui2.DisputeUi.renderSpacer(this.flags, this.scale, composer, updatedFlags, modifierValue);
        return Unit.INSTANCE;
    }
}
