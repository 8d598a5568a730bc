package app.actions;

import app.bridge.BridgeFunction;
import app.compose.CounterState;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class BridgeContinuation extends ContinuationImpl {
   public final BridgeFunction bridge;
   public CounterState state;
   public Object result;
   public int label;

   public BridgeContinuation(BridgeFunction bridge, Continuation completion) {
      super(completion);
      this.bridge = bridge;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Sets the sign bit of label and keeps the lower bits. Then this continuation goes back into
      // the bridge, and the first argument is always null.
      this.label |= Integer.MIN_VALUE;
      return this.bridge.invoke(null, this);
   }
}
