package app.messaging;

import app.core.function.SuspendFunction1;
import app.core.function.SuspendFunction2;
import base.Unit;
import shop.besarfeh.core.network.model.ChatState;
import runtime.Composer;
import runtime.ComposerKt;
import shop.besarfeh.core.network.model.DirectOffer;
import ui.Modifier2;

/**
 * Restart lambda that calls DirectOfferCard again with the captured offer, state, flags, callbacks
 * and modifier.
 */
public final class BottomBarLambda implements SuspendFunction2 {
    public final DirectOffer $pendingOffer;
    public final ChatState $state;
    public final boolean $isSending;
    public final boolean $isRefreshing;
    public final SuspendFunction1 $onAccept;
    public final SuspendFunction2 $onBidChange;
    public final SuspendFunction1 $onReject;
    public final Modifier2 $modifier;
    public final int $$changed;

    /**
     * Constructor arguments follow the field order; the last int is the change mask.
     */
    public BottomBarLambda(DirectOffer directOffer, ChatState chatState, boolean z, boolean z2, SuspendFunction1 suspendFunction1, SuspendFunction2 suspendFunction2, SuspendFunction1 suspendFunction12, Modifier2 modifier2, int i) {
        this.$pendingOffer = directOffer;
        this.$state = chatState;
        this.$isSending = z;
        this.$isRefreshing = z2;
        this.$onAccept = suspendFunction1;
        this.$onBidChange = suspendFunction2;
        this.$onReject = suspendFunction12;
        this.$modifier = modifier2;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The forced low bit makes this restart count as changed; the other captured bits pass
        // through updateChangedFlags.
        int changedFlags = ComposerKt.updateChangedFlags(this.$$changed | 1);
        DirectOffer directOffer = this.$pendingOffer;
        ChatState chatState = this.$state;
        boolean z = this.$isSending;
        boolean z2 = this.$isRefreshing;
        SuspendFunction1 suspendFunction1 = this.$onAccept;
        SuspendFunction2 suspendFunction2 = this.$onBidChange;
        SuspendFunction1 suspendFunction12 = this.$onReject;
        Modifier2 modifier = this.$modifier;
        // isSending and isRefreshing are adjacent booleans, and onAccept and onReject are both
        // SuspendFunction1, so swapping either pair still compiles.
        OfferComponents.DirectOfferCard(directOffer, chatState, z, z2, suspendFunction1, suspendFunction2, suspendFunction12, modifier, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
