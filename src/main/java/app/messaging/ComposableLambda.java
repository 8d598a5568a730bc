/*
 * Re-run callback for ChatComposablesKt.messageItem: it keeps one message item together with the
 * chat state, conversation id, callbacks, own id, draft text and two text handlers. When Compose
 * invokes it with a Composer, it calls messageItem again with those same values, and the int
 * argument is ignored.
 */
package app.messaging;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import shop.besarfeh.core.network.model.ChatState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ComposableLambda implements Function2 {
    public final MessageItem $item;
    public final ChatState $state;
    public final String $conversationId;
    public final ChatCallbacks $callbacks;
    public final String $selfId;
    public final String $draftText;
    public final Function1 $onDraftChange;
    public final Function1 $onDismissError;
    /**
     * Change flags from the first call, used again each time it re-runs.
     */
    public final int $$changed;

    public ComposableLambda(MessageItem messageItem, ChatState chatState, String str, ChatCallbacks chatCallbacks, String str2, String str3, Function1 suspendFunction1, Function1 suspendFunction12, int i) {
        this.$item = messageItem;
        this.$state = chatState;
        this.$conversationId = str;
        this.$callbacks = chatCallbacks;
        this.$selfId = str2;
        this.$draftText = str3;
        this.$onDraftChange = suspendFunction1;
        this.$onDismissError = suspendFunction12;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 is OR-ed into the saved flags before updateChangedFlags adjusts them, e.g. 2
        // becomes 3.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        MessageItem messageItem = this.$item;
        ChatState chatState = this.$state;
        String str = this.$conversationId;
        ChatCallbacks chatCallbacks = this.$callbacks;
        String str2 = this.$selfId;
        String str3 = this.$draftText;
        Function1 suspendFunction1 = this.$onDraftChange;
        Function1 suspendFunction12 = this.$onDismissError;
        // The argument order has to match messageItem's parameters, because all of them are
        // positional.
        ChatComposablesKt.messageItem(messageItem, chatState, str, chatCallbacks, str2, str3, suspendFunction1, suspendFunction12, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
