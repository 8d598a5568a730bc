package adapters

import kotlinx.coroutines.flow.FlowCollector

/** A collector that hands each value on to [downstream] as it comes. */
class RelayCollector(private val downstream: FlowCollector<Any?>) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) = downstream.emit(value)
}
