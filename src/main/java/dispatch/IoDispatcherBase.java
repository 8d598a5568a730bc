package dispatch;

import concurrency.SnapshotPolicy;

import context.DispatchContext;

public abstract class IoDispatcherBase extends SnapshotPolicy {

    public Scheduler scheduler;
    /**
     * The context is ignored. Both paths hand the runnable to the shared scheduler and differ only
     * in the flag and number passed.
     */
    @Override public final void dispatch(DispatchContext dispatchContext, Runnable runnable) {
        Scheduler.dispatch(this.scheduler,  runnable, false, 6);
    }
    @Override public final void dispatchYield(DispatchContext dispatchContext, Runnable runnable) {
        Scheduler.dispatch(this.scheduler,  runnable, true, 2);
    }
}
