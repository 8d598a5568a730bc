/*
 * Keeps the paused state of ClickHandler.collect when it runs through a transformed
 * RelayCollector, along with the step label and the resume result.
 */
package app.flow;

import adapters.RelayCollector;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class TransformCollectContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public RelayCollector transformed;
    public final ClickHandler source;

    public TransformCollectContinuation(ClickHandler clickHandler, Continuation continuation) {
        super(continuation);
        this.source = clickHandler;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sign bit flags a resume while the step is kept, e.g. 3 becomes 0x80000003.
        this.label |= Integer.MIN_VALUE;
        // Re-enters collect on the same handler; the transformed collector lives in this frame, so
        // the argument is null.
        return this.source.collect(null, this);
    }
}
