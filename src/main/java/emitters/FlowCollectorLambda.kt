package emitters

import kotlinx.coroutines.flow.FlowCollector

/** A collector that runs [block] on each value. */
class FlowCollectorLambda(private val block: suspend (Any?) -> Unit) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = block(value)
}
