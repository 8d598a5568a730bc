/*
 * A coroutine body that reads a nullable Function1 from stateFlow and, if one is there, calls it
 * with the VideoState currently held in callbackFlow. Both values are read when the body runs, not
 * at construction, so it uses whatever the two states hold at that moment. A null function means
 * nothing happens. Invoke builds a new instance through create and runs invokeSuspend directly,
 * which returns without suspending.
 */
package app.livestream;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.MutableState;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;

public final class ValueNotifyCoroutine extends SuspendLambda implements Function2<Object, Object, Object>
{
    /**
     * Both fields are Compose MutableStates: callbackFlow holds the VideoState argument and
     * stateFlow holds the function to call.
     */
    public final MutableState callbackFlow;
    public final MutableState stateFlow;
    
    public ValueNotifyCoroutine(final MutableState stateFlow, final MutableState callbackFlow, final Continuation continuation) {
        super(2, continuation);
        this.stateFlow = stateFlow;
        this.callbackFlow = callbackFlow;
    }
    
    @Override
    public final Continuation create(final Object o, final Continuation continuation) {
        return new ValueNotifyCoroutine(this.stateFlow, this.callbackFlow, continuation);
    }
    
    @Override
    public final Object invoke(final Object o, final Object o2) {
        final ValueNotifyCoroutine valueNotifyCoroutine = (ValueNotifyCoroutine)this.create((CoroutineScope)o, (Continuation)o2);
        final Unit instance = Unit.INSTANCE;
        valueNotifyCoroutine.invokeSuspend(instance);
        return instance;
    }
    
    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutine_SUSPENDED = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(o);
        final Function1 suspendFunction1 = (Function1)this.stateFlow.getValue();
        if (suspendFunction1 != null) {
            suspendFunction1.invoke((VideoState)this.callbackFlow.getValue());
        }
        return Unit.INSTANCE;
    }
}
