/*
 * Keeps the paused state of RelayCollector.emit: the collector, the value being emitted, the step
 * label and the last resume result, so emit can continue from where it stopped.
 */
package app.flow;

import adapters.RelayCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitForwardContinuation extends ContinuationImpl {
    public RelayCollector collector;
    public int label;
    public final RelayCollector target;
    public Object result;
    public Object value;

    public EmitForwardContinuation(RelayCollector relayCollector, Continuation continuation) {
        super(continuation);
        this.target = relayCollector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // OR-ing in Integer.MIN_VALUE marks this frame as resumed and leaves the step number in
        // the low bits, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // The value argument is null; the pending value is kept in this frame's fields instead.
        return this.target.emit(null, this);
    }
}
