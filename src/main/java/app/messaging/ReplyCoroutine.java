/*
 * Suspend lambda run when the draft text or the new-item count changes. It keeps the view model's
 * refresh flag and draft text, and it launches MarkConversationReadJob when there is something
 * new. It does nothing while the view model has no conversation, and it never suspends.
 */
package app.messaging;

import androidx.lifecycle.ViewModelKt;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ReplyCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final DmViewModel this$0;
    public final String $text;
    public final int $count;

    public ReplyCoroutine(DmViewModel dmViewModel, String str, int i, Continuation continuation) {
        super(2, continuation);
        this.this$0 = dmViewModel;
        this.$text = str;
        this.$count = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Goes through create, so each call gets a fresh instance bound to the continuation, then
        // runs it straight away.
        ReplyCoroutine replyCoroutine = (ReplyCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        replyCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ReplyCoroutine(this.this$0, this.$text, this.$count, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure($result);
        DmViewModel dmViewModel = this.this$0;
        // Without a conversation, neither the flag nor the draft changes.
        if (dmViewModel.getConversation() != null) {
            boolean z = dmViewModel.isRefreshing;
            String str = this.$text;
            int count = this.$count;
            if (!z && count == 0) {
                // First pass with nothing new only records the text.
                dmViewModel.isRefreshing = true;
                dmViewModel.draftText = str;
            } else {
                dmViewModel.isRefreshing = true;
                // A null text with count 0 launches nothing; a non-null text launches only if it
                // differs from the stored draft.
                if (count > 0 || str != null && !str.equals(dmViewModel.draftText)) {
                    dmViewModel.draftText = str;
                    BuildersKt.launch(ViewModelKt.getViewModelScope(dmViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new MarkConversationReadJob(dmViewModel, null));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
