/*
 * Keeps the paused state of ClickHandler.collect while values are mapped: the collector, an owner
 * handler, a FlowTarget, the step label and the resume result.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;
import targets.FlowTarget;

public final class MapFlowContinuation extends ContinuationImpl {
    public FlowCollector collector;
    public int label;
    public ClickHandler owner;
    public final ClickHandler source;
    public FlowTarget target;
    public Object result;

    public MapFlowContinuation(ClickHandler clickHandler, Continuation continuation) {
        super(continuation);
        this.source = clickHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit marks a resume and the lower bits keep the step, e.g. 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect on the same ClickHandler; the collector argument is null since it is
        // stored here.
        return this.source.collect(null, this);
    }
}
