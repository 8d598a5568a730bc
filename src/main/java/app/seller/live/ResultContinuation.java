/*
 * Continuation state for LiveSetupScreens.saveLive, holding the resumed result, a label with its
 * top flag bit, and a MutableState.
 */
package app.seller.live;

import androidx.compose.runtime.MutableState;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResultContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public MutableState state;

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Flags the continuation as resumed before re-entering the suspend function
        this.label |= Integer.MIN_VALUE;
        // Re-enters saveLive with null for its other three arguments; the OR above turns a label
        // of 1 into 0x80000001.
        return LiveSetupScreens.saveLive(null, null, null, this);
    }

    public ResultContinuation(Continuation continuation) {
        super(continuation);
    }
}
