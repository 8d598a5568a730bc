package app.shop.ui;

import app.dispute.ui.ChatComposablesKt;
import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.RoomSnapshot;

public final class AuctionLeadingBadge implements M2.e_2 {

    public final boolean isLeading;

    public final RoomSnapshot room;

    public final long lotId;

    public final AuctionLot lot;

    public final ConnectionErrorState session;

    public final c3.c_2 scope;

    public final M2.c_2 onBid;

    public final M2.c_2 onOutbid;

    public final M2.c_2 onRefresh;

    public final M2.a_2 onDismiss;

    public final S.Z_2 visibleState;

    public final S.Z_2 timerState;

    public final S.Z_2 bidState;

    public final S.Z_2 statusState;

    public final S.Z_2 errorState;

    public final S.Z_2 loadingState;

    public AuctionLeadingBadge(boolean isLeading, RoomSnapshot room, long lotId, AuctionLot lot, ConnectionErrorState session, c3.c_2 scope, M2.c_2 onBid, M2.c_2 onOutbid, M2.c_2 onRefresh, M2.a_2 onDismiss, S.Z_2 visibleState, S.Z_2 timerState, S.Z_2 bidState, S.Z_2 statusState, S.Z_2 errorState, S.Z_2 loadingState) {
        this.isLeading = isLeading;
        this.room = room;
        this.lotId = lotId;
        this.lot = lot;
        this.session = session;
        this.scope = scope;
        this.onBid = onBid;
        this.onOutbid = onOutbid;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.visibleState = visibleState;
        this.timerState = timerState;
        this.bidState = bidState;
        this.statusState = statusState;
        this.errorState = errorState;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        S.q_2 composer = (S.q_2) arg1;
        // Drawing is skipped only when the low two bits of the flags equal 2 and composer.B() is
        // true. In that case composer.O() runs instead.
        if ((((Number) arg2).intValue() & 3) != 2 || !composer.B()) {
            BidStatus role;
            // The badge role depends on isLeading alone: Leading or Outbid.
            if (this.isLeading) {
                role = BidStatus.Leading;
            } else {
                role = BidStatus.Outbid;
            }
            RoomSnapshot room = this.room;
            boolean booleanValue = ((Boolean) this.visibleState.getValue()).booleanValue();
            // U and the later p(false) are called as a pair around the remembered handler.
            composer.U(22730470);
            // Only lotId, lot, session, scope and the four callbacks are compared. Swapping one of
            // the S.Z_2 states does not rebuild the handler.
            boolean changed = composer.e(this.lotId) | composer.h(this.lot) | composer.f(this.session);
            c3.c_2 scope = this.scope;
            boolean changedInstance = changed | composer.h(scope) | composer.f(this.onBid) | composer.f(this.onOutbid) | composer.f(this.onRefresh) | composer.f(this.onDismiss);
            // Remembered click handler, rebuilt only when one of its inputs changed
            Object value = composer.K();
            // A new handler is built when any compared input changed or the slot still holds
            // S.l_2.a.
            if (changedInstance || value == S.l_2.a) {
                // Argument order shifts the states. timerState fills the bidState slot, so a click
                // writes lotId into timerState. visibleState becomes countdownState, and bidState
                // becomes statusState.
                value = new AuctionLotUpdateAction(this.lotId, this.timerState, this.lot, this.session, scope, this.visibleState, this.onBid, this.onOutbid, this.onRefresh, this.onDismiss, this.bidState, this.statusState, this.errorState, this.loadingState);
                composer.e0(value);
            }
            M2.a_2 onClick = (M2.a_2) value;
            composer.p(false);
            // room must not be null, because myHoldIrr is read from it directly.
            ChatComposablesKt.renderStatusCard(role, room.myHoldIrr, this.lotId, booleanValue, onClick, null, composer, 0);
        } else {
            composer.O();
        }
        return z2.z_2.a;
    }
}
