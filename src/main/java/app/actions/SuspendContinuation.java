/*
 * Continuation for SearchActions.searchResults: keeps the state the search suspends with, and on
 * resumption records the result, sets label's sign bit and calls searchResults again with itself.
 */
package app.actions;

import androidx.compose.runtime.MutableIntState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
   public Object result;
   public int label;
   public MutableIntState state;

   public SuspendContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return SearchActions.searchResults(null, this);
   }
}
