/*
 * Aliases a flow and a channel for the combine code. It also supplies the collector that forwards
 * each value of one source flow into the shared channel, tagged with that flow's index.
 */
package unnamed

import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.yield

// The names that ParallelTaskRunner (kotlinx's combineInternal launching one collector per flow)
// gives kotlinx's types; the build's combine is kotlinx's own (CoreUtils.combineInternal).

typealias ValueSource = Flow<Any?>
typealias PointFlow = Channel<Any?>

/** combineInternal's collector of flow [index]: sends each value with its index, then yields. */
@Suppress("UNUSED_PARAMETER")
class SuccessResult(private val channel: PointFlow, private val index: Int, kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        channel.send(IndexedValue(index, value))
        // Yielding after each send lets the other collectors run, so one fast flow does not starve
        // the rest.
        yield()
    }
}
