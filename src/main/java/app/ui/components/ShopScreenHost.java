/*
 * Replays a ChatScreenKt.SwitchRow call with the captured enabled flag, one-argument state
 * function, label, modifier, checked flag and default mask whenever it is invoked with a composer.
 */
package app.ui.components;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatScreenKt;

public final class ShopScreenHost implements Function2 {
    public final boolean enabled;

    public final Function1 state;

    public final String label;

    public final Modifier modifier;

    public final boolean checked;

    public final int changedFlags;

    public final int defaultFlags;

    public ShopScreenHost(boolean enabled, Function1 state, String label, Modifier modifier, boolean checked, int changedFlags, int defaultFlags) {
        this.enabled = enabled;
        this.state = state;
        this.label = label;
        this.modifier = modifier;
        this.checked = checked;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the stored flags is forced on before updateChangedFlags, so a stored 0 becomes
        // 1. The invoke argument only has to be an Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        boolean checked = this.checked;
        int defaults = this.defaultFlags;
        // defaultFlags goes through unchanged as the final argument.
        ChatScreenKt.SwitchRow(this.enabled, this.state, this.label, this.modifier, checked, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
