/*
 * Wraps one of six composables as a two-argument lambda that Compose can re-run. The constructor
 * captures the arguments and a kind, and invoke passes them, together with the Composer it
 * receives, to the composable that kind selects. Kinds 0 to 4 each name one call, and every other
 * kind goes to renderLabel. Two constructors fix kind at 0 or 1, and the five-argument one takes
 * it from the caller.
 */
package app.ui.components;

import androidx.compose.ui.Modifier;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import app.dispute.ui2.DisputeUi;
import app.shop.ui.WalletComposables;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * All fields are final, so each re-run passes the same captured values.
 */
public final class ActionLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final String label;
    public final int count;
    public final int changedFlags;

    /**
     * Generic constructor with kind last. Any value outside 0 to 4 lands in the default branch.
     */
    public ActionLambda(String label, Modifier modifier, int count, int changedFlags,
            int kind) {
        this.kind = kind;
        this.label = label;
        this.modifier = modifier;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    public ActionLambda(int count, Modifier modifier, String label, int changedFlags) {
        this.kind = 1;
        this.count = count;
        this.modifier = modifier;
        this.label = label;
        this.changedFlags = changedFlags;
    }

    public ActionLambda(Modifier modifier, String label, int count, int changedFlags) {
        this.kind = 0;
        this.modifier = modifier;
        this.label = label;
        this.count = count;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object p0, Object p1) {
        int kind = this.kind;
        // p0 must be the Composer. The Integer cast on p1 only checks its type, because its value
        // is never read; a null or non-Integer p1 throws.
        Composer composer = (Composer) p0;
        ((Integer) p1).getClass();
        switch (kind) {
            case 0:
                // For kinds 0, 2, 3 and 4, count gets bit 0 set and goes through
                // updateChangedFlags as the change mask. changedFlags is passed unchanged as the
                // last argument.
                ComposeComponents.liveIndicator(modifier, label,
                        composer, RecomposeScopeImplKt.updateChangedFlags(count | 1), changedFlags);
                return Unit.INSTANCE;
            case 1:
                // Kind 1 and the default branch swap those roles: count is a real argument, and
                // changedFlags with bit 0 set becomes the mask. Kind 1 also passes 0 as the final
                // argument.
                ComposeComponents.segmentBars(count, modifier, label,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1), 0);
                return Unit.INSTANCE;
            case 2:
                WalletComposables.InfoText(label, modifier,
                        composer, RecomposeScopeImplKt.updateChangedFlags(count | 1), changedFlags);
                return Unit.INSTANCE;
            case 3:
                WalletComposables.CaptionText(label, modifier,
                        composer, RecomposeScopeImplKt.updateChangedFlags(count | 1), changedFlags);
                return Unit.INSTANCE;
            case 4:
                DisputeUi.renderFootnote(label, modifier,
                        composer, RecomposeScopeImplKt.updateChangedFlags(count | 1), changedFlags);
                return Unit.INSTANCE;
            default:
                DisputeUi.renderLabel(count, modifier, label,
                        composer, RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
