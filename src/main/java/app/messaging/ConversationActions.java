/*
 * Set of no-argument actions that act on one DmViewModel, with variant choosing among them: 0
 * clears the last message, 1 handles reconnect and read state, 2 pages in older messages, and any
 * other value reloads the conversation. Cases 1 and 2 start coroutines in the view model's scope,
 * namely MarkConversationReadJob and LoadMessagesJob.
 */
package app.messaging;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import shop.besarfeh.core.network.model.ConversationSummary;
import shop.besarfeh.core.network.model.DmMessage;

public final class ConversationActions implements Function0 {
    /**
     * Chooses the action; any value other than 0, 1 or 2 falls through to the default reload.
     */
    public final int variant;
    public final DmViewModel this$0;

    public ConversationActions(DmViewModel dmViewModel, int i) {
        this.variant = i;
        this.this$0 = dmViewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                this.this$0.lastMessage.setValue(null);
                return Unit.INSTANCE;
            case 1:
                DmViewModel dmViewModel = this.this$0;
                // On the first call isOffline is only flipped to true, and calls after that reload
                // with true.
                if (dmViewModel.isOffline) {
                    dmViewModel.loadConversation(true);
                } else {
                    dmViewModel.isOffline = true;
                }
                ConversationSummary conv2 = dmViewModel.getConversation();
                // No conversation counts as zero unread, so marking as read starts only when the
                // count is at least 1.
                if ((conv2 != null ? conv2.getUnreadCount() : 0) > 0) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(dmViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkConversationReadJob(dmViewModel, null));
                }
                return Unit.INSTANCE;
            case 2:
                DmViewModel dmViewModel2 = this.this$0;
                DmMessage oldestMessage = (DmMessage) CollectionsKt.firstOrNull(dmViewModel2.getMessages());
                // Older messages come before the oldest loaded one. This needs it, hasMore true and
                // loadingOlder false. An empty list gives null and launches nothing.
                if (oldestMessage != null && ((Boolean) dmViewModel2.hasMore.getValue()).booleanValue() && !((Boolean) dmViewModel2.loadingOlder.getValue()).booleanValue()) {
                    // The flag is set before the job is launched, so it is already in place when
                    // the job starts.
                    dmViewModel2.setLoadingOlder(true);
                    BuildersKt.launch(ViewModelKt.getViewModelScope(dmViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadMessagesJob(dmViewModel2, oldestMessage, null));
                }
                return Unit.INSTANCE;
            default:
                // Reloads with false, unlike the true that case 1 passes.
                this.this$0.loadConversation(false);
                return Unit.INSTANCE;
        }
    }
}
