package app.flow

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** [upstream] with each value handed to [transform] together with the collector. */
class FlowTransform(private val upstream: Flow<Any?>, private val transform: FlowTransformLambda) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = upstream.collect { transform(collector, it) }
}
