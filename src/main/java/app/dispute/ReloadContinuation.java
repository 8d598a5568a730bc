/*
 * Re-enters LiveListViewModel.fetchPage with a null query, storing the incoming result and passing
 * itself as the continuation.
 */
package app.dispute;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ReloadContinuation extends ContinuationImpl {
    public Object L$0;
    public Object result;
    public int label;
    public final LiveListViewModel owner;

    public ReloadContinuation(LiveListViewModel owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.result = $result;
        // Sets the sign bit while keeping the lower bits, for example label 1 becomes
        // Integer.MIN_VALUE + 1.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchPage(null, this);
    }
}
