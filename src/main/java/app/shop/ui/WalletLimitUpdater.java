package app.shop.ui;

import shop.besarfeh.core.network.model.WalletLimits;

/**
 * Sets the initial top-up amount once the wallet limits are known.
 */
public final class WalletLimitUpdater extends F2.j_2 implements M2.e_2 {
    public final Long $rialValue;
    public final S.Z_2 $isBusy$delegate;
    public final S.Z_2 $rialValue$delegate;
    public final WalletLimits $limits;

    public WalletLimitUpdater(WalletLimits walletLimits, Long l, S.Z_2 mutableState, S.Z_2 mutableState2, D2.d_2 continuation) {
        this.$limits = walletLimits;
        this.$rialValue = l;
        this.$isBusy$delegate = mutableState;
        this.$rialValue$delegate = mutableState2;
        super(2, continuation);
    }

    @Override
    public final D2.d_2 create(Object object, D2.d_2 continuation) {
        return new WalletLimitUpdater(this.$limits, this.$rialValue, this.$isBusy$delegate, this.$rialValue$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        long l;
        b0.a_2.U(object);
        // This does nothing while busy or while limits are null. Busy is set to true here and
        // nothing in this class sets it back.
        if (!((Boolean) this.$isBusy$delegate.getValue()).booleanValue() && this.$limits != null) {
            this.$isBusy$delegate.setValue(Boolean.TRUE);
            // Clamp the starting amount into the wallet's top-up limits.
            long l3 = this.$limits.minTopupIrr;
            Long l4 = this.$rialValue;
            // Only a positive rialValue is kept. A null, zero or negative value starts from the
            // minimum. With a minimum of 10000 and a maximum of 500000, null becomes 10000, 0
            // becomes 10000 and 700000 becomes 500000.
            if (l4 != null && l4 > 0L) {
                l = l4;
            } else {
                l = l3;
            }
            if (l < l3) {
                l = l3;
            }
            // The maximum check runs last, so if minTopupIrr exceeds maxTopupIrr, the maximum
            // wins.
            long max = this.$limits.maxTopupIrr;
            if (l > max) {
                l = max;
            }
            this.$rialValue$delegate.setValue(l);
        }
        return z2.z_2.a;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Runs the body on a fresh copy straight away and always returns z2.z_2.a.
        WalletLimitUpdater updater = (WalletLimitUpdater) this.create(object, (D2.d_2) object2);
        z2.z_2 unit = z2.z_2.a;
        updater.invokeSuspend(unit);
        return unit;
    }
}
