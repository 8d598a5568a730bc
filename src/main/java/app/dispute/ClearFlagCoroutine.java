/*
 * Coroutine body that sets a shared MutableState to false when the captured expanded value is
 * false and leaves the state alone otherwise. create builds a fresh copy bound to a new
 * completion, and invoke builds that copy and runs its body once. The body finishes without
 * suspending.
 */
package app.dispute;

import androidx.compose.runtime.MutableState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ClearFlagCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean expanded;
    public final MutableState visibleState;
    public ClearFlagCoroutine(boolean expanded, MutableState visibleState, Continuation completion) {
        // Arity 2 matches the scope and completion pair that invoke receives.
        super(2, completion);
        this.expanded = expanded;
        this.visibleState = visibleState;
    }
    @Override
    public Continuation create(Object value, Continuation completion) {
        // The incoming value is ignored, and only the captured fields and the new completion carry
        // over to the copy.
        return new app.dispute.ClearFlagCoroutine(this.expanded, this.visibleState, completion);
    }
    @Override
    public Object invoke(Object scope, Object completion) {
        app.dispute.ClearFlagCoroutine coroutine = (app.dispute.ClearFlagCoroutine) this.create((CoroutineScope)scope, (Continuation)completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }
    @Override
    public Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // This rethrows if the resumed result is a failure, before any state is touched.
        ResultKt.throwOnFailure(result);
        // Hide the flag once the owner is no longer expanded
        if (!this.expanded) {
            // For example, with expanded false a state holding true becomes false, and with
            // expanded true nothing is written.
            visibleState.setValue(false);
        }

        return Unit.INSTANCE;
    }
}
