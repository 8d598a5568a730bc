/*
 * Keeps the state of a suspended coroutine whose body is the stored bridge function. On resumption
 * it records the result, sets the sign bit of label and calls the bridge again with itself.
 */
package app.actions;

import androidx.compose.runtime.MutableIntState;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BridgeContinuation extends ContinuationImpl {
   public final Function2 bridge;
   public MutableIntState state;
   public Object result;
   public int label;

   public BridgeContinuation(Function2 bridge, Continuation completion) {
      super(completion);
      this.bridge = bridge;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit changes; the low bits that hold the resume point are kept.
      this.label |= Integer.MIN_VALUE;
      return this.bridge.invoke(null, this);
   }
}
