/*
 * Captures every argument of a ComposeComponents.AppButton call and replays it when invoked with a
 * composer. The button can then be run again with the same label, click handler, modifier, style,
 * size, three flags and content slot.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ShopButtonLambda implements Function2 {

    public final String label;

    public final Function0 onClick;

    public final Modifier modifier;

    public final ButtonStyle colors;

    public final ButtonSize shape;

    public final boolean enabled;

    public final boolean selected;

    public final boolean loading;

    public final Function2 content;

    public final int changedFlags;

    /**
     * Passed through unchanged as the last AppButton argument on each call.
     */
    public final int defaultFlags;

    public ShopButtonLambda(String label, Function0 onClick, Modifier modifier, ButtonStyle colors, ButtonSize shape, boolean enabled, boolean selected, boolean loading, Function2 content, int changedFlags, int defaultFlags) {
        this.label = label;
        this.onClick = onClick;
        this.modifier = modifier;
        this.colors = colors;
        this.shape = shape;
        this.enabled = enabled;
        this.selected = selected;
        this.loading = loading;
        this.content = content;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 is set on the stored flags before updateChangedFlags, so a stored 4 becomes 5. The
        // changed argument given to invoke is only checked to be an Integer and is otherwise
        // ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        Function2 composableSlot = this.content;
        int defaults = this.defaultFlags;
        // The AppButton result is not used, and invoke always returns Unit.
        ComposeComponents.AppButton(this.label, this.onClick, this.modifier, this.colors, this.shape, this.enabled, this.selected, this.loading, composableSlot, composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
