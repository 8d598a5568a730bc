/*
 * Suspend block that raises a stored bid amount to at least the lot's minimum next bid.
 * invokeSuspend finishes without suspending. When lot is null it does nothing. Otherwise it writes
 * the larger of the current value and minNextBidIrr into minBid, and uses the minimum when the
 * state holds null.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.AuctionLot;

public final class AuctionLotMinBidUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

    public final AuctionLot lot;

    public final MutableState minBid;

    public AuctionLotMinBidUpdate(AuctionLot auctionLot, MutableState minBidState, Continuation continuation) {
        super(2, continuation);
        this.lot = auctionLot;
        this.minBid = minBidState;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        MutableState minBidState = this.minBid;
        return new AuctionLotMinBidUpdate(lot, minBidState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        AuctionLotMinBidUpdate create = (AuctionLotMinBidUpdate) create((CoroutineScope) p1, (Continuation) p2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's result is dropped and Unit is returned, because the body finishes
        // without suspending.
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure($result);
        AuctionLot auctionLot = this.lot;
        if (auctionLot != null) {
            Long value = (Long) this.minBid.getValue();
            long minNext = auctionLot.getMinNextBidIrr();
            // Never lower the current bid below the lot's minimum next bid
            long next = (value == null || value.longValue() < minNext) ? minNext : value.longValue();
            MutableState minBidState = this.minBid;
            Long boxed = new Long(next);
            minBidState.setValue(boxed);
        }
        return Unit.INSTANCE;
    }
}
