/*
 * Captures the arguments of ChatComposablesKt.showDisputeDetail so the call can be replayed as a
 * Function2. invoke casts its first argument to the Composer and ignores the second. It forwards
 * the seven captured values in constructor order, together with the stored changed bits, low bit
 * set and run through updateChangedFlags.
 */
package app.dispute;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import shop.besarfeh.core.network.model.DisputeDetail;
import shop.besarfeh.core.network.model.OrderDetail;
import app.dispute.ui.ChatComposablesKt;

public final class DisputeDetailLambda implements Function2 {
    public final DisputeDetail dispute;
    /**
     * Typed as Unit and forwarded as the second argument without being read here.
     */
    public final Unit order;
    public final boolean canReview;
    /**
     * canReview precedes canSubmit in both the constructor and the forwarded call; since both are
     * boolean, swapping them would still compile.
     */
    public final boolean canSubmit;
    public final Function3 onSubmit;
    public final Function1 onBack;
    public final Modifier viewModel;
    public final int changedBits;

    public DisputeDetailLambda(final DisputeDetail dispute, final Unit order, final boolean canReview, final boolean canSubmit, final Function3 onSubmit, final Function1 onBack, final Modifier viewModel, final int changedBits) {
        this.dispute = dispute;
        this.order = order;
        this.canReview = canReview;
        this.canSubmit = canSubmit;
        this.onSubmit = onSubmit;
        this.onBack = onBack;
        this.viewModel = viewModel;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int $changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        Function1 onBack = this.onBack;
        Modifier viewModel = this.viewModel;
        ChatComposablesKt.showDisputeDetail(dispute, order, canReview, canSubmit, onSubmit, onBack, viewModel, composer, $changed);
        return Unit.INSTANCE;
    }
}
