/*
 * Gathers small adapters around coroutine flows and Room's invalidation tracker. collectFlow runs
 * its suspend block for each value the flow emits and waits for it before the next, so a slow
 * block holds back the flow and the call ends only when the flow completes. runIn runs a
 * SyncBlock's work in a chosen context. TableStates groups a lock, per-table counts and two sync
 * flags, both false at start.
 */
package unnamed

import java.util.concurrent.locks.ReentrantLock
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.withContext

/*
 * Stand-in: the names SharedFlowLauncher (kotlinx's runningReduce and a collect of a shared flow;
 * nothing calls it) and TableObservers (Room's invalidation tracker, whose table states, trigger
 * sync and invalidation flow Room keeps internal) are written against. The tracker's internals,
 * its sync block (SyncBlock kind 16) and its invalidation collector are not in the first commit or
 * Room's public API and throw saying so.
 */

/** The input of the launcher's other mode and its query (which, can't be told). */
interface DataInput
class Query(@JvmField val input: DataInput)

/** Mode 1: kotlinx's collect of the flow with the block. */
@Suppress("UNCHECKED_CAST")
suspend fun collectFlow(flow: ChannelFlow, block: SuspendBlock) = flow.collect { (block as suspend (Any?) -> Any?)(it) }

/** Room's ObservedTableStates: observer counts per table under a lock, and whether the triggers need a sync. */
class TableStates {
    @JvmField val lock = ReentrantLock()
    @JvmField val counts = LongArray(0)
    @JvmField var needsSync = false
    @JvmField var forceSync = false
}

/**
 * Its Nothing return type lets the three Tracker getters and emit use this call as their whole
 * body, whatever type they declare.
 */
private fun roomInternal(): Nothing = throw UnsupportedOperationException("Room's invalidation tracker internals are not in the build")

val Tracker.tableStates: TableStates get() = roomInternal()
val Tracker.database: androidx.room.RoomDatabase get() = roomInternal()
val Tracker.invalidations: Flow<Any?> get() = roomInternal()

/** The tracker's trigger sync (kind 16). */
class SyncBlock(@JvmField val kind: Byte, completion: Any?, @JvmField val tracker: Tracker) {
    suspend fun run(): Any? = throw UnsupportedOperationException("SyncBlock kind 16 is not in the first commit")
}

/**
 * runIn switches to the given context, runs the block there and resumes the caller in its own
 * context with the block's result; cancelling the caller cancels the block.
 */
object CoroutineCalls {
    /** kotlinx's withContext. */
    suspend fun runIn(context: CoroutineContext, block: SyncBlock): Any? = withContext(context) { block.run() }
}

/** Room's collector of invalidations for the observed tables. */
class InvalidationCollector(ref: Any?, flag: Boolean, collector: ValueCollector, tableNames: Array<String>, tableIds: IntArray) : kotlinx.coroutines.flow.FlowCollector<Any?> {
    override suspend fun emit(value: Any?): Unit = roomInternal()
}
