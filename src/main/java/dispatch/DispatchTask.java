/*
 * Wraps a Runnable as a scheduler Task so the coroutine scheduler can queue and run it. The
 * submission time and the blocking flag live in the Task superclass, and run simply delegates to
 * the wrapped block.
 */
package dispatch;

import kotlinx.coroutines.DebugStringsKt;
import kotlinx.coroutines.scheduling.Task;

public final class DispatchTask extends Task {

    public final Runnable block;
    /**
     * j is the submit time and z the blocking flag, both kept by Task.
     */
    public DispatchTask(Runnable runnable, long j, boolean z) {
        super(j, z);
        this.block = runnable;
    }

    @Override public final void run() {
        this.block.run();
    }

    @Override public final String toString() {
        StringBuilder baseKey = new StringBuilder("Task[");
        baseKey.append(this.block.getClass().getSimpleName());
        baseKey.append('@');
        baseKey.append(DebugStringsKt.getHexAddress(this.block));
        baseKey.append(", ");
        baseKey.append(this.submissionTime);
        baseKey.append(", ");
        // The inherited taskContext flag is printed as "Blocking" when true and "Non-blocking"
        // when false.
        return baseKey.append(this.taskContext ? "Blocking" : "Non-blocking").append(']').toString();
    }
}
