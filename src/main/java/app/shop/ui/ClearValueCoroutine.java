/*
 * Suspend block that sets a MutableState to null when it runs, without suspending.
 */
package app.shop.ui;


public final class ClearValueCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final androidx.compose.runtime.MutableState state;

    public ClearValueCoroutine(androidx.compose.runtime.MutableState shouldRestart, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.state = shouldRestart;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object arg1, kotlin.coroutines.Continuation arg2) {
        // Each run gets a new instance that shares the same state and is bound to the given
        // completion; arg1 is ignored.
        return new ClearValueCoroutine(state, arg2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        ClearValueCoroutine coroutine = (ClearValueCoroutine) create((kotlinx.coroutines.CoroutineScope) arg1, (kotlin.coroutines.Continuation) arg2);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        // invokeSuspend finishes without suspending, so its return is dropped and Unit is
        // returned.
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The state must accept null, since null is the value written.
        state.setValue(null);
        return kotlin.Unit.INSTANCE;
    }
}
