/*
 * Keeps the paused state of FlowCollectorSink.emit, namely its step label and the result it is
 * resumed with, and re-enters emit on that same sink.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class EmitSourceContinuation extends ContinuationImpl {
    public final FlowCollectorSink source;
    public int label;
    public Object result;

    public EmitSourceContinuation(FlowCollectorSink flowCollectorSink, Continuation continuation) {
        super(continuation);
        this.source = flowCollectorSink;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The top bit flags a resume and the low bits keep the step, e.g. 1 turns into 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Null stands in for the value; the sink's progress lives in this frame.
        return this.source.emit(null, this);
    }
}
