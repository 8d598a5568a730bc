/*
 * Captures the modifier, title, subtitle, nested content, selection flag and style lambda for one
 * DisputeUi.renderActionCard call, together with the changed and defaults masks. The generic
 * invoke casts and unboxes its arguments and calls the typed invoke. The typed invoke rebuilds the
 * changed mask and forwards everything in constructor order.
 */
package app.booking;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function3;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.dispute.ui2.DisputeUi;

/**
 * Content lambda hosting [DisputeUi.renderActionCard].
 */
public final class TitledContent implements Function2 {
    public final Modifier $modifier;
    public final String $title;
    public final String $subtitle;
    public final Function2 $content;
    public final boolean $selected;
    public final Function3 $style;
    public final int $$changed;
    public final int $$default;

    public TitledContent(
        Modifier modifier, String title, String subtitle, Function2 content, boolean selected,
        Function3 style, int changed, int defaults
    ) {
        this.$modifier = modifier;
        this.$title = title;
        this.$subtitle = subtitle;
        this.$content = content;
        this.$selected = selected;
        this.$style = style;
        this.$$changed = changed;
        this.$$default = defaults;
    }
    
    public Object invoke(Object composerArg, Object flagsArg) {
        // A non-Composer or non-Integer argument throws ClassCastException, and null flags throw
        // NullPointerException.
        invoke((Composer)composerArg, ((Integer)flagsArg).intValue());
        return Unit.INSTANCE;
    }
    public void invoke(Composer composer, int flags) {
        int updated = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // The nested content and style lambdas are passed on as stored; this class never invokes
        // them itself.
        DisputeUi.renderActionCard(this.$modifier, this.$title, this.$subtitle, this.$content, this.$selected, this.$style, composer, updated, this.$$default);
    }
}
