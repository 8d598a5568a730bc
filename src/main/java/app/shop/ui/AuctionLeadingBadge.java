/*
 * Renders the auction status card for one lot inside a composition. invoke picks Leading or Outbid
 * from isLeading and reads the visibility flag from visibleState. It passes the room's hold
 * amount, lotId, that flag and a click handler to renderStatusCard. The click handler is an
 * AuctionLotUpdateAction kept in the composer's remembered slot inside a replace group, so later
 * compositions reuse it until a compared input changes. When the changed flags and the composer
 * report no change, the body is skipped.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.RoomSnapshot;

public final class AuctionLeadingBadge implements Function2 {

    public final boolean isLeading;

    public final RoomSnapshot room;

    public final long lotId;

    public final AuctionLot lot;

    public final ConnectionErrorState session;

    public final CoroutineScope scope;

    public final Function1 onBid;

    public final Function1 onOutbid;

    public final Function1 onRefresh;

    public final Function0 onDismiss;

    public final MutableState visibleState;

    public final MutableState timerState;

    public final MutableState bidState;

    public final MutableState statusState;

    public final MutableState errorState;

    public final MutableState loadingState;

    public AuctionLeadingBadge(boolean isLeading, RoomSnapshot room, long lotId, AuctionLot lot, ConnectionErrorState session, CoroutineScope scope, Function1 onBid, Function1 onOutbid, Function1 onRefresh, Function0 onDismiss, MutableState visibleState, MutableState timerState, MutableState bidState, MutableState statusState, MutableState errorState, MutableState loadingState) {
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
        Composer composer = (Composer) arg1;
        // The low two bits of arg2 equal 2 only when the caller reports no parameter change.
        // Together with getSkipping() that lets the whole body be skipped; otherwise the card is
        // composed.
        if ((((Number) arg2).intValue() & 3) != 2 || !composer.getSkipping()) {
            BidStatus role;
            // A true isLeading gives BidStatus.Leading and false gives Outbid, so there is no
            // neutral status.
            if (this.isLeading) {
                role = BidStatus.Leading;
            } else {
                role = BidStatus.Outbid;
            }
            RoomSnapshot room = this.room;
            // Reading visibleState during composition makes this scope observe it, so a change to
            // the flag recomposes the card.
            boolean booleanValue = ((Boolean) this.visibleState.getValue()).booleanValue();
            // The replace group brackets the remembered slot, so the handler keeps the same slot
            // position across compositions.
            composer.startReplaceGroup(22730470);
            // Only lotId, lot, session, scope and the four callbacks are compared. Swapping one of
            // the MutableState states does not rebuild the handler.
            boolean changed = composer.changed(this.lotId) | composer.changedInstance(this.lot) | composer.changed(this.session);
            CoroutineScope scope = this.scope;
            boolean changedInstance = changed | composer.changedInstance(scope) | composer.changed(this.onBid) | composer.changed(this.onOutbid) | composer.changed(this.onRefresh) | composer.changed(this.onDismiss);
            // Remembered click handler, rebuilt only when one of its inputs changed
            Object value = composer.rememberedValue();
            // A new handler is built when any compared input changed or the slot still holds
            // Composer.Empty.
            if (changedInstance || value == Composer.Companion.getEmpty()) {
                // Arguments follow the action's constructor order: timerState goes into its
                // bidState field, visibleState into countdownState, bidState into statusState and
                // statusState into leadingState.
                value = new AuctionLotUpdateAction(this.lotId, this.timerState, this.lot, this.session, scope, this.visibleState, this.onBid, this.onOutbid, this.onRefresh, this.onDismiss, this.bidState, this.statusState, this.errorState, this.loadingState);
                composer.updateRememberedValue(value);
            }
            Function0 onClick = (Function0) value;
            composer.endReplaceGroup();
            // room must not be null, because myHoldIrr is read from it directly. lotId is the amount the
            // card bids again with.
            ChatComposablesKt.renderStatusCard(role, room.getMyHoldIrr(), this.lotId, booleanValue, onClick, null, composer, 0);
        } else {
            // Nothing changed, so the content composed before is kept as is.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
