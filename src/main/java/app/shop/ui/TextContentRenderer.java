/*
 * Recomposition callback that redraws showOptionalText with the label, weight, modifier, shape and
 * content description it captured. It reuses its stored changed flags with bit 0 set and passes
 * mask unchanged as the last argument.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;
import app.dispute.ui.DisputeComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextContentRenderer implements Function2 {
    public final String label;

    public final float weight;

    public final Modifier modifier;

    public final Shape style;

    public final String contentDescription;

    public final int changed;

    /**
     * Passed without change as the final int argument; invoke names its local copy changed.
     */
    public final int mask;

    public TextContentRenderer(String text, float weight, Modifier modifier, Shape style, String contentDescription, int changed, int mask) {
        this.label = text;
        this.weight = weight;
        this.modifier = modifier;
        this.style = style;
        this.contentDescription = contentDescription;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1) {
        Composer $composer = (Composer) arg0;
        ((Integer) arg1).getClass();
        // The incoming flags are null-checked and dropped, and the stored word gains bit 0, e.g. 0
        // becomes 1.
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        String contentDescription = this.contentDescription;
        int changed = this.mask;
        DisputeComposables.showOptionalText(this.label, this.weight, this.modifier, this.style, contentDescription, $composer, $changed, changed);
        return Unit.INSTANCE;
    }
}
