/*
 * Redraws a status card by handing the stored style, colors, enabled flag, click handler and
 * modifier to ChatComposablesKt.renderStatusCard, ignoring the changedFlags it receives.
 */
package app.shop.ui;

import androidx.compose.ui.Modifier;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class LiveSectionContent implements Function2 {
    /**
     * Both colors are kept as raw long values and passed through unchanged.
     */
    public final long backgroundColor;
    public final boolean enabled;
    /**
     * flags is the changed-flag value captured when this object was built; it, not the
     * changedFlags argument, decides what renderStatusCard is told.
     */
    public final int flags;
    public final long contentColor;
    public final Function0 onClick;
    public final Modifier modifier;
    public final BidStatus style;

    /**
     * The renderStatusCard call keeps this parameter order, with composer inserted just before the
     * flags.
     */
    public LiveSectionContent(BidStatus style, long backgroundColor, long contentColor, boolean enabled, Function0 onClick, Modifier modifier, int flags) {
        this.style = style;
        this.backgroundColor = backgroundColor;
        this.contentColor = contentColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changedFlags) {
        ((Number) changedFlags).intValue();
        BidStatus statusStyle = this.style;
        long backgroundColor = this.backgroundColor;
        long contentColor = this.contentColor;
        boolean enabled = this.enabled;
        Function0 onClick = this.onClick;
        Modifier modifier = this.modifier;
        // The lowest bit of flags is always set before updateChangedFlags, so flags 4 becomes 5 and flags 5
        // stays 5.
        ChatComposablesKt.renderStatusCard(statusStyle, backgroundColor, contentColor, enabled, onClick, modifier, (androidx.compose.runtime.Composer) composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
        return Unit.INSTANCE;
    }
}
