/*
 * Draws one of two buttons inside a replace group, chosen by variant: 0 gives a Secondary-style
 * AppButton, and any other value gives an AppButton with its default style. Each button has its
 * own label. Both wrap $onRetry in a CallbackAction (code 1 for variant 0, 5 otherwise) and
 * remember it in the composition, so the same click handler is reused across recompositions until
 * $onRetry changes.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import app.dispute.CallbackAction;
import app.ui.components.ButtonStyle;
import app.ui.components.ComposeComponents;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    /**
     * Only 0 is special. Every other value takes the default branch.
     */
    public final int variant;
    public final Function1 $onRetry;

    public ButtonContent(int n, Function1 suspendFunction1) {
        this.variant = n;
        this.$onRetry = suspendFunction1;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.variant) {
            case 0: {
                Composer modifier = (Composer) object;
                // When the low two bits of the flags equal 2 and modifier.getSkipping() is true, only
                // modifier.O() runs and the button is not drawn.
                if ((((Number) object2).intValue() & 3) == 2 && modifier.getSkipping()) {
                    modifier.skipToGroupEnd();
                } else {
                    modifier.startReplaceGroup(292261189);
                    Function1 onRetry = this.$onRetry;
                    // changedInstance compares onRetry with the instance recorded at this slot
                    // last time. A new instance forces a new CallbackAction, so clicks do not
                    // reach an old callback.
                    boolean bl = modifier.changedInstance(onRetry);
                    Object lambda = modifier.rememberedValue();
                    if (bl || lambda == Composer.Companion.getEmpty()) {
                        lambda = new CallbackAction(1, onRetry);
                        modifier.updateRememberedValue(lambda);
                    }
                    Function0 onClick = (Function0) lambda;
                    // Closes the group opened by modifier.startReplaceGroup above. The two calls must
                    // stay paired.
                    modifier.endReplaceGroup();
                    // The default mask 500 has bits 2 and 4 to 8 set, so AppButton uses its own
                    // values for those arguments. The ButtonStyle at position 3 is taken as
                    // passed.
                    ComposeComponents.AppButton("\u0646\u0645\u0627\u06cc\u0634 \u0647\u0645\u0647", onClick, null, ButtonStyle.Secondary, null, false, false, false, null, modifier, 3078, 500);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer modifier = (Composer) object;
                if ((((Number) object2).intValue() & 3) == 2 && modifier.getSkipping()) {
                    modifier.skipToGroupEnd();
                } else {
                    modifier.startReplaceGroup(-2015840303);
                    Function1 onRetry = this.$onRetry;
                    boolean bl = modifier.changedInstance(onRetry);
                    Object lambda = modifier.rememberedValue();
                    if (bl || lambda == Composer.Companion.getEmpty()) {
                        lambda = new CallbackAction(5, onRetry);
                        modifier.updateRememberedValue(lambda);
                    }
                    Function0 onClick = (Function0) lambda;
                    modifier.endReplaceGroup();
                    // The mask 508 differs from 500 only in bit 3, the ButtonStyle position, which
                    // this branch passes as null and leaves to AppButton's default.
                    ComposeComponents.AppButton("\u0633\u0627\u062e\u062a \u0644\u0627\u06cc\u0648", onClick, null, null, null, false, false, false, null, modifier, 6, 508);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
