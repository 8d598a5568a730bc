package app.shop.ui;

import app.dispute.ui2.AppUtilities;
import shop.besarfeh.core.network.model.AuctionLot;

/**
 * Coroutine body that lifts the minimum-bid state to at least the lot's minNextBidIrr. A null lot
 * leaves the state untouched.
 */
public final class AuctionLotMinBidUpdate extends F2.j_2 implements M2.e_2 {

    public final AuctionLot lot;

    public final S.Z_2 minBid;

    public AuctionLotMinBidUpdate(AuctionLot auctionLot, S.Z_2 minBidState, D2.d_2 continuation) {
        super(2, continuation);
        this.lot = auctionLot;
        this.minBid = minBidState;
    }

    @Override
    public final D2.d_2 create(Object value, D2.d_2 completion) {
        S.Z_2 minBidState = this.minBid;
        return new AuctionLotMinBidUpdate(lot, minBidState, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // Each call builds a fresh instance through create and runs it once with Unit. The body
        // never suspends.
        AuctionLotMinBidUpdate create = (AuctionLotMinBidUpdate) create((X2.x_2) p1, (D2.d_2) p2);
        z2.z_2 unit = z2.z_2.a;
        create.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        E2.a_2 suspended = E2.a_2.COROUTINE_SUSPENDED;
        AppUtilities.throwIfFailure($result);
        AuctionLot auctionLot = this.lot;
        if (auctionLot != null) {
            Long value = (Long) this.minBid.getValue();
            // With minNextBidIrr 5000, a stored null or 3000 becomes 5000, while a stored 7000
            // stays 7000.
            long minNext = auctionLot.minNextBidIrr;
            // Never lower the current bid below the lot's minimum next bid
            long next = (value == null || value.longValue() < minNext) ? minNext : value.longValue();
            S.Z_2 minBidState = this.minBid;
            Long boxed = new Long(next);
            minBidState.setValue(boxed);
        }
        return z2.z_2.a;
    }
}
