/*
 * Click handler that starts an AddCardCoroutine at most once. It always clears errorState, and
 * when neither auctionId nor productId is set and isStartedState is false, it turns on loading,
 * marks the start and launches the coroutine in coroutineScope, passing it sellerId, sessionId,
 * the repository and seven states.
 */
package app.shop.ui;

import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import seller.SellerScreensKt;
import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StartAuctionAction implements Function0 {
    /**
     * auctionId and productId only act as guards here; a non-null value in either blocks the
     * launch, and neither is passed on.
     */
    public final String auctionId;
    public final CoroutineScope coroutineScope;
    public final MutableState endTimeState;
    public final MutableState errorState;
    public final MutableState isLoadingState;
    public final MutableState isStartedState;
    public final MutableState priceState;
    public final String productId;
    public final AsyncStateHolder repository;
    public final String sellerId;
    public final String sessionId;
    public final MutableState startTimeState;
    public final MutableState statusState;

    public StartAuctionAction(MutableState isLoadingState, MutableState errorState, MutableState isStartedState, MutableState startTimeState, MutableState endTimeState, MutableState priceState, MutableState statusState, AsyncStateHolder repository, CoroutineScope coroutineScope, String auctionId, String productId, String sellerId, String sessionId) {
        this.auctionId = auctionId;
        this.productId = productId;
        this.coroutineScope = coroutineScope;
        this.isLoadingState = isLoadingState;
        this.errorState = errorState;
        this.isStartedState = isStartedState;
        this.sellerId = sellerId;
        this.sessionId = sessionId;
        this.repository = repository;
        this.startTimeState = startTimeState;
        this.endTimeState = endTimeState;
        this.priceState = priceState;
        this.statusState = statusState;
    }

    @Override
    public final Object invoke() {
        List list = SellerScreensKt.getFaqItems();
        Boolean bool = Boolean.TRUE;
        // The error is cleared on every click; loading is set only when a launch follows, which
        // needs both auctionId and productId null. A null isStartedState value throws on unboxing.
        this.errorState.setValue(null);
        // The launch happens at most once, guarded by isStartedState
        if (this.auctionId == null && this.productId == null && !((Boolean) this.isStartedState.getValue()).booleanValue()) {
            // Both flags are set on the calling thread before launch, so a second click that
            // arrives while the coroutine is pending already sees isStartedState true.
            this.isLoadingState.setValue(bool);
            this.isStartedState.setValue(bool);
            // EmptyCoroutineContext adds nothing, so the coroutine runs in coroutineScope's own
            // context, and CoroutineStart.DEFAULT schedules it right away; launch returns without
            // waiting.
            BuildersKt.launch(this.coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AddCardCoroutine(this.sellerId, this.sessionId, this.repository, this.startTimeState, this.endTimeState, this.priceState, this.isLoadingState, this.statusState, this.errorState, this.isStartedState));
        }
        return Unit.INSTANCE;
    }
}
