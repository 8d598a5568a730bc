/*
 * Captures ten arguments for AccountScreen.LiveSearchScreen plus the caller's changed bits, and
 * replays the call when invoked as a Function2 with the Composer first and an unused second
 * argument. The screen receives the state and callbacks as they were at construction. The changed
 * bits get their low bit set and pass through updateChangedFlags.
 */
package app.dispute;

import app.api.ValueProvider;
import app.dispute.ui.AccountScreen;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlin.Unit;

public final class DisputeScreenLambda implements Function2 {
    public final String title;
    public final Function1 onBack;
    /**
     * Forwarded as stored, so a later change elsewhere is not seen through this instance.
     */
    public final ValueProvider state;
    /**
     * canSubmit comes before canReview and showHeader; the three booleans are forwarded by
     * position, so reordering any of them would still compile but swap their meaning.
     */
    public final boolean canSubmit;
    public final boolean canReview;
    public final boolean showHeader;
    public final Function0 onAccept;
    public final Function0 onReject;
    public final Function3 onOpenDetail;
    public final Function1 onRefresh;
    public final int changedBits;

    public DisputeScreenLambda(final String title, Function1 onBack, final ValueProvider state, final boolean canSubmit, final boolean canReview, final boolean showHeader, final Function0 onAccept, final Function0 onReject, final Function3 onOpenDetail, final Function1 onRefresh, final int changedBits) {
        this.title = title;
        this.onBack = onBack;
        this.state = state;
        this.canSubmit = canSubmit;
        this.canReview = canReview;
        this.showHeader = showHeader;
        this.onAccept = onAccept;
        this.onReject = onReject;
        this.onOpenDetail = onOpenDetail;
        this.onRefresh = onRefresh;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Composer c = (Composer) o;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        AccountScreen.LiveSearchScreen(title, onBack, state, canSubmit, canReview, showHeader, onAccept, onReject, onOpenDetail, onRefresh, c, $changed);
        return Unit.INSTANCE;
    }
}
