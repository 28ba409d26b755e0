/*
 * Snapshot reads come straight from the source, and collecting wraps the collector and transformer
 * in a CollectRequest.
 */
package unnamed

import kotlinx.coroutines.flow.FlowCollector

class MappedFlow<T : Any>(
    val source: FlowSource<T>,
    val transform: Transformer
) : SnapshotFlow<Any> {
    override val snapshot get() = source.snapshot()

    override suspend fun collect(collector: FlowCollector<Any>): Nothing {
        source.collect(CollectRequest(collector, transform))
    }
}
