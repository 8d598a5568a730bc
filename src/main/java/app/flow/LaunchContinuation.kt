/*
 * Holds the suspended state of FlowOperators.firstMatching. When the awaited step finishes,
 * invokeSuspend stores its outcome, marks the label and calls firstMatching again with this
 * object. The public fields keep the values the call needs across the suspension.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import H.g0_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class LaunchContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var block: (suspend (Any?) -> Any?)? = null
    @JvmField var result: Any? = null
    @JvmField var animation: Ref.ObjectRef<Any?>? = null
    @JvmField var state: g0_2? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Result.value is internal to the standard library, which is why the file-level
        // suppression is needed. It keeps a failure in its wrapped form instead of throwing it.
        this.result = result.value
        // The sign bit tells the resumed call that it is continuing a suspended run
        label = label or Int.MIN_VALUE
        // Both arguments are null here, and the state travels in this continuation's fields.
        return FlowOperators.firstMatching(null, null, this)
    }
}
