/*
 * Draws an add button whose click handler is an AddOfferAction built from the three states and the
 * canAdd flag, kept across recompositions in the composer's remembered slot. kind picks the
 * variant: 0 draws the small padded button with AddButtonContent.addSlot and builds action kind 0,
 * and any other value draws a button with default settings and builds action kind 1. Each variant
 * opens a replace group with its own key, runs the remember step inside it, closes the group and
 * then draws the button.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import app.ui.components.ComposeComponents;
import app.ui.components.ButtonSize;
import app.ui.components.Paddings;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AddOfferButtonContent implements Function2 {
    /**
     * Only 0 is tested; every other value, such as 1 or 5, takes the default branch.
     */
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
        Composer composer = (Composer) composerArg;
        switch (this.kind) {
            case 0: {
                // When the low two bits of changedFlags equal 2 and composer.getSkipping() is true, only
                // skipToGroupEnd() runs. For example, 6 & 3 is 2.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(373445753);
                // Reuse the remembered click handler unless its inputs changed
                boolean changed = composer.changed(this.nameState) | composer.changed(this.canAdd);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // The action's own kind is 0 here and 1 in the default branch, so the two
                    // button variants hand different kinds to AddOfferAction.
                    rememberedValue = new AddOfferAction(0, this.nameState, this.priceState, this.countState, this.canAdd);
                    composer.updateRememberedValue(rememberedValue);
                }
                // Pairs with the startReplaceGroup call above. The early return skips both calls.
                composer.endReplaceGroup();
                ComposeComponents.AppButton("افزودن", (Function0) rememberedValue, Paddings.padding(Modifier.Companion, 0.0F, 0.0F, 8, 0.0F, 11), null, ButtonSize.Sm, false, false, false, AddButtonContent.addSlot, composer, 100688262, 232);
                return Unit.INSTANCE;
            }
            default: {
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(687891831);
                boolean changed = composer.changed(this.nameState) | composer.changed(this.canAdd);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new AddOfferAction(1, this.nameState, this.priceState, this.countState, this.canAdd);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ComposeComponents.AppButton("افزودن کارت", (Function0) rememberedValue, null, null, null, false, false, false, null, composer, 6, 508);
                return Unit.INSTANCE;
            }
        }
    }
}
