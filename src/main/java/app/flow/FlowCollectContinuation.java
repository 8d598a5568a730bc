/*
 * Keeps the paused state of FlowTransform.collect: the downstream collector, the value in flight,
 * the step label and the resume result, and re-enters collect on the same transform.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class FlowCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public int label;
    public final FlowTransform source;
    public Object result;
    public Object value;

    public FlowCollectContinuation(FlowTransform flowTransform, Continuation continuation) {
        super(continuation);
        this.source = flowTransform;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit means resumed; the low bits keep the step, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Both the collector argument and the value are null here, since this frame stores them.
        return this.source.collect(null, this);
    }
}
