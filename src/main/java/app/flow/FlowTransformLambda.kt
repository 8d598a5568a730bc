/*
 * Adapts a suspend lambda of one, two or three arguments into one call shape that takes a
 * collector and a flow value. The constructor chosen by arity records a kind tag, and invoke casts
 * the stored block back to match. For the multi-argument kinds the flow value must be an array
 * that carries the arguments in order. Each result is emitted into the given collector.
 */
package app.flow

import kotlinx.coroutines.flow.FlowCollector

class FlowTransformLambda private constructor(
    private val kind: Int,
    private val block: Any,
) {
    /**
     * Each public constructor fixes the tag. Three arguments give kind 1, one argument gives kind
     * 0 and two give kind 2.
     */
    constructor(block: suspend (Any?, Any?, Any?) -> Any?) : this(1, block)

    constructor(block: suspend (Any?) -> Any?) : this(0, block)

    constructor(block: suspend (Any?, Any?) -> Any?) : this(2, block)

    suspend operator fun invoke(collector: FlowCollector<Any?>, flowValue: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val transform = block as suspend (Any?) -> Any?
                val result = transform(flowValue)
                collector.emit(result)
            }
            1 -> {
                // This needs an Array with at least three entries, or the cast or the indexing
                // throws. Entries past the third are ignored.
                val data = flowValue as Array<Any?>
                @Suppress("UNCHECKED_CAST")
                val transform = block as suspend (Any?, Any?, Any?) -> Any?
                val result = transform(data[0], data[1], data[2])
                collector.emit(result)
            }
            else -> {
                // Two-argument case, the default. With arrayOf(a, b) this calls block(a, b) and
                // emits what it returns.
                val data = flowValue as Array<Any?>
                @Suppress("UNCHECKED_CAST")
                val transform = block as suspend (Any?, Any?) -> Any?
                val result = transform(data[0], data[1])
                collector.emit(result)
            }
        }
    }
}
