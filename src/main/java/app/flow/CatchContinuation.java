/*
 * Keeps the paused state of FlowOperators.catchErrors between resumes: the caught error, the step
 * label and the last result handed back.
 */
package app.flow;

import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

public final class CatchContinuation extends ContinuationImpl {
    public Throwable error;
    public int label;
    public Object result;

    public CatchContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit flags a resume and keeps the step in the low bits, e.g. step 2 becomes
        // 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return FlowOperators.catchErrors(null, null, null, this);
    }
}
