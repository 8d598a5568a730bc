package app.shop.ui;

import app.ui.components.AnalyticsEvent;

/**
 * Like-toggle click handler. It ignores taps while busy or offline, updates the UI first, then
 * launches the request.
 */
public final class ToggleAction implements M2.a_2 {
    public final ConnectionErrorState connectionState;
    public final boolean liked;
    public final M2.c_2 onIntEvent;
    public final M2.c_2 onAnalyticsEvent;
    public final int likeCount;
    public final M2.e_2 onLikeChange;
    public final c3.c_2 scope;
    public final S.Z_2 busy;
    public final String itemId;

    public ToggleAction(ConnectionErrorState connectionState, boolean liked, M2.c_2 onIntEvent, M2.c_2 onAnalyticsEvent, int likeCount, M2.e_2 onLikeChange, c3.c_2 scope, S.Z_2 busy, String itemId) {
        this.connectionState = connectionState;
        this.liked = liked;
        this.onIntEvent = onIntEvent;
        this.onAnalyticsEvent = onAnalyticsEvent;
        this.likeCount = likeCount;
        this.onLikeChange = onLikeChange;
        this.scope = scope;
        this.busy = busy;
        this.itemId = itemId;
    }

    @Override
    public Object invoke() {
        S.Z_2 mutableState = this.busy;
        // busy is set true before launch, so a second tap returns here at once. The connection is
        // checked only when not busy.
        if (((Boolean) mutableState.getValue()).booleanValue() || !this.connectionState.checkConnected()) {
            return z2.z_2.a;
        }
        // The new count is likeCount plus or minus 1, floored at 0: unliking at 0 stays 0, liking
        // at 4 gives 5.
        boolean wasLiked = this.liked;
        boolean nowLiked = !wasLiked;
        // Events fire only when liking, never when unliking.
        if (!wasLiked) {
            this.onIntEvent.invoke(3);
            this.onAnalyticsEvent.invoke(AnalyticsEvent.Like);
        }
        // Update the UI optimistically before the request runs.
        this.onLikeChange.invoke(Boolean.valueOf(nowLiked), Integer.valueOf(Math.max(0, this.likeCount + (wasLiked ? -1 : 1))));
        mutableState.setValue(Boolean.TRUE);
        // LikeToggler gets both the new state and the old state and count, plus busy.
        X2.z_2.w(this.scope, null, null, new LikeToggler(nowLiked, this.itemId, this.onLikeChange, wasLiked, this.likeCount, this.busy, null), 3);
        return z2.z_2.a;
    }
}
