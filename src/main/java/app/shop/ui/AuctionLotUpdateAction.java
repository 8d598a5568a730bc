/*
 * Click handler that starts a lot fetch through AccountScreen.launchLotFetch, passing along the
 * lot, session, scope, callbacks and UI states it holds. The first constructor sets mode 0 and the
 * second takes the mode as an argument. In mode 0, lotId is first written into bidState and also
 * passed as the selected bid. Any other mode passes the same values with a null selected bid. The
 * fields never change, so repeated calls pass the same arguments each time.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.dispute.ui.AccountScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.AuctionLot;

public final class AuctionLotUpdateAction implements Function0 {
    /**
     * 0 selects the branch that preselects lotId as the bid; any other value skips that step.
     */
    public final int state;

    public final long lotId;

    public final MutableState bidState;

    public final AuctionLot lot;

    public final ConnectionErrorState session;

    public final CoroutineScope scope;

    public final MutableState countdownState;

    public final Function1 onBid;

    public final Function1 onClose;

    public final Function1 onRefresh;

    public final Function0 onDismiss;

    public final MutableState statusState;

    public final MutableState leadingState;

    public final MutableState errorState;

    public final MutableState loadingState;

    /**
     * Parameter names do not match the fields they fill: loader goes to lot, lot to
     * countdownState, onLotUpdate to statusState, onClose2 to leadingState, errorHandler to
     * errorState and callback to loadingState.
     */
    public AuctionLotUpdateAction(long lotId, MutableState bidState, AuctionLot loader, ConnectionErrorState session, CoroutineScope scope, MutableState lot, Function1 onBid, Function1 onClose, Function1 onRefresh, Function0 onDismiss, MutableState onLotUpdate, MutableState onClose2, MutableState errorHandler, MutableState callback) {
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
                Long bid = lotId;
                // bidState already holds lotId when launchLotFetch is called.
                this.bidState.setValue(bid);
                Long selectedBid = lotId;
                AccountScreen.launchLotFetch(this.lot, this.session, this.scope, this.bidState, this.countdownState, this.onBid, this.onClose, this.onRefresh, lotId, this.onDismiss, this.statusState, this.leadingState, this.errorState, this.loadingState, selectedBid);
                return Unit.INSTANCE;
            case 1:
            default:
                AccountScreen.launchLotFetch(this.lot, this.session, this.scope, this.bidState, this.countdownState, this.onBid, this.onClose, this.onRefresh, this.lotId, this.onDismiss, this.statusState, this.leadingState, this.errorState, this.loadingState, null);
                return Unit.INSTANCE;
        }
    }

    /**
     * Here the long named callback is stored as lotId and text is the onDismiss callback. The last
     * argument chooses the mode.
     */
    public AuctionLotUpdateAction(AuctionLot payload, ConnectionErrorState session, CoroutineScope onSuccess, MutableState scope, MutableState lot, Function1 onLotUpdate, Function1 onClose, Function1 errorHandler, long callback, Function0 text, MutableState statusState, MutableState timer2, MutableState message, MutableState onClose2, int state) {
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
