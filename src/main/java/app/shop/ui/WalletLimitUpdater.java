/*
 * Coroutine body that seeds the top-up amount state from the wallet limits. When the busy state is
 * false and limits are present, it sets busy to true and stores the starting amount clamped to the
 * limits. Busy is set before the amount and is not cleared here, so while it stays true, later
 * runs leave the amount alone.
 */
package app.shop.ui;

import androidx.compose.runtime.MutableState;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import shop.besarfeh.core.network.model.WalletLimits;

public final class WalletLimitUpdater extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Long $rialValue;
    public final MutableState $isBusy$delegate;
    public final MutableState $rialValue$delegate;
    public final WalletLimits $limits;

    public WalletLimitUpdater(WalletLimits walletLimits, Long l, MutableState mutableState, MutableState mutableState2, Continuation continuation) {
        super(2, continuation);
        this.$limits = walletLimits;
        this.$rialValue = l;
        this.$isBusy$delegate = mutableState;
        this.$rialValue$delegate = mutableState2;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        return new WalletLimitUpdater(this.$limits, this.$rialValue, this.$isBusy$delegate, this.$rialValue$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        long l;
        ResultKt.throwOnFailure(object);
        // If limits is null, both the busy state and the amount stay untouched.
        if (!((Boolean) this.$isBusy$delegate.getValue()).booleanValue() && this.$limits != null) {
            this.$isBusy$delegate.setValue(Boolean.TRUE);
            // Clamp the starting amount into the wallet's top-up limits.
            long l3 = this.$limits.getMinTopupIrr();
            Long l4 = this.$rialValue;
            // A null or non-positive start falls back to the minimum. Example with min 100000 and
            // max 5000000: null or 0 gives 100000, 20000 gives 100000, 300000 stays 300000, and
            // 9000000 becomes 5000000.
            if (l4 != null && l4 > 0L) {
                l = l4;
            } else {
                l = l3;
            }
            if (l < l3) {
                l = l3;
            }
            long max = this.$limits.getMaxTopupIrr();
            // The max check runs last, so if max were below min, the stored amount would be max.
            if (l > max) {
                l = max;
            }
            this.$rialValue$delegate.setValue(l);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body on a fresh copy straight away and always returns Unit.INSTANCE.
        WalletLimitUpdater updater = (WalletLimitUpdater) this.create(object, (Continuation) object2);
        Unit unit = Unit.INSTANCE;
        updater.invokeSuspend(unit);
        return unit;
    }
}
