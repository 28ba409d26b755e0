/*
 * Collector types and the abort exception that flow operators build on. ContextBoundCollector
 * passes each value to the collector it delegates to and carries the context it was created for.
 * LimitedCollector runs its operand on each value and throws FlowAbortedException, with itself as
 * owner, as soon as the operand does not return true. An operator catching that exception can
 * therefore compare the owner and tell its own early stop from one thrown by another collector.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow

/*
 * Stand-in: the kotlinx flow internals FlowCollectOperator (kotlinx's onStart, takeWhile and two
 * other operators merged into one class) is written against; kotlinx keeps them internal
 * (SafeCollector, AbortFlowException). Mode 1's and mode 3's collectors are not in the first
 * commit and throw saying so.
 */

/** A flow of any values (kotlinx's Flow as the compiled operators name it). */
typealias ChannelFlow = Flow<Any?>

/** kotlinx's SafeCollector for onStart's action: hands values on; release frees nothing here. */
class ContextBoundCollector(private val collector: FlowCollector, @JvmField val context: CoroutineContext) : FlowCollector by collector {
    fun release() {}
}

/** kotlinx's AbortFlowException: ends a collection early, owned by the collector that threw it. */
class FlowAbortedException(@JvmField val owner: Any) : kotlinx.coroutines.CancellationException("Flow was aborted, no more elements needed")

/** collectWhile's collector (takeWhile): the operand emits and tells whether to go on; false ends the flow. */
class LimitedCollector private constructor(private val operand: suspend (Any?) -> Any?, private val collector: FlowCollector, private val kind: Int) : FlowCollector {
    /**
     * Argument order picks the kind: operand first gives kind 2, collector first gives kind 3.
     */
    constructor(operand: suspend (Any?) -> Any?, collector: FlowCollector) : this(operand, collector, 2)
    constructor(collector: FlowCollector, operand: suspend (Any?) -> Any?) : this(operand, collector, 3)

    override suspend fun emit(value: Any?) {
        if (kind != 2) throw UnsupportedOperationException("FlowCollectOperator mode 3's collector is not in the first commit")
        // Anything other than Boolean true, including null or a non-Boolean, ends the flow.
        // Example: if the operand returns true, true, false, the third emit throws and collection
        // stops there.
        if (operand(value) != true) throw FlowAbortedException(this)
    }
}

/** Mode 1's collector with its state (kind 3). */
class StatefulCollector(@JvmField val state: Any?, @JvmField val collector: FlowCollector, @JvmField val operand: suspend (Any?) -> Any?, @JvmField val kind: Int) : FlowCollector {
    override suspend fun emit(value: Any?): Unit = throw UnsupportedOperationException("FlowCollectOperator mode 1's collector is not in the first commit")
}
