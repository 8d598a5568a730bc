package app.dispute;

import app.api.ValueProvider;
import app.dispute.ui.AccountScreen;

/**
 * Captures every argument of LiveSearchScreen so invoke can repeat the call with the same values
 * in the same order.
 */
public final class DisputeScreenLambda implements M2.e_2 {
    public final String title;
    public final M2.c_2 onBack;
    public final ValueProvider state;
    public final boolean canSubmit;
    public final boolean canReview;
    public final boolean showHeader;
    public final M2.a_2 onAccept;
    public final M2.a_2 onReject;
    public final M2.f_2 onOpenDetail;
    public final M2.c_2 onRefresh;
    public final int changedBits;

    public DisputeScreenLambda(final String title, M2.c_2 onBack, final ValueProvider state, final boolean canSubmit, final boolean canReview, final boolean showHeader, final M2.a_2 onAccept, final M2.a_2 onReject, final M2.f_2 onOpenDetail, final M2.c_2 onRefresh, final int changedBits) {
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
        S.q_2 c = (S.q_2) o;
        // Sets the low bit before passing the flags on, so changedBits 4 becomes 5. The second
        // invoke argument is never read.
        int $changed = S.d_2.Z(this.changedBits | 1);
        AccountScreen.LiveSearchScreen(title, onBack, state, canSubmit, canReview, showHeader, onAccept, onReject, onOpenDetail, onRefresh, c, $changed);
        return z2.z_2.a;
    }
}
