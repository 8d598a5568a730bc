/*
 * Restarts the bid panel composable from stored arguments. The object captures every argument of
 * AccountScreen.showBidPanel plus two changed words. Each invoke replays that call with the
 * Composer that Compose supplies. Every value is a final field, so a recomposition through this
 * object redraws with the values captured at construction, and new values need a new instance.
 */
package app.shop.ui;

import app.dispute.ui.AccountScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.AuctionLot;
import shop.besarfeh.core.network.model.RoomSnapshot;

public final class AuctionRoomContent implements Function2 {
    public final RoomSnapshot room;
    public final AuctionLot lot;
    public final boolean active;
    public final Function1 onLotChange;
    /**
     * Held as a NavController and only passed on to showBidPanel.
     */
    public final androidx.navigation.NavController client;
    public final Function0 onDismiss;
    public final String text;
    public final boolean expanded;
    public final Function1 onTextChange;
    public final Function0 onConfirm;
    public final float progress;
    public final Function1 onSelect;
    public final Function1 onAction;
    /**
     * Two changed words are stored because showBidPanel takes two flag arguments after the
     * Composer. Both are kept untouched and adjusted only at call time.
     */
    public final int changed;
    public final int changed1;

    public AuctionRoomContent(RoomSnapshot room, AuctionLot lot, boolean active, Function1 onLotChange, androidx.navigation.NavController client, Function0 onDismiss, String text, boolean expanded, Function1 onTextChange, Function0 onConfirm, float progress, Function1 onSelect, Function1 onAction, int changed, int changed1) {
        this.room = room;
        this.lot = lot;
        this.active = active;
        this.onLotChange = onLotChange;
        this.client = client;
        this.onDismiss = onDismiss;
        this.text = text;
        this.expanded = expanded;
        this.onTextChange = onTextChange;
        this.onConfirm = onConfirm;
        this.progress = progress;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.changed = changed;
        this.changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        ((Integer) flagsValue).getClass();
        // Only the first changed word gets its low bit set, and changed1 passes through unchanged.
        // Both words go through updateChangedFlags.
        AccountScreen.showBidPanel(this.room, this.lot, this.active, this.onLotChange, this.client, this.onDismiss, this.text, this.expanded, this.onTextChange, this.onConfirm, this.progress, this.onSelect, this.onAction, ((androidx.compose.runtime.Composer) composerValue), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed1));
        return Unit.INSTANCE;
    }
}
