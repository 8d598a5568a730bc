package app.shop.ui;

import androidx.compose.runtime.MutableState;
import app.ui.components.ComposeComponents;
import app.ui.components.ButtonSize;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Draws one add button. Kind 0 draws a small padded button that remembers an AddOfferAction of
 * kind 0. Any other kind draws a plain button that remembers an AddOfferAction of kind 1.
 */
public final class AddOfferButtonContent implements Function2 {
    public final int kind;
    public final boolean canAdd;
    public final MutableState countState;
    public final MutableState nameState;
    public final MutableState priceState;

    public AddOfferButtonContent(int kind, MutableState nameState, MutableState priceState, MutableState countState, boolean canAdd) {
        this.kind = kind;
        this.nameState = nameState;
        this.canAdd = canAdd;
        this.priceState = priceState;
        this.countState = countState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        S.q_2 composer = (S.q_2) composerArg;
        switch (this.kind) {
            case 0: {
                // When the low two bits of changedFlags equal 2 and composer.B() is true, only
                // composer.O() runs. For example, 6 & 3 is 2.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                composer.U(373445753);
                // Reuse the remembered click handler unless its inputs changed
                boolean changed = composer.f(this.nameState) | composer.g(this.canAdd);
                Object rememberedValue = composer.K();
                if (changed || rememberedValue == S.l_2.a) {
                    rememberedValue = new AddOfferAction(0, this.nameState, this.priceState, this.countState, this.canAdd);
                    composer.e0(rememberedValue);
                }
                // Pairs with the U call above. The early return skips both calls.
                composer.p(false);
                ComposeComponents.AppButton("افزودن", (Function0) rememberedValue, androidx.compose.foundation.layout.a_2.i(e0.l_2.a, 0.0F, 0.0F, 8, 0.0F, 11), null, ButtonSize.Sm, false, false, false, RefreshCoroutine.INSTANCE, composer, 100688262, 232);
                return Unit.INSTANCE;
            }
            default: {
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.B()) {
                    composer.O();
                    return Unit.INSTANCE;
                }
                composer.U(687891831);
                boolean changed = composer.f(this.nameState) | composer.g(this.canAdd);
                Object rememberedValue = composer.K();
                if (changed || rememberedValue == S.l_2.a) {
                    rememberedValue = new AddOfferAction(1, this.nameState, this.priceState, this.countState, this.canAdd);
                    composer.e0(rememberedValue);
                }
                composer.p(false);
                ComposeComponents.AppButton("افزودن کارت", (Function0) rememberedValue, null, null, null, false, false, false, null, composer, 6, 508);
                return Unit.INSTANCE;
            }
        }
    }
}
