/*
 * Keeps the paused state of FlowCollectorLambda.emit, its label and resume result, and re-enters
 * emit on the same FlowCollectorLambda once the awaited work finishes.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import emitters.FlowCollectorLambda;

public final class EmitterContinuation extends ContinuationImpl {
    public final FlowCollectorLambda flow;
    public int label;
    public Object result;

    public EmitterContinuation(FlowCollectorLambda flowCollectorLambda, Continuation continuation) {
        super(continuation);
        this.flow = flowCollectorLambda;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Marks the label as a resume via its sign bit while the low bits still hold the step,
        // e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return this.flow.emit(null, this);
    }
}
