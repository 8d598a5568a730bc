/*
 * Base for dispatchers that submit straight to a CoroutineScheduler held in a field. Both paths
 * mark tasks as non-blocking, and only dispatchYield sets the yield flag.
 */
package dispatch;

import kotlinx.coroutines.ExecutorCoroutineDispatcher;
import kotlinx.coroutines.scheduling.CoroutineScheduler;

import kotlin.coroutines.CoroutineContext;

public abstract class IoDispatcherBase extends ExecutorCoroutineDispatcher {

    /**
     * Must be assigned before the first dispatch, or the calls below fail on null.
     */
    public CoroutineScheduler scheduler;
    @Override public final void dispatch(CoroutineContext dispatchContext, Runnable runnable) {
        this.scheduler.dispatch(runnable, false, false);
    }
    @Override public final void dispatchYield(CoroutineContext dispatchContext, Runnable runnable) {
        this.scheduler.dispatch(runnable, false, true);
    }
}
