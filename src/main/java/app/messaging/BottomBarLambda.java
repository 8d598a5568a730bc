/*
 * Re-run callback for a Compose call: it captures every argument of one
 * OfferComponents.DirectOfferCard call, and when Compose invokes it with a Composer and an int, it
 * draws the card again using exactly those captured values. The int argument is unboxed but
 * otherwise ignored.
 */
package app.messaging;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import shop.besarfeh.core.network.model.ChatState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import shop.besarfeh.core.network.model.DirectOffer;
import androidx.compose.ui.Modifier;

/**
 * Only the Composer is needed from the caller; everything else was fixed when the lambda was
 * built.
 */
public final class BottomBarLambda implements Function2 {
    public final DirectOffer $pendingOffer;
    public final ChatState $state;
    public final boolean $isSending;
    public final boolean $isRefreshing;
    public final Function1 $onAccept;
    public final Function2 $onBidChange;
    public final Function1 $onReject;
    public final Modifier $modifier;
    /**
     * Change flags saved from the first call; they are reused on every re-run.
     */
    public final int $$changed;

    public BottomBarLambda(DirectOffer directOffer, ChatState chatState, boolean z, boolean z2, Function1 suspendFunction1, Function2 suspendFunction2, Function1 suspendFunction12, Modifier modifier2, int i) {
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
        // Sets bit 0 of the saved flags, then updateChangedFlags adjusts them for this re-run,
        // e.g. a saved 4 becomes 5 before the adjustment.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        DirectOffer directOffer = this.$pendingOffer;
        ChatState chatState = this.$state;
        boolean z = this.$isSending;
        boolean z2 = this.$isRefreshing;
        Function1 suspendFunction1 = this.$onAccept;
        Function2 suspendFunction2 = this.$onBidChange;
        Function1 suspendFunction12 = this.$onReject;
        Modifier modifier = this.$modifier;
        // The arguments go through in the captured order, with 0 as the last int, so the card gets
        // the same inputs as the first call.
        OfferComponents.DirectOfferCard(directOffer, chatState, z, z2, suspendFunction1, suspendFunction2, suspendFunction12, modifier, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
