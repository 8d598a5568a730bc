/*
 * Keeps the paused state of a RelayCollector.emit call: the collector, the pending value, the step
 * label and the result it is resumed with.
 */
package app.flow;

import adapters.RelayCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitRelayContinuation extends ContinuationImpl {
    public RelayCollector collector;
    public int label;
    public final RelayCollector target;
    public Object result;
    public Object value;

    public EmitRelayContinuation(RelayCollector relayCollector, Continuation continuation) {
        super(continuation);
        this.target = relayCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the top bit to mark a resume without losing the step, e.g. label 3 becomes
        // 0x80000003.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null because the pending value sits in this frame.
        return this.target.emit(null, this);
    }
}
