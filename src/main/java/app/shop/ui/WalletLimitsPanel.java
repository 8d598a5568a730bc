package app.shop.ui;

import java.util.List;

import shop.besarfeh.core.network.model.WalletLimits;

/**
 * Renders TopupScreensKt.topupForm with the captured arguments. Both branches of invoke are
 * identical, so any variant value gives the same result.
 */
public final class WalletLimitsPanel implements M2.e_2 {
    public final int variant;
    public final int $$default;
    public final int $$changed;
    public final boolean $isBusy;
    public final boolean $showButton;
    public final E1.J_2 $card;
    public final Long $rialValue;
    public final Long $minTopupIrr;
    public final Long $maxTopupIrr;
    public final WalletLimits $limits;
    public final M2.c_2 $onValueChange;
    public final List $presets;
    public final String $title;
    public final M2.c_2 $onPresetSelected;
    public final boolean $isVisible;
    public final M2.e_2 $showConfirmDialog;
    public final M2.a_2 $submitTopup;
    public final M2.a_2 $onDismiss;

    /**
     * The parameter order differs from the field order. For example, navController is stored in
     * $card and the last int becomes variant, so callers must follow this signature, not the field
     * list.
     */
    public WalletLimitsPanel(boolean bl, Long l, Long l2, WalletLimits walletLimits, Long l3, M2.c_2 suspendFunction1, List list, String string, M2.c_2 suspendFunction12, boolean bl2, boolean bl3, M2.e_2 suspendFunction2, M2.a_2 actionCallback, M2.a_2 actionCallback2, E1.J_2 navController, int n, int n2, int n3) {
        this.variant = n3;
        this.$showButton = bl;
        this.$minTopupIrr = l;
        this.$maxTopupIrr = l2;
        this.$limits = walletLimits;
        this.$rialValue = l3;
        this.$onValueChange = suspendFunction1;
        this.$presets = list;
        this.$title = string;
        this.$onPresetSelected = suspendFunction12;
        this.$isVisible = bl2;
        this.$isBusy = bl3;
        this.$showConfirmDialog = suspendFunction2;
        this.$submitTopup = actionCallback;
        this.$onDismiss = actionCallback2;
        this.$card = navController;
        this.$$changed = n;
        this.$$default = n2;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // The second argument must be a non-null Integer. Otherwise the unboxing below throws.
        S.q_2 composer = (S.q_2) object;
        switch (this.variant) {
            case 0: {
                ((Integer) object2).intValue();
                // The low bit of $$changed is always set before the flags go to S.d_2.Z. $$default
                // goes through unchanged.
                int n2 = S.d_2.Z(this.$$changed | 1);
                int n3 = S.d_2.Z(this.$$default);
                TopupScreensKt.topupForm(this.$showButton, this.$minTopupIrr, this.$maxTopupIrr, this.$limits, this.$rialValue, this.$onValueChange, this.$presets, this.$title, this.$onPresetSelected, this.$isVisible, this.$isBusy, this.$showConfirmDialog, this.$submitTopup, this.$onDismiss, this.$card, composer, n2, n3);
                return z2.z_2.a;
            }
        }
        ((Integer) object2).intValue();
        int n4 = S.d_2.Z(this.$$changed | 1);
        int n5 = S.d_2.Z(this.$$default);
        TopupScreensKt.topupForm(this.$showButton, this.$minTopupIrr, this.$maxTopupIrr, this.$limits, this.$rialValue, this.$onValueChange, this.$presets, this.$title, this.$onPresetSelected, this.$isVisible, this.$isBusy, this.$showConfirmDialog, this.$submitTopup, this.$onDismiss, this.$card, composer, n4, n5);
        return z2.z_2.a;
    }
}
