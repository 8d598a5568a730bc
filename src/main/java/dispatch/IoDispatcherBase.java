package dispatch;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;

import kotlin.coroutines.CoroutineContext;

public abstract class IoDispatcherBase extends ExecutorCoroutineDispatcher {

    public Scheduler scheduler;
    /**
     * The context is ignored. Both paths hand the runnable to the shared scheduler and differ only
     * in the flag and number passed.
     */
    @Override public final void dispatch(CoroutineContext dispatchContext, Runnable runnable) {
        Scheduler.dispatch(this.scheduler,  runnable, false, 6);
    }
    @Override public final void dispatchYield(CoroutineContext dispatchContext, Runnable runnable) {
        Scheduler.dispatch(this.scheduler,  runnable, true, 2);
    }
}
