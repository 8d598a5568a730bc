/*
 * Suspendable source of values, read by handing collect a FlowCollector plus a Continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface Flow {
    Object collect(FlowCollector flowCollector, Continuation continuation);
}
