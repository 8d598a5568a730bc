/*
 * Keeps the paused state of FlowCollectorLambda.emit when one collector forwards to another: the
 * downstream target it resumes, the upstream collector, the pending value, the label and the
 * resume result.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import emitters.FlowCollectorLambda;

public final class ForwardEmitContinuation extends ContinuationImpl {
    public final FlowCollectorLambda downstream;
    public FlowCollectorLambda upstream;
    public int label;
    public Object result;
    public Object value;

    public ForwardEmitContinuation(FlowCollectorLambda flowCollectorLambda, Continuation continuation) {
        super(continuation);
        this.downstream = flowCollectorLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags a resume through the top bit while keeping the step number, e.g. label 1 becomes
        // 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Resumes emit on the downstream collector; the pending value is taken from this frame,
        // not the null argument.
        return this.downstream.emit(null, this);
    }
}
