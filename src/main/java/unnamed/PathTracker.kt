/*
 * Connects change events to tracking through channel: needsUpdate queues GeoBounds, and track
 * drains whatever is queued at that moment and merges it into the given bounds. Each sample's
 * packed position feeds state.primary and state.secondary, whose computed results are packed into
 * the emitted TrackRequest.
 */
package unnamed

class PathTracker(
    projection: Projection,
    allocator: Sink,
    density: Density,
) : TrackerBase(projection, allocator, density) {

    var output: Session? = null

    val channel: PointFlow = MathFunctions.createChannel(Int.MAX_VALUE, 6, null)

    suspend fun track(targetProjection: Projection, bounds: GeoBounds) {
        val result = ResolveState()
        result.value = bounds
        val time = bounds.time
        val position = bounds.position
        // The high 32 bits of position hold one float and the low 32 bits the other, both recorded
        // against the same time.
        state.primary.add(Float.fromBits((position shr 32).toInt()), time)
        state.secondary.add(Float.fromBits((position and 0xffffffffL).toInt()), time)
        // Merge the bounds queued in the channel
        val queued = mergeBounds(channel)
        // Null means the channel held nothing, so only the given bounds are resolved.
        if (queued != null) {
            val queuedTime = queued.time
            val queuedPosition = queued.position
            state.primary.add(Float.fromBits((queuedPosition shr 32).toInt()), queuedTime)
            state.secondary.add(Float.fromBits((queuedPosition and 0xffffffffL).toInt()), queuedTime)
            result.value = (result.value as GeoBounds).merge(queued)
        }
        runBlock(ResolveBlock(this, targetProjection, result, null, 7.toByte()))
        val velocity = Packing.pack(
            state.primary.compute(Float.MAX_VALUE),
            state.secondary.compute(Float.MAX_VALUE)
        )
        sink.emit(TrackRequest(velocity))
    }

    fun needsUpdate(event: ResultList): Boolean {
        val change = event.changes.firstOrNull()
        var updated = false
        if (change != null) {
            for (segment in change.segments()) {
                // Intermediate points
                val point = segment.key xor -0x7fffffff80000000L
                if (projection.toValue(projection.toPoint(point)) != 0.0f) {
                    // trySend does not suspend, and updated becomes true once any send is not a
                    // Failure.
                    val sendResult = channel.trySend(GeoBounds(point, segment.value, false))
                    updated = sendResult !is Failure || updated
                }
            }
            // Current point
            val point = change.end xor -0x7fffffff80000000L
            val forceSend = event.kind == 12
            // With forceSend the end point is sent even when its value is zero, and the flag
            // travels inside the bounds.
            if (projection.toValue(projection.toPoint(point)) != 0.0f || forceSend) {
                val sendResult = channel.trySend(GeoBounds(point, change.start, forceSend))
                updated = sendResult !is Failure || updated
            }
        }
        // forced keeps the result true even when nothing was queued.
        return updated || forced
    }

    companion object {
        /**
         * Merges every element currently available from points in arrival order, returning null
         * when none were queued.
         */
        fun mergeBounds(points: PointFlow): GeoBounds? {
            var bounds: GeoBounds? = null
            val source = PointIterator(points, 1.toByte())
            val iterator: Iterator<GeoBounds> = IteratorBuilder.build(PollingLoop(source, null))
            while (iterator.hasNext()) {
                val next = iterator.next()
                bounds = bounds?.merge(next) ?: next
            }
            return bounds
        }
    }
}
