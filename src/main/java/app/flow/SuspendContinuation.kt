@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.flow

import D0.B1_2
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/**
 * Holds the label, scope, result and animation of a suspended FlowOperators.first call between
 * resumptions.
 */
class SuspendContinuation(completion: Continuation<Any?>?) : ContinuationImpl(completion) {
    @JvmField var label = 0
    @JvmField var scope: B1_2? = null
    @JvmField var result: Any? = null
    @JvmField var animation: Ref.ObjectRef<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Kept so the resumed call can read the outcome.
        this.result = result.value
        // The sign bit tells the resumed call that it is continuing a suspended run
        label = label or Int.MIN_VALUE
        return FlowOperators.first(null, this)
    }
}
