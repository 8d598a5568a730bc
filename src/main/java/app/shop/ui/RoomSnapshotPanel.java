/*
 * Re-invokes ChatScreenKt.RoomSection with thirteen stored arguments and the caller's composer,
 * then two flag words. Fields are filled in constructor order and passed on in that same order, so
 * the constructor, the fields and the call must change together. Every value is forwarded
 * untouched.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavController;
import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.RoomSnapshot;

public final class RoomSnapshotPanel implements Function2 {
    public final int $$changed;
    public final int $$default;
    public final RoomSnapshot $room;
    public final FirstNOffer $offer;
    public final boolean $isActive;
    public final Function1 $onJoinRoom;
    public final Function1 $onLeaveRoom;
    public final NavController $onBid;
    public final String $title;
    public final Function0 $onEndRoom;
    public final float $imageUrls;
    public final Function0 $addToCart;
    public final Function0 $navigateToCheckout;
    public final Function1 $onEnterRoom;
    public final Function1 $onRefresh;

    /**
     * Mapping for parameters of the same type: the three Function0 become $onEndRoom, $addToCart
     * and $navigateToCheckout in order, and the four Function1 become $onJoinRoom, $onEnterRoom,
     * $onLeaveRoom and $onRefresh.
     */
    public RoomSnapshotPanel(RoomSnapshot roomSnapshot, FirstNOffer firstNOffer, Function1 suspendFunction1, NavController navController, Function0 actionCallback, Function0 actionCallback2, String string, boolean bl, Function1 suspendFunction12, Function0 actionCallback3, float f, Function1 suspendFunction13, Function1 suspendFunction14, int n, int n2) {
        this.$room = roomSnapshot;
        this.$offer = firstNOffer;
        this.$onJoinRoom = suspendFunction1;
        this.$onBid = navController;
        this.$onEndRoom = actionCallback;
        this.$addToCart = actionCallback2;
        this.$title = string;
        this.$isActive = bl;
        this.$onEnterRoom = suspendFunction12;
        this.$navigateToCheckout = actionCallback3;
        this.$imageUrls = f;
        this.$onLeaveRoom = suspendFunction13;
        this.$onRefresh = suspendFunction14;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        Composer composer = (Composer) object;
        ((Integer) object2).getClass();
        // The low bit of $$changed is always set before the flags go to updateChangedFlags. $$default goes
        // through unchanged.
        int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // n2 holds the first flag word and n the second, and they are passed to RoomSection in
        // that order, after the composer.
        int n = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        RoomSnapshot roomSnapshot = this.$room;
        Function1 suspendFunction13 = this.$onLeaveRoom;
        Function1 suspendFunction14 = this.$onRefresh;
        ChatScreenKt.RoomSection(roomSnapshot, this.$offer, this.$onJoinRoom, this.$onBid, this.$onEndRoom, this.$addToCart, this.$title, this.$isActive, this.$onEnterRoom, this.$navigateToCheckout, this.$imageUrls, suspendFunction13, suspendFunction14, composer, n2, n);
        return Unit.INSTANCE;
    }
}
