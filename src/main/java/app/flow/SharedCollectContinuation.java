/*
 * Keeps the paused state of FlowOperators.collectShared: the collector, a SinkBuffer with its
 * SinkState, whether the source is shared, the step label and the resume result.
 */
package app.flow;

import channels.SinkBuffer;
import channels.SinkState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class SharedCollectContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public int label;
    public SinkBuffer sink;
    public SinkState state;
    public boolean isShared;
    public Object result;

    public SharedCollectContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Top bit means resumed and the low bits keep the step, e.g. 1 becomes 0x80000001.
        this.label |= Integer.MIN_VALUE;
        // Re-enters collectShared with null arguments and false; the real collector, sink and flag
        // come from this frame.
        return FlowOperators.collectShared(null, null, false, this);
    }
}
