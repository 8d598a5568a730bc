/*
 * Wraps an upstream collector and keeps its progress in a shared Ref.IntRef, so the caller can
 * read or preset the count. Which constructor is used picks the behaviour: the primary one with
 * the counter first gives kind 0, and the secondary one with the collector first gives kind 1.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

// Kind 0 skips the first value; kind 1 forwards every value paired with its index.
class FlowCollectorSink(
    private val counter: Ref.IntRef,
    private val upstream: FlowCollector<Any?>,
) : FlowCollector<Any?> {
    private var kind = 0

    constructor(upstream: FlowCollector<Any?>, counter: Ref.IntRef) : this(counter, upstream) {
        kind = 1
    }

    override suspend fun emit(value: Any?) {
        when (kind) {
            0 -> {
                val count = counter.element
                // With the counter starting at 0, the first value only raises it to 1 and is
                // dropped. After that every value passes, and the counter stays at 1.
                if (count >= 1) upstream.emit(value) else counter.element = count + 1
            }
            else -> {
                val idx = counter.element
                // The index is read before the increment, so a counter at 0 yields IndexedValue(0,
                // v) and then holds 1. Once it passes Int.MAX_VALUE it wraps negative and the
                // check below throws.
                counter.element = idx + 1
                if (idx < 0) {
                    throw ArithmeticException("Index overflow has happened")
                }
                val indexed = IndexedValue(idx, value)
                upstream.emit(indexed)
            }
        }
    }
}
