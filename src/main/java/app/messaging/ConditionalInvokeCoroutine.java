/*
 * Suspend lambda that checks a Compose State flag and calls the older-messages loader in the
 * callbacks only when the flag reads true. It runs to completion without suspending.
 */
package app.messaging;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import androidx.compose.runtime.State;

public final class ConditionalInvokeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ChatCallbacks $callbacks;
    public final State $canLoadMore$delegate;

    public ConditionalInvokeCoroutine(ChatCallbacks chatCallbacks, State stateHolder, Continuation continuation) {
        super(2, continuation);
        this.$callbacks = chatCallbacks;
        this.$canLoadMore$delegate = stateHolder;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance tied to the given continuation and runs it at once; the first
        // argument is not used, and the result is always Unit.
        ConditionalInvokeCoroutine conditionalInvokeCoroutine = new ConditionalInvokeCoroutine(this.$callbacks, this.$canLoadMore$delegate, (Continuation) obj2);
        conditionalInvokeCoroutine.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // This copies the same captured callbacks and state without running, so the coroutine can
        // be started later.
        return new ConditionalInvokeCoroutine(this.$callbacks, this.$canLoadMore$delegate, continuation);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before the flag is checked.
        ResultKt.throwOnFailure($result);
        // The flag is read fresh on each run, so it sees the latest value; a null value would
        // throw NullPointerException when unboxed.
        if (((Boolean) this.$canLoadMore$delegate.getValue()).booleanValue()) {
            this.$callbacks.onLoadOlder.invoke();
        }
        return Unit.INSTANCE;
    }
}
