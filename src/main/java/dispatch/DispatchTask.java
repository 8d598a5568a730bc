package dispatch;

import concurrency.CoroutineBuilders;

import runtime.ToStringHelper;

public final class DispatchTask extends FlowOperators {

    public final Runnable block;
    /**
     * j is the submit time and z the blocking flag, both kept by FlowOperators.
     */
    public DispatchTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.block = runnable;
    }

    @Override public final void run() {
        this.block.run();
    }

    /**
     * Renders as Task[SimpleName@identityHash, submitTime, Blocking] or "Non-blocking".
     */
    @Override public final String toString() {
        StringBuilder baseKey = new StringBuilder("Task[");
        baseKey.append(this.block.getClass().getSimpleName());
        baseKey.append('@');
        baseKey.append(CoroutineBuilders.identityHashCode(this.block));
        baseKey.append(", ");
        baseKey.append(this.submitTime);
        baseKey.append(", ");
        return ToStringHelper.finish(baseKey, this.blocking ? "Blocking" : "Non-blocking", ']');
    }
}
