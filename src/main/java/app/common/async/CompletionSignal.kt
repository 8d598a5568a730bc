package app.common.async

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.FlowCollector

/**
 * Flow completion action: either marks the flow as collected or cancels a job.
 */
class CompletionSignal private constructor(
    private val kind: Int,
    private val target: Any,
) : suspend (FlowCollector<*>, Throwable?) -> Unit {
    constructor(completed: Ref.BooleanRef) : this(0, completed)

    constructor(job: Job) : this(1, job)

    /**
     * onCompletion calls this on normal end, failure and cancellation alike; cause is ignored.
     */
    override suspend fun invoke(collector: FlowCollector<*>, cause: Throwable?) {
        when (kind) {
            0 -> (target as Ref.BooleanRef).element = true
            else -> (target as Job).cancel(null)
        }
    }
}
