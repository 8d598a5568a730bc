/*
 * Adapts sources of different shapes into a Flow, and the integer type given at construction
 * decides how collect treats the source. It can emit a single value as is, forward a flow through
 * a CollectorAdapter, or run a suspend lambda against a wrapped collector. When the type and
 * source don't match, the cast throws ClassCastException when collect runs, not at construction.
 */
package app.live

import app.adapters.CollectorAdapter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.coroutineContext

class WrappedFlow(
    val source: Any?,
    val type: Int
) : Flow<Any?> {

    /**
     * A suspend lambda gets type 4, which is handled by the else branch of collect.
     */
    constructor(transform: suspend FlowCollector<Any?>.() -> Unit) : this(transform, 4)

    // The type selects which kind of source is wrapped and how it is forwarded.
    override suspend fun collect(collector: FlowCollector<Any?>) {
        when (type) {
            0 -> {
                val flow = source as app.flow.I_2
                flow.d.collect(CollectorAdapter(collector, 2))
            }
            1 -> {
                // Type 1 emits the source itself as exactly one value.
                collector.emit(source)
            }
            2 -> {
                val flow = source as Flow<Any?>
                flow.collect(CollectorAdapter(collector, 3))
            }
            3 -> {
                val count = kotlin.jvm.internal.y_2()
                val indexedFlow = source as app.flow.H_2
                indexedFlow.d.collect(a3.p_2(collector, count))
            }
            else -> {
                val transform = source as suspend FlowCollector<Any?>.() -> Unit
                val target = b3.z_2(collector, coroutineContext)
                try {
                    transform.invoke(target)
                } finally {
                    target.releaseIntercepted()
                }
            }
        }
    }
}
