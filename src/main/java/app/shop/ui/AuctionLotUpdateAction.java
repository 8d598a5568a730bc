package app.shop.ui;

import app.dispute.ui.AccountScreen;
import shop.besarfeh.core.network.model.AuctionLot;

/**
 * Click action with two modes. State 0 stores lotId into bidState, then fetches and passes lotId
 * as the last argument. Any other state fetches with a null last argument.
 */
public final class AuctionLotUpdateAction implements M2.a_2 {
    public final int state;

    public final long lotId;

    public final S.Z_2 bidState;

    public final AuctionLot lot;

    public final ConnectionErrorState session;

    public final c3.c_2 scope;

    public final S.Z_2 countdownState;

    public final M2.c_2 onBid;

    public final M2.c_2 onClose;

    public final M2.c_2 onRefresh;

    public final M2.a_2 onDismiss;

    public final S.Z_2 statusState;

    public final S.Z_2 leadingState;

    public final S.Z_2 errorState;

    public final S.Z_2 loadingState;

    /**
     * Always state 0. Several parameters map to differently named fields: loader goes to lot, lot
     * to countdownState, onLotUpdate to statusState, onClose2 to leadingState, errorHandler to
     * errorState and callback to loadingState.
     */
    public AuctionLotUpdateAction(long lotId, S.Z_2 bidState, AuctionLot loader, ConnectionErrorState session, c3.c_2 scope, S.Z_2 lot, M2.c_2 onBid, M2.c_2 onClose, M2.c_2 onRefresh, M2.a_2 onDismiss, S.Z_2 onLotUpdate, S.Z_2 onClose2, S.Z_2 errorHandler, S.Z_2 callback) {
        this.state = 0;
        this.lotId = lotId;
        this.bidState = bidState;
        this.lot = loader;
        this.session = session;
        this.scope = scope;
        this.countdownState = lot;
        this.onBid = onBid;
        this.onClose = onClose;
        this.onRefresh = onRefresh;
        this.onDismiss = onDismiss;
        this.statusState = onLotUpdate;
        this.leadingState = onClose2;
        this.errorState = errorHandler;
        this.loadingState = callback;
    }

    @Override
    public final Object invoke() {
        switch (this.state) {
            case 0:
                long lotId = this.lotId;
                // bidState receives lotId before launchLotFetch runs, and launchLotFetch also
                // receives bidState.
                Long bid = lotId;
                this.bidState.setValue(bid);
                Long selectedBid = lotId;
                AccountScreen.launchLotFetch(this.lot, this.session, this.scope, this.bidState, this.countdownState, this.onBid, this.onClose, this.onRefresh, lotId, this.onDismiss, this.statusState, this.leadingState, this.errorState, this.loadingState, selectedBid);
                return z2.z_2.a;
            // State 1 and any unknown state take the same null-selection path.
            case 1:
            default:
                AccountScreen.launchLotFetch(this.lot, this.session, this.scope, this.bidState, this.countdownState, this.onBid, this.onClose, this.onRefresh, this.lotId, this.onDismiss, this.statusState, this.leadingState, this.errorState, this.loadingState, null);
                return z2.z_2.a;
        }
    }

    /**
     * Here onSuccess goes to scope, scope to bidState, callback to lotId and text to onDismiss.
     * The caller chooses state.
     */
    public AuctionLotUpdateAction(AuctionLot payload, ConnectionErrorState session, c3.c_2 onSuccess, S.Z_2 scope, S.Z_2 lot, M2.c_2 onLotUpdate, M2.c_2 onClose, M2.c_2 errorHandler, long callback, M2.a_2 text, S.Z_2 statusState, S.Z_2 timer2, S.Z_2 message, S.Z_2 onClose2, int state) {
        this.state = state;
        this.lot = payload;
        this.session = session;
        this.scope = onSuccess;
        this.bidState = scope;
        this.countdownState = lot;
        this.onBid = onLotUpdate;
        this.onClose = onClose;
        this.onRefresh = errorHandler;
        this.lotId = callback;
        this.onDismiss = text;
        this.statusState = statusState;
        this.leadingState = timer2;
        this.errorState = message;
        this.loadingState = onClose2;
    }
}
