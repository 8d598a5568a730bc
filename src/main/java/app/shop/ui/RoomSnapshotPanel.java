package app.shop.ui;

import app.dispute.ui.ChatScreenKt;
import shop.besarfeh.core.network.model.FirstNOffer;
import shop.besarfeh.core.network.model.RoomSnapshot;

/**
 * Renders ChatScreenKt.RoomSection with the captured state.
 */
public final class RoomSnapshotPanel implements M2.e_2 {
    public final int $$changed;
    public final int $$default;
    public final RoomSnapshot $room;
    public final FirstNOffer $offer;
    public final boolean $isActive;
    public final M2.c_2 $onJoinRoom;
    public final M2.c_2 $onLeaveRoom;
    public final E1.J_2 $onBid;
    public final String $title;
    public final M2.a_2 $onEndRoom;
    public final float $imageUrls;
    public final M2.a_2 $addToCart;
    public final M2.a_2 $navigateToCheckout;
    public final M2.c_2 $onEnterRoom;
    public final M2.c_2 $onRefresh;

    /**
     * The float argument is stored in $imageUrls and passed as the eleventh argument. The
     * navController is stored in $onBid. The order follows RoomSection, so keep the two signatures
     * in step.
     */
    public RoomSnapshotPanel(RoomSnapshot roomSnapshot, FirstNOffer firstNOffer, M2.c_2 suspendFunction1, E1.J_2 navController, M2.a_2 actionCallback, M2.a_2 actionCallback2, String string, boolean bl, M2.c_2 suspendFunction12, M2.a_2 actionCallback3, float f, M2.c_2 suspendFunction13, M2.c_2 suspendFunction14, int n, int n2) {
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
        S.q_2 composer = (S.q_2) object;
        ((Integer) object2).getClass();
        // The low bit of $$changed is always set before the flags go to S.d_2.Z. $$default goes
        // through unchanged.
        int n2 = S.d_2.Z(this.$$changed | 1);
        int n = S.d_2.Z(this.$$default);
        RoomSnapshot roomSnapshot = this.$room;
        M2.c_2 suspendFunction13 = this.$onLeaveRoom;
        M2.c_2 suspendFunction14 = this.$onRefresh;
        ChatScreenKt.RoomSection(roomSnapshot, this.$offer, this.$onJoinRoom, this.$onBid, this.$onEndRoom, this.$addToCart, this.$title, this.$isActive, this.$onEnterRoom, this.$navigateToCheckout, this.$imageUrls, suspendFunction13, suspendFunction14, composer, n2, n);
        return z2.z_2.a;
    }
}
