/*
 * Replays a ChatScreenKt.ToggleScreen call with four captured booleans and a composable content
 * lambda whenever it is invoked with a composer.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatScreenKt;

public final class ToggleScreenLambda implements Function2 {

    public final boolean expanded;

    public final boolean enabled;

    public final boolean visible;

    public final boolean readOnly;

    public final ComposableLambdaImpl model;

    public final int changedFlags;

    public ToggleScreenLambda(boolean expanded, boolean enabled, boolean visible, boolean readOnly, ComposableLambdaImpl model, int changedFlags) {
        this.expanded = expanded;
        this.enabled = enabled;
        this.visible = visible;
        this.readOnly = readOnly;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // The stored flags get bit 0 set before updateChangedFlags, so 0 becomes 1. The changed
        // argument only has to be an Integer.
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        ComposableLambdaImpl composableLambda = this.model;
        // The booleans go in the order expanded, enabled, visible, readOnly, the same as the
        // constructor. Swapping two of them still compiles but changes what ToggleScreen receives.
        ChatScreenKt.ToggleScreen(this.expanded, this.enabled, this.visible, this.readOnly, composableLambda, composer, changed);
        return Unit.INSTANCE;
    }
}
