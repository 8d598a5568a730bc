/*
 * Re-run callback for ChatScreenKt.chatScreen: it captures the message list, the paging flags, the
 * callbacks and two sets of change flags. When Compose invokes it, it draws the chat screen again
 * with those values. The variant picks one of three branches, and each branch makes the same call.
 */
package app.messaging;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.dispute.ui.ChatScreenKt;
import kotlin.Unit;
import java.util.List;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import shop.besarfeh.core.network.model.DmMessage;

public final class ScreenContentLambda implements Function2 {
    /**
     * The selected branch; each branch has the same body, so any value gives the same call.
     */
    public final int variant;
    public final List<DmMessage> $messages;
    public final boolean $loading;
    public final String $currentUserId;
    public final Function1 $onSend;
    public final int $count;
    public final Function1 $onSendOffer;
    /**
     * Nullable countdown for a pending item, passed through unchanged.
     */
    public final Long $pendingCountdownMs;
    public final Function1 $onWithdrawOffer;
    public final boolean $hasMore;
    public final boolean $hasNext;
    public final Function0 $onReloadConversation;
    public final Function0 $onLoadMore;
    /**
     * The first set of change flags, for the first group of parameters.
     */
    public final int $$changed;
    /**
     * The second set of change flags, for the remaining parameters.
     */
    public final int $$changed1;

    public ScreenContentLambda(List<DmMessage> list, boolean z, String str, Function1 suspendFunction1, int i, Function1 suspendFunction12, Long l, Function1 suspendFunction13, boolean z2, boolean z3, Function0 actionCallback, Function0 actionCallback2, int i2, int i3, int i4) {
        // The last constructor argument sets variant, while i2 and i3 fill the two change-flag
        // fields.
        this.variant = i4;
        this.$messages = list;
        this.$loading = z;
        this.$currentUserId = str;
        this.$onSend = suspendFunction1;
        this.$count = i;
        this.$onSendOffer = suspendFunction12;
        this.$pendingCountdownMs = l;
        this.$onWithdrawOffer = suspendFunction13;
        this.$hasMore = z2;
        this.$hasNext = z3;
        this.$onReloadConversation = actionCallback;
        this.$onLoadMore = actionCallback2;
        this.$$changed = i2;
        this.$$changed1 = i3;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        switch (i) {
            // Every branch unboxes the int argument and then ignores it.
            case 0:
                ((Number) obj2).intValue();
                // Only the first flags word gets bit 0 OR-ed in, e.g. 4 becomes 5; the second goes
                // to updateChangedFlags unchanged.
                int i2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i3 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                List<DmMessage> list = this.$messages;
                boolean z = this.$loading;
                String str = this.$currentUserId;
                Function1 suspendFunction1 = this.$onSend;
                int i4 = this.$count;
                Function1 suspendFunction12 = this.$onSendOffer;
                Long l = this.$pendingCountdownMs;
                Function1 suspendFunction13 = this.$onWithdrawOffer;
                boolean z2 = this.$hasMore;
                boolean z3 = this.$hasNext;
                Function0 actionCallback = this.$onReloadConversation;
                // Arguments follow chatScreen's positional order, with both flag words last.
                ChatScreenKt.chatScreen(list, z, str, suspendFunction1, i4, suspendFunction12, l, suspendFunction13, z2, z3, actionCallback, this.$onLoadMore, composer, i2, i3);
                return Unit.INSTANCE;
            // The same call as case 0, made with this variant's captured values.
            case 1:
                ((Number) obj2).intValue();
                // Same rule as case 0: bit 0 goes only into the first word.
                int i5 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i6 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                List<DmMessage> list2 = this.$messages;
                boolean z4 = this.$loading;
                String str2 = this.$currentUserId;
                Function1 suspendFunction14 = this.$onSend;
                int i7 = this.$count;
                Function1 suspendFunction15 = this.$onSendOffer;
                Long l2 = this.$pendingCountdownMs;
                Function1 suspendFunction16 = this.$onWithdrawOffer;
                boolean z5 = this.$hasMore;
                boolean z6 = this.$hasNext;
                Function0 actionCallback2 = this.$onReloadConversation;
                // Same argument order as case 0, so the two branches stay interchangeable.
                ChatScreenKt.chatScreen(list2, z4, str2, suspendFunction14, i7, suspendFunction15, l2, suspendFunction16, z5, z6, actionCallback2, this.$onLoadMore, composer, i5, i6);
                return Unit.INSTANCE;
            // Any variant besides 0 and 1 lands here, with the same call again.
            default:
                ((Number) obj2).intValue();
                // The flags are handled as in the other branches: bit 0 only in the first word.
                int i8 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                int i9 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
                List<DmMessage> list3 = this.$messages;
                boolean z7 = this.$loading;
                String str3 = this.$currentUserId;
                Function1 suspendFunction17 = this.$onSend;
                int i10 = this.$count;
                Function1 suspendFunction18 = this.$onSendOffer;
                Long l3 = this.$pendingCountdownMs;
                Function1 suspendFunction19 = this.$onWithdrawOffer;
                boolean z8 = this.$hasMore;
                boolean z9 = this.$hasNext;
                Function0 actionCallback3 = this.$onReloadConversation;
                // The final arguments are the Composer and the two adjusted flag words.
                ChatScreenKt.chatScreen(list3, z7, str3, suspendFunction17, i10, suspendFunction18, l3, suspendFunction19, z8, z9, actionCallback3, this.$onLoadMore, composer, i8, i9);
                return Unit.INSTANCE;
        }
    }
}
