/*
 * Composable callback that re-issues one of two calls with the captured enabled flag and model.
 * Mode 0 calls AppTheme.ShopTheme, and any other mode calls PanelScreensKt.CenteredPane.
 */
package app.ui.components;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.PanelScreensKt;

public final class ModeDispatchLambda implements Function2 {

    public final int mode;

    public final boolean enabled;

    public final Function2 model;

    public final int changedFlags;

    public ModeDispatchLambda(boolean enabled, Function2 model, int changedFlags, int mode) {
        this.mode = mode;
        this.enabled = enabled;
        this.model = model;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        int mode = this.mode;
        // The changed argument is only cast to Integer, which throws if it is null or of another
        // type. The value passed on is built from the stored changedFlags instead.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        switch (mode) {
            case 0:
                // Bit 0 of changedFlags is always set.
                AppTheme.INSTANCE.ShopTheme(this.enabled, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 1:
                // Mode 1 and every other nonzero mode share this call. Only ShopTheme also
                // receives a trailing 0.
                PanelScreensKt.CenteredPane(this.enabled, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                PanelScreensKt.CenteredPane(this.enabled, this.model, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
