/*
 * Suspend lambda that tests whether an integer is above zero and gives back the Boolean straight
 * away, never suspending, e.g. 3 gives true while 0 and -2 give false.
 */
package app.flow;

import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class PositiveCountPredicate extends SuspendLambda implements Function2<Object, Object, Object> {
    public int count;

    public PositiveCountPredicate(int i, Continuation continuation) {
        super(i, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The first argument has to be a Number, or the cast throws ClassCastException; a Long or
        // Double is cut down by intValue().
        int intValue = ((Number) obj).intValue();
        Continuation continuation = (Continuation) obj2;
        // Each call makes its own instance, so count belongs to that call and not to the receiver.
        PositiveCountPredicate positiveCountPredicate = new PositiveCountPredicate(2, continuation);
        positiveCountPredicate.count = intValue;
        return positiveCountPredicate.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        PositiveCountPredicate positiveCountPredicate = new PositiveCountPredicate(2, continuation);
        // The same setup as invoke, except the instance is returned rather than run, so the
        // coroutine machinery can start it later.
        positiveCountPredicate.count = ((Number) obj).intValue();
        return positiveCountPredicate;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown here, before the test runs.
        ResultKt.throwOnFailure(obj);
        return Boolean.valueOf(this.count > 0);
    }
}
