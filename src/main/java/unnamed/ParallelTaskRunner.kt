/*
 * Collects one source from the shared array into a shared target, tagging each value with index i.
 * The shared counter tracks how many sources are still running.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger

class ParallelTaskRunner(
    private val left: Array<ValueSource>,
    private val i: Int,
    private val right: AtomicInteger,
    private val pair: PointFlow,
) {
    suspend fun run() {
        try {
            left[i].collect(SuccessResult(pair, i, 0))
        } finally {
            // The last finished source closes the shared target.
            if (right.decrementAndGet() == 0) pair.close(null)
        }
    }
}
