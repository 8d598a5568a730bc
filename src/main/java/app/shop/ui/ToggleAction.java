/*
 * Handles a like press: it does nothing while busy or when the connection check fails; otherwise
 * it flips the like state, reports the new state and count at once through onLikeChange, sets
 * busy, and launches LikeToggler in the scope with the new and old values.
 */
package app.shop.ui;

import app.ui.components.AnalyticsEvent;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class ToggleAction implements Function0 {
    public final ConnectionErrorState connectionState;
    public final boolean liked;
    public final Function1 onIntEvent;
    public final Function1 onAnalyticsEvent;
    public final int likeCount;
    public final Function2 onLikeChange;
    public final CoroutineScope scope;
    public final MutableState busy;
    public final String itemId;

    public ToggleAction(ConnectionErrorState connectionState, boolean liked, Function1 onIntEvent, Function1 onAnalyticsEvent, int likeCount, Function2 onLikeChange, CoroutineScope scope, MutableState busy, String itemId) {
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
        MutableState mutableState = this.busy;
        // checkConnected runs only when not busy, because || stops at the first true operand.
        if (((Boolean) mutableState.getValue()).booleanValue() || !this.connectionState.checkConnected()) {
            return Unit.INSTANCE;
        }
        boolean wasLiked = this.liked;
        boolean nowLiked = !wasLiked;
        // onIntEvent(3) and the Like analytics event fire only on a switch from unliked to liked.
        if (!wasLiked) {
            this.onIntEvent.invoke(3);
            this.onAnalyticsEvent.invoke(AnalyticsEvent.Like);
        }
        // Update the UI optimistically before the request runs.
        this.onLikeChange.invoke(Boolean.valueOf(nowLiked), Integer.valueOf(Math.max(0, this.likeCount + (wasLiked ? -1 : 1))));
        // The reported count is likeCount minus one if liked before, else plus one, floored at 0:
        // liked with 3 gives 2, not liked with 3 gives 4. busy is set before the launch, so later
        // presses are ignored until something clears it.
        mutableState.setValue(Boolean.TRUE);
        BuildersKt.launch(this.scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LikeToggler(nowLiked, this.itemId, this.onLikeChange, wasLiked, this.likeCount, this.busy));
        return Unit.INSTANCE;
    }
}
