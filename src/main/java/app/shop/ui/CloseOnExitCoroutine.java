/*
 * Runs a focus request as a coroutine body. create builds a fresh instance with the same two
 * captured values and stores the given value in L$0. invoke calls create and runs invokeSuspend at
 * once on the new instance, then returns Unit. invokeSuspend first rethrows a failed result, then
 * calls requestFocus on the captured FocusRequester when the flag allows it.
 */
package app.shop.ui;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * The coroutine body calls b() on the captured androidx.compose.ui.focus.FocusRequester only when closeOnExit is set. It contains no
 * suspension point.
 */
public final class CloseOnExitCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Set only by create. invokeSuspend casts it to CoroutineScope but does nothing more with it.
     */
    public Object L$0;
    public final boolean $closeOnExit;
    public final androidx.compose.ui.focus.FocusRequester $closeable;

    public CloseOnExitCoroutine(boolean closeOnExit, androidx.compose.ui.focus.FocusRequester closeable, Continuation continuation) {
        super(2, continuation);
        this.$closeOnExit = closeOnExit;
        this.$closeable = closeable;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        CloseOnExitCoroutine closeOnExitCoroutine = new CloseOnExitCoroutine(this.$closeOnExit, this.$closeable, continuation);
        closeOnExitCoroutine.L$0 = value;
        return closeOnExitCoroutine;
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        CloseOnExitCoroutine closeOnExitCoroutine = (CloseOnExitCoroutine) this.create(((CoroutineScope) scope), ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        // Whatever invokeSuspend returns is dropped, and Unit is returned directly.
        closeOnExitCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // A failed result passed in is rethrown before any focus request is made.
        kotlin.ResultKt.throwOnFailure(result);
        CoroutineScope coroutineScope = (CoroutineScope) this.L$0;
        if (this.$closeOnExit) {
            androidx.compose.ui.focus.FocusRequester closeable = this.$closeable;
            try {
                closeable.requestFocus();
            } catch (Throwable throwable) {
                // A Throwable from requestFocus is wrapped by createFailure and the wrapper is
                // discarded, so the body still completes with Unit.
                kotlin.ResultKt.createFailure(throwable);
            }
        }
        return Unit.INSTANCE;
    }
}
