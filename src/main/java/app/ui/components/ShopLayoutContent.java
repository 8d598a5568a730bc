/*
 * Restart lambda that calls AppScreensKt.decoratedBox again with the Modifier, Dp, float and Shape
 * captured at construction, plus the captured masks. The Composer arrives as the first argument;
 * the second is only type-checked as Integer.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.unit.Dp;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.AppScreensKt;

public final class ShopLayoutContent implements Function2 {
    public final Modifier modifier;
    /**
     * Holds a Dp, passed second to decoratedBox; arrangement holds a Shape and is passed fourth.
     */
    public final Dp horizontalAlignment;
    public final float spacing;
    public final Shape arrangement;
    public final int changed;
    public final int changedBits;

    public ShopLayoutContent(Modifier modifier, Dp horizontalAlignment, float spacing, Shape arrangement, int changed, int changedBits) {
        this.modifier = modifier;
        this.horizontalAlignment = horizontalAlignment;
        this.spacing = spacing;
        this.arrangement = arrangement;
        this.changed = changed;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Bit 0 is set in the captured mask before it is passed on, so the call runs rather than
        // skips; changedBits goes through unchanged.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Shape arrangement = this.arrangement;
        int changedBits = this.changedBits;
        AppScreensKt.decoratedBox(this.modifier, this.horizontalAlignment, this.spacing, arrangement, composer, updatedChanged, changedBits);
        return Unit.INSTANCE;
    }
}
