/*
 * Re-invokes TopupScreensKt.topupForm with fifteen stored arguments, the caller's composer and two
 * flag words. The variant only picks a branch. Both branches make the same call, so every variant
 * renders the same form. The navigation controller is the last constructor argument and the last
 * value passed to topupForm.
 */
package app.shop.ui;

import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.navigation.NavHostController;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import shop.besarfeh.core.network.model.WalletLimits;

public final class WalletLimitsPanel implements Function2<Object, Object, Object> {
    public final int variant;
    public final int $$default;
    public final int $$changed;
    public final boolean $isBusy;
    public final boolean $showButton;
    public final NavHostController $card;
    public final Long $rialValue;
    public final Long $minTopupIrr;
    public final Long $maxTopupIrr;
    public final WalletLimits $limits;
    public final Function1 $onValueChange;
    public final List $presets;
    public final String $title;
    public final Function1 $onPresetSelected;
    public final boolean $isVisible;
    public final Function2 $showConfirmDialog;
    public final Function0 $submitTopup;
    public final Function0 $onDismiss;

    /**
     * Mapping by position: bl, bl2 and bl3 become $showButton, $isVisible and $isBusy. The first
     * two Longs are $minTopupIrr and $maxTopupIrr, and l3, after the limits, is $rialValue. The
     * Function1 values are $onValueChange and $onPresetSelected. The Function0 values are
     * $submitTopup and $onDismiss. n is the changed word, n2 the second word and n3 the variant.
     */
    public WalletLimitsPanel(boolean bl, Long l, Long l2, WalletLimits walletLimits, Long l3, Function1 suspendFunction1, List list, String string, Function1 suspendFunction12, boolean bl2, boolean bl3, Function2 suspendFunction2, Function0 actionCallback, Function0 actionCallback2, NavHostController navController, int n, int n2, int n3) {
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
        // The composer is cast before the switch, so both branches share it.
        Composer composer = (Composer) object;
        switch (this.variant) {
            case 0: {
                ((Integer) object2).intValue();
                // The low bit of $$changed is always set before the flags go to updateChangedFlags. $$default
                // is topupForm's second word of changed flags (it has fifteen parameters), so it goes there too.
                int n2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int n3 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
                TopupScreensKt.topupForm(this.$showButton, this.$minTopupIrr, this.$maxTopupIrr, this.$limits, this.$rialValue, this.$onValueChange, this.$presets, this.$title, this.$onPresetSelected, this.$isVisible, this.$isBusy, this.$showConfirmDialog, this.$submitTopup, this.$onDismiss, this.$card, composer, n2, n3);
                return Unit.INSTANCE;
            }
        }
        ((Integer) object2).intValue();
        int n4 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int n5 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        TopupScreensKt.topupForm(this.$showButton, this.$minTopupIrr, this.$maxTopupIrr, this.$limits, this.$rialValue, this.$onValueChange, this.$presets, this.$title, this.$onPresetSelected, this.$isVisible, this.$isBusy, this.$showConfirmDialog, this.$submitTopup, this.$onDismiss, this.$card, composer, n4, n5);
        return Unit.INSTANCE;
    }
}
