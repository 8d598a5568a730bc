/*
 * Re-run callback for ChatComposablesKt.conversationContent: it captures the whole conversation
 * view input, including the state, summary, messages, the loading and scroll flags, the error,
 * paging, pending actions, ids, draft, callbacks, selection and emoji flag. When Compose invokes
 * it with a Composer, it draws the content again with those same values.
 */
package app.messaging;

import kotlin.jvm.functions.Function2;
import app.dispute.ui.ChatComposablesKt;
import kotlin.Unit;
import shop.besarfeh.core.network.model.ChatState;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import shop.besarfeh.core.network.model.ConversationSummary;
import shop.besarfeh.core.network.model.DmMessage;

public final class ScreenSectionLambda implements Function2 {
    public final ChatState $state;
    public final ConversationSummary $conversation;
    public final List<DmMessage> $messages;
    public final boolean $isLoading;
    public final boolean $isAtBottom;
    /**
     * Nullable error passed through to the content, which may be null when nothing failed.
     */
    public final Throwable $error;
    public final boolean $canLoadMore;
    public final int $pendingCount;
    /**
     * Raw list of pending actions, passed on without any typing or checks.
     */
    public final List $pendingActions;
    public final String $currentUserId;
    public final String $selfId;
    public final String $draftText;
    public final ChatCallbacks $callbacks;
    /**
     * The selected message, passed through as captured.
     */
    public final DmMessage $selectedMessage;
    public final boolean $showEmoji;
    /**
     * Flags covering the first group of parameters.
     */
    public final int $$changed;
    /**
     * Flags covering the remaining parameters.
     */
    public final int $$changed1;

    public ScreenSectionLambda(ChatState chatState, ConversationSummary conversationSummary, List<DmMessage> list, boolean z, boolean z2, Throwable th, boolean z3, int i, List list2, String str, String str2, String str3, ChatCallbacks chatCallbacks, DmMessage dmMessage, boolean z4, int i2, int i3) {
        this.$state = chatState;
        this.$conversation = conversationSummary;
        this.$messages = list;
        this.$isLoading = z;
        this.$isAtBottom = z2;
        this.$error = th;
        this.$canLoadMore = z3;
        this.$pendingCount = i;
        this.$pendingActions = list2;
        this.$currentUserId = str;
        this.$selfId = str2;
        this.$draftText = str3;
        this.$callbacks = chatCallbacks;
        this.$selectedMessage = dmMessage;
        this.$showEmoji = z4;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Bit 0 goes into the first word only, e.g. 0 becomes 1; the second word is adjusted
        // without it.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        int changedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        ChatState chatState = this.$state;
        ConversationSummary conversationSummary = this.$conversation;
        List<DmMessage> list = this.$messages;
        boolean z = this.$isLoading;
        boolean z2 = this.$isAtBottom;
        Throwable th = this.$error;
        boolean z3 = this.$canLoadMore;
        int i = this.$pendingCount;
        List list2 = this.$pendingActions;
        String str = this.$currentUserId;
        String str2 = this.$selfId;
        String str3 = this.$draftText;
        ChatCallbacks chatCallbacks = this.$callbacks;
        DmMessage dmMessage = this.$selectedMessage;
        boolean z4 = this.$showEmoji;
        // conversationContent takes all fifteen captured values in this order, followed by the
        // Composer and the two flag words.
        ChatComposablesKt.conversationContent(chatState, conversationSummary, list, z, z2, th, z3, i, list2, str, str2, str3, chatCallbacks, dmMessage, z4, composer, changedFlags, changedFlags1);
        return Unit.INSTANCE;
    }
}
