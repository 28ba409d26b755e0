/*
 * Collects flow values in one of two roles set by constructor argument order. One numbers each
 * value with a running index before passing it on. The other takes IndexedValue items and forwards
 * only those whose index is above the last one sent.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class IndexingCollector : FlowCollector<Any?> {
    // 0: forwards only newer indexed values, otherwise: wraps each value with its index
    val mode: Byte
    val counter: IntCounter
    val collector: FlowCollector<Any?>

    constructor(collector: FlowCollector<Any?>, counter: IntCounter) {
        mode = 1
        this.collector = collector
        this.counter = counter
    }

    constructor(counter: IntCounter, collector: FlowCollector<Any?>) {
        mode = 0
        this.counter = counter
        this.collector = collector
    }

    suspend fun emitNewer(value: IndexedValue<*>) {
        // The strict comparison drops repeated and older indexes. The counter moves only after the
        // downstream emit returns.
        if (value.index > counter.value) {
            collector.emit(value.value)
            counter.value = value.index
        }
    }

    override suspend fun emit(value: Any?) {
        when (mode) {
            0.toByte() -> emitNewer(value as IndexedValue<*>)

            else -> {
                // Post-increment: a counter at 0 gives index 0 and becomes 1. Past Int.MAX_VALUE
                // the index wraps negative.
                val index = counter.value++
                if (index < 0) { throw ArithmeticException("Index overflow has happened") }
                collector.emit(IndexedValue(index, value))
            }
        }
    }
}
