package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlinx.coroutines.CoroutineScope;
import shop.besarfeh.core.network.model.Reservation;

/**
 * Pays the reservation from the wallet (RoomActionsKt.payFromWallet). Both branches are identical,
 * so any variant gives the same call.
 */
public final class ReservationAction implements Function0 {
    public final int variant;
    public final Reservation $reservation;
    public final CoroutineScope $userId;
    public final MutableState $city$delegate$inlined;
    public final MutableState $address$delegate$inlined;
    public final Function1 $onConfirm$inlined;
    public final Function1 $onStatusChange$inlined;
    public final Function1 $onListItemClick$inlined;
    public final MutableState $isDeleteDialogShown$delegate$inlined;

    /**
     * The first state argument is stored as the address and the second as the city, matching the
     * order payFromWallet receives them (the loading flag, then the idempotency key; the last state
     * is the insufficient-funds flag). $userId is passed on as the scope argument.
     */
    public ReservationAction(Reservation reservation, CoroutineScope userId, MutableState mutableState, MutableState mutableState2, Function1 suspendFunction1, Function1 suspendFunction12, Function1 suspendFunction13, MutableState mutableState3, int n) {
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
                CoroutineScope appScope = this.$userId;
                Function1 suspendFunction13 = this.$onListItemClick$inlined;
                MutableState mutableState3 = this.$isDeleteDialogShown$delegate$inlined;
                // Every argument comes from construction time. Only the state holders can change
                // between clicks.
                RoomActionsKt.payFromWallet(this.$reservation, appScope, this.$address$delegate$inlined, this.$city$delegate$inlined, this.$onConfirm$inlined, this.$onStatusChange$inlined, suspendFunction13, mutableState3);
                return Unit.INSTANCE;
            }
        }
        CoroutineScope appScope = this.$userId;
        Function1 suspendFunction13 = this.$onListItemClick$inlined;
        MutableState mutableState3 = this.$isDeleteDialogShown$delegate$inlined;
        RoomActionsKt.payFromWallet(this.$reservation, appScope, this.$address$delegate$inlined, this.$city$delegate$inlined, this.$onConfirm$inlined, this.$onStatusChange$inlined, suspendFunction13, mutableState3);
        return Unit.INSTANCE;
    }
}
