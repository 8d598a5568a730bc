package app.shop.ui;

import app.dispute.ui.ChatScreenKt;
import shop.besarfeh.core.network.model.Reservation;

/**
 * Runs ChatScreenKt.submitReservation. Both branches are identical, so any variant gives the same
 * call.
 */
public final class ReservationAction implements M2.a_2 {
    public final int variant;
    public final Reservation $reservation;
    public final c3.c_2 $userId;
    public final S.Z_2 $city$delegate$inlined;
    public final S.Z_2 $address$delegate$inlined;
    public final M2.c_2 $onConfirm$inlined;
    public final M2.c_2 $onStatusChange$inlined;
    public final M2.c_2 $onListItemClick$inlined;
    public final S.Z_2 $isDeleteDialogShown$delegate$inlined;

    /**
     * The first state argument is stored as the address and the second as the city, matching the
     * order submitReservation receives them. $userId is passed on as the scope argument.
     */
    public ReservationAction(Reservation reservation, c3.c_2 userId, S.Z_2 mutableState, S.Z_2 mutableState2, M2.c_2 suspendFunction1, M2.c_2 suspendFunction12, M2.c_2 suspendFunction13, S.Z_2 mutableState3, int n) {
        this.variant = n;
        this.$reservation = reservation;
        this.$userId = userId;
        this.$address$delegate$inlined = mutableState;
        this.$city$delegate$inlined = mutableState2;
        this.$onConfirm$inlined = suspendFunction1;
        this.$onStatusChange$inlined = suspendFunction12;
        this.$onListItemClick$inlined = suspendFunction13;
        this.$isDeleteDialogShown$delegate$inlined = mutableState3;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0: {
                c3.c_2 appScope = this.$userId;
                M2.c_2 suspendFunction13 = this.$onListItemClick$inlined;
                S.Z_2 mutableState3 = this.$isDeleteDialogShown$delegate$inlined;
                // Every argument comes from construction time. Only the state holders can change
                // between clicks.
                ChatScreenKt.submitReservation(this.$reservation, appScope, this.$address$delegate$inlined, this.$city$delegate$inlined, this.$onConfirm$inlined, this.$onStatusChange$inlined, suspendFunction13, mutableState3);
                return z2.z_2.a;
            }
        }
        c3.c_2 appScope = this.$userId;
        M2.c_2 suspendFunction13 = this.$onListItemClick$inlined;
        S.Z_2 mutableState3 = this.$isDeleteDialogShown$delegate$inlined;
        ChatScreenKt.submitReservation(this.$reservation, appScope, this.$address$delegate$inlined, this.$city$delegate$inlined, this.$onConfirm$inlined, this.$onStatusChange$inlined, suspendFunction13, mutableState3);
        return z2.z_2.a;
    }
}
