/*
 * Receiver of values: emit takes one value and may suspend through the given Continuation.
 */
package app.flow;

import kotlin.coroutines.Continuation;

public interface FlowCollector {
    Object emit(Object obj, Continuation continuation);
}
