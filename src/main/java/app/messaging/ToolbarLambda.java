/*
 * Re-run callback for a toolbar button: it captures the back action, title, subtitle, an action
 * handler and the change flags. When Compose invokes it, variant 0 calls ChatScreenKt.actionButton
 * and any other variant calls actionButtonAlt, both with the same arguments.
 */
package app.messaging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ToolbarLambda implements Function2 {
    public final int variant;
    public final Function0 $onBack;
    public final Function1 $onAction;
    public final String $title;
    public final String $subtitle;
    public final int $$changed;

    public ToolbarLambda(Function0 actionCallback, String str, String str2, Function1 suspendFunction1, int i, int i2) {
        // The constructor's last int is the variant, and the one before it is the change flags.
        this.variant = i2;
        this.$onBack = actionCallback;
        this.$title = str;
        this.$subtitle = str2;
        this.$onAction = suspendFunction1;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Number) obj2).intValue();
                // Bit 0 goes into the saved flags before adjustment, e.g. 6 becomes 7.
                int i = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 actionCallback = this.$onBack;
                String str = this.$title;
                String str2 = this.$subtitle;
                Function1 suspendFunction1 = this.$onAction;
                // Back action, title, subtitle, handler, then the Composer and flags, in that
                // positional order.
                ChatScreenKt.actionButton(actionCallback, str, str2, suspendFunction1, composer, i);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Number) obj2).intValue();
                // The flags are handled as in case 0.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                Function0 actionCallback2 = this.$onBack;
                String str3 = this.$title;
                String str4 = this.$subtitle;
                Function1 suspendFunction12 = this.$onAction;
                // Uses the alternate button with the same arguments as case 0.
                ChatScreenKt.actionButtonAlt(actionCallback2, str3, str4, suspendFunction12, composer2, i2);
                return Unit.INSTANCE;
        }
    }
}
