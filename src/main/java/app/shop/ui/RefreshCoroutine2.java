/*
 * Coroutine body that calls the onMore callback of the captured PagedListState once and completes
 * with Unit. invoke makes a fresh instance through create, bound to the given continuation, and
 * runs it straight away, so each launch gets its own copy. invokeSuspend never suspends: it
 * rethrows a failed resume result, then makes the single call.
 */
package app.shop.ui;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagedListState $this_loadMore;

    public RefreshCoroutine2(PagedListState pagedListState, Continuation continuation) {
        super(2, continuation);
        this.$this_loadMore = pagedListState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshCoroutine2(this.$this_loadMore, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((RefreshCoroutine2) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        this.$this_loadMore.getOnMore().invoke();
        return Unit.INSTANCE;
    }
}
