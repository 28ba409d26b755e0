/*
 * Defines the small types a drag tracker works with: a projection from packed positions to points
 * and values, queued bounds with a time and a forced flag, two velocity axes, and the request that
 * carries the final packed velocity. Positions are queued through a channel that PointIterator
 * polls without waiting. TrackerBase holds the projection, the sink, one shared VelocityAxes and
 * the forced flag for the tracker built on it. Packing puts two floats into one long. Several
 * bodies always throw UnsupportedOperationException, so they work only where a subclass or other
 * code replaces them.
 */
package unnamed

import kotlinx.coroutines.channels.Channel

// Stand-in: the thinnest classes under the names that PathTracker (a drag tracker of the UI toolkit:
// queued positions, two velocity axes, a request with the velocity at the end) uses and that no
// first-commit file or served package holds under that name. Bodies that are not in the first commit throw.

/** What PathTracker turns a packed position into and a value of. */
interface Projection {
    fun toPoint(position: Long): Long
    fun toValue(point: Long): Float
}

/** A queued position with its time; [forced] when it was sent regardless of its value. */
class GeoBounds(@JvmField val position: Long, @JvmField val time: Long, @JvmField val forced: Boolean) {
    /**
     * Always throws UnsupportedOperationException, whatever bounds it is given.
     */
    fun merge(other: GeoBounds): GeoBounds = throw UnsupportedOperationException("GeoBounds.merge: its body is not in the first commit")
}

/** The request PathTracker emits at the end of a track, with the packed velocity. */
class TrackRequest(@JvmField val velocity: Long)

/** One velocity axis: positions added with their times, the velocity computed up to a maximum. */
class VelocityAxis {
    /**
     * add and compute both always throw, so a VelocityAxis can be created and held but not fed or
     * queried.
     */
    fun add(value: Float, time: Long): Unit = throw UnsupportedOperationException("VelocityAxis.add: its body is not in the first commit")
    fun compute(maximum: Float): Float = throw UnsupportedOperationException("VelocityAxis.compute: its body is not in the first commit")
}

/**
 * Holds two independent axes; each is created once with the holder and, being a val, stays the
 * same object for its lifetime.
 */
class VelocityAxes {
    @JvmField val primary = VelocityAxis()
    @JvmField val secondary = VelocityAxis()
}

/** PathTracker's base: the projection, the sink its requests go to, the velocity axes and the forced flag. */
open class TrackerBase(@JvmField val projection: Projection, @JvmField val sink: Sink, density: Density) {
    /**
     * Each tracker gets its own VelocityAxes when it is created, and forced starts false.
     */
    @JvmField val state = VelocityAxes()
    @JvmField var forced = false

    /**
     * Always throws UnsupportedOperationException, whatever block it is given.
     */
    suspend fun runBlock(block: ResolveBlock): Unit = throw UnsupportedOperationException("TrackerBase.runBlock: its body is not in the first commit")
}

/** The block PathTracker runs for a target projection and the merged bounds (a suspend lambda's kind 7). */
class ResolveBlock(tracker: PathTracker, projection: Projection, result: ResolveState, completion: Any?, kind: Byte)

/** A pointer event: its changes and its kind (12 forces the current point). */
class ResultList(@JvmField val changes: List<ResultChange>, @JvmField val kind: Int)

/** One change: its start and end, and the packed positions between them by time. */
class ResultChange(@JvmField val start: Long, @JvmField val end: Long) {
    /**
     * Always throws, so the per-time positions of a change can't be read through this class.
     */
    fun segments(): Map<Long, Long> = throw UnsupportedOperationException("ResultChange.segments: its body is not in the first commit")
}

/** kotlinx's ChannelResult failure under the name PathTracker checks a send by. */
typealias Failure = ResultFailure

/** Polls the next queued bounds of a channel without waiting (null when none). */
class PointIterator(private val points: PointFlow, kind: Byte) : Producer {
    /**
     * Never suspends: tryReceive returns at once, and getOrNull turns both an empty channel and a
     * closed one into null, so a null result does not tell the two apart. The kind argument is not
     * stored.
     */
    override fun produce(): Any? = points.tryReceive().getOrNull()
}

/** Kotlin's iterator { } builder over PollingLoop (a sequence block). */
object IteratorBuilder {
    /**
     * The cast is unchecked, so T is never verified and a wrong element type fails only where an
     * element is used. The block runs lazily and resumes only when hasNext or next asks for the
     * next value.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> build(block: PollingLoop): Iterator<T> = iterator(block as suspend SequenceScope<T>.() -> Unit)
}

/** Two floats packed in a long: the first's bits high, the second's low. */
object Packing {
    /**
     * The mask is needed because toLong sign-extends a negative Int, which would set all 32 high
     * bits and wipe out first. pack(1f, 2f) is 0x3F800000_40000000, and pack(0f, -1f) keeps its
     * high half 0 instead of turning into all ones.
     */
    fun pack(first: Float, second: Float): Long = (first.toRawBits().toLong() shl 32) or (second.toRawBits().toLong() and 0xffffffffL)
}
