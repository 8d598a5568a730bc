/*
 * Draws one clickable text whose click handler is a StatusChangeAction kept in the composer's
 * remembered slot, with kind choosing the label and the action's kind. Each of the four branches
 * checks whether it may skip, opens a replace group with its own key, reuses or rebuilds the
 * action inside it, closes the group and then draws the text with
 * ChatComposablesKt.renderClickableText.
 */
package app.shop.ui;

import androidx.compose.runtime.Composer;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import session.SessionStore;

public final class TabContent implements Function2 {
    /**
     * Only 0, 1 and 2 have their own branches; any other value, such as 3 or -1, builds
     * StatusChangeAction kind 3.
     */
    public final int kind;
    public final SessionStore viewModel;

    public TabContent(SessionStore viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedFlags) {
        switch (this.kind) {
            // A click here makes StatusChangeAction call the store's mode function with
            // ("SCHEDULED", false).
            case 0: {
                Composer composer = (Composer) composerArg;
                // When the low two bits of changedFlags equal 2 and the composer is skipping, only
                // skipToGroupEnd() runs and nothing is drawn.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                // Group keys differ per branch, so content drawn with another kind at the same
                // position gets a separate group and does not pick up that branch's remembered
                // action.
                composer.startReplaceGroup(-888617634);
                // Reuse the remembered click handler unless the store changed
                boolean changed = composer.changed(this.viewModel);
                Object rememberedValue = composer.rememberedValue();
                // Composer.Empty marks a slot with nothing remembered yet, which is the case on
                // first composition.
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StatusChangeAction(this.viewModel, 0);
                    composer.updateRememberedValue(rememberedValue);
                }
                // endReplaceGroup() closes this branch's group before the label is drawn.
                composer.endReplaceGroup();
                // Kinds 0, 2 and the default draw the same label and only kind 1 draws a different
                // one, so these tabs differ by their click effect rather than their text.
                ChatComposablesKt.renderClickableText("همه", (Function0) rememberedValue, composer, 6);
                return Unit.INSTANCE;
            }
            // This branch's action passes (null, false) to the mode function.
            case 1: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1393538506);
                boolean changed = composer.changed(this.viewModel);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    // Each branch must build the action with its own kind number. It is rebuilt
                    // only when viewModel changes or nothing is remembered yet.
                    rememberedValue = new StatusChangeAction(this.viewModel, 1);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ChatComposablesKt.renderClickableText("\u0645\u0634\u0627\u0647\u062f\u0647\u0654 \u0647\u0645\u0647", (Function0) rememberedValue, composer, 6);
                return Unit.INSTANCE;
            }
            // This branch's action passes (null, true) to the mode function.
            case 2: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1393610955);
                boolean changed = composer.changed(this.viewModel);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StatusChangeAction(this.viewModel, 2);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ChatComposablesKt.renderClickableText("همه", (Function0) rememberedValue, composer, 6);
                return Unit.INSTANCE;
            }
            // Any kind other than 0, 1 or 2 lands here and builds action kind 3, which passes
            // ("LIVE", false).
            default: {
                Composer composer = (Composer) composerArg;
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                    return Unit.INSTANCE;
                }
                composer.startReplaceGroup(-1393594504);
                boolean changed = composer.changed(this.viewModel);
                Object rememberedValue = composer.rememberedValue();
                if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                    rememberedValue = new StatusChangeAction(this.viewModel, 3);
                    composer.updateRememberedValue(rememberedValue);
                }
                composer.endReplaceGroup();
                ChatComposablesKt.renderClickableText("همه", (Function0) rememberedValue, composer, 6);
                return Unit.INSTANCE;
            }
        }
    }
}
