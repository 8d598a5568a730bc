/*
 * Wraps a single load(false) call on the captured FetchController as a two-argument suspend
 * lambda. invoke builds a fresh copy bound to the given continuation through create, then runs its
 * body at once with Unit as the resume value.
 */
package app.booking;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dispute.ui2.AppUtilities;

/** Coroutine that calls load(false) on the controller. */
public final class HideCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final FetchController $controller;

    public HideCoroutine(FetchController fetchController, Continuation continuation) {
        super(2, continuation);
        this.$controller = fetchController;
    }

    public Continuation create(Object value, Continuation continuation) {
        return new HideCoroutine(this.$controller, continuation);
    }

    public Object invoke(Object scope, Object continuation) {
        // A scope that is not a CoroutineScope throws ClassCastException here, before any load
        // call is made.
        return ((HideCoroutine)create((CoroutineScope)scope, (Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public Object invokeSuspend(Object o) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(o);
        // Nothing here suspends, so the body finishes in one pass and returns Unit.
        this.$controller.load(false);
        return Unit.INSTANCE;
    }
}
