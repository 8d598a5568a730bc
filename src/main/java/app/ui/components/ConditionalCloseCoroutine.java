/*
 * A two-argument suspend block that, when started in a CoroutineScope, moves focus to a
 * FocusRequester if shouldClose is set and otherwise does nothing. invoke builds a fresh copy
 * through create, which stores the scope in value, then runs invokeSuspend once. The body never
 * suspends, so it finishes with Unit on the first step.
 */
package app.ui.components;

import androidx.compose.ui.focus.FocusRequester;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ConditionalCloseCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean shouldClose;
    public final FocusRequester closeable;
    /**
     * Receiver set by create. invokeSuspend reads it but does not use it further.
     */
    public Object value;

    public ConditionalCloseCoroutine(boolean shouldClose, FocusRequester closeable, Continuation completion) {
        super(2, completion);
        this.shouldClose = shouldClose;
        this.closeable = closeable;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        ConditionalCloseCoroutine copy = new ConditionalCloseCoroutine(shouldClose, closeable, completion);
        copy.value = value;
        return copy;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ConditionalCloseCoroutine) create((CoroutineScope) p1, (Continuation) p2))
                .invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object p0) {
        CoroutineSingletons suspendedMarker = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failed result, before any focus change is
        // tried.
        ResultKt.throwOnFailure(p0);
        CoroutineScope coroutineScope = (CoroutineScope) this.value;
        if (shouldClose) {
            FocusRequester source = closeable;
            // Failures are captured and ignored.
            try {
                // requestFocus can throw, for example when the requester is not attached to a
                // focus target. When shouldClose is false this call is skipped entirely.
                source.requestFocus();
            } catch (Throwable th) {
                ResultKt.createFailure(th);
            }
        }
        return Unit.INSTANCE;
    }
}
