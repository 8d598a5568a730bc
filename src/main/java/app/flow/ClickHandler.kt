package app.flow

import adapters.RelayCollector
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import targets.FlowTarget

/** The values of [target], each handed on to the collector through a [RelayCollector]. */
class ClickHandler(private val target: FlowTarget) : Flow<Any?> {
    override suspend fun collect(collector: FlowCollector<Any?>) = target.collect(RelayCollector(collector))
}
