/*
 * Holds aliases and small adapters for the flows behind the view model's channel lists. They cover
 * a Room query flow that reruns when its tables change, a combine block over two latest values, a
 * one-value flow, and a flow block that emits the channels picked by a StreamRequest's filter.
 * StreamFlow turns that block into a cold flow, and MappingLambda turns items into text for one
 * kind alone.
 */
package unnamed

import androidx.room.RoomDatabase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

// Names that ChannelSyncTask (the view model's flows of groups, favourites count, channels and
// parental locks) gives Room's flows, kotlinx's combine pieces and the query bodies; each hands on.

typealias QueryCallable = DatabaseTask
typealias CombineTransform = ItemMergeFunction
/** kotlinx's internal ThrowingCollector: in the build, ThrowingResult. */
typealias ThrowingCollector = ThrowingResult

/**
 * Exposes the wrapped throwable under the name the collector code reads.
 */
val ThrowingResult.exception: Throwable get() = throwable

/** Room's createFlow of a query body: its result, again whenever one of the tables changes. */
object RoomFlows {
    fun createFlow(db: RoomDatabase, tables: Array<String>, body: (Any?) -> Any?): Flow<Any?> = DatabaseCalls.createFlow(db, tables, body)
}

/** kotlinx's nullArrayFactory: combine hands its own array of latest values to the block. */
object Factories {
    @JvmField val arrayFactory: () -> Array<Any?>? = { null }
}

/** kotlinx's combine block of two flows: emits the transform of their latest values. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class CombineBlock(private val transform: Any?, completion: Any?, arity: Int) : suspend (FlowCollector<Any?>, Array<Any?>) -> Unit {
    /**
     * Only the first two latest values are passed on, so the block fits exactly two flows. The
     * transform is cast to a two-argument suspend function on every emit, and the cast throws
     * ClassCastException if the transform has any other type.
     */
    override suspend fun invoke(collector: FlowCollector<Any?>, values: Array<Any?>) =
        collector.emit((transform as suspend (Any?, Any?) -> Any?)(values[0], values[1]))
}

/** kotlinx's flowOf(value). */
@Suppress("UNUSED_PARAMETER")
class FlowOfValue(value: Any?, kind: Int) : Flow<Any?> by flowOf(value)

/** Mode 2's channel request: the values of the view model's channel filter (its stream is not in the first commit). */
class StreamRequest(val text: String, val viewModel: PlayerViewModel, val playlistId: Long, val hiddenGroups: List<*>, val group: String, val sort: Any?)

/** Mode 2's flow block (kind 4): the channels its request picks, through ChannelDao.channelsFlow. */
@Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
class FlowBuilderLambda(kind: Int, completion: Any?, private val request: StreamRequest) : suspend (FlowCollector<Any?>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Any?>) = with(request) {
        // sort must be a non-null String, or the cast throws. The cast of hiddenGroups is
        // unchecked, so its elements are not inspected here.
        collector.emitAll(viewModel.channelDao.channelsFlow(ChannelFilter(playlistId, group, text, hiddenGroups as List<String>, sort as String)))
    }
}

/** The flow of mode 2's block; the mapping (MappingLambda kind 24) is not in the first commit and is not applied. */
@Suppress("UNUSED_PARAMETER")
class StreamFlow(block: suspend (FlowCollector<Any?>) -> Unit, mapping: Any?) {
    /**
     * flow(block) is cold, so the block, and with it the DAO query, runs anew for each collector.
     */
    val flow: Flow<Any?> = flow(block)
}

/** A merged mapping lambda; of its kinds only 24 has a body the build knows: ResultPacking's line of ten "H" for each line index. */
class MappingLambda(@JvmField val kind: Byte) : (Any?) -> CharSequence {
    /**
     * Every kind except 24 throws. Kind 24 ignores the item and returns the same padding each
     * time.
     */
    override fun invoke(item: Any?): CharSequence =
        if (kind.toInt() == 24) ResultPacking.PADDING else throw UnsupportedOperationException("MappingLambda kind $kind: its body is not in the first commit")
}
