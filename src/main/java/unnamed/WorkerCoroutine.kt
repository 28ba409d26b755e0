package unnamed

import androidx.work.CoroutineWorker

/**
 * Suspend body run for a [CoroutineWorker]; mode 0 always fails, any other mode runs the worker.
 */
internal class WorkerCoroutine(
    private val worker: CoroutineWorker,
    private val mode: Byte,
) {

    suspend operator fun invoke(): Any? {
        // Mode 0 throws instead of returning a result, so callers must never schedule it.
        return if (mode == 0.toByte()) {
            throw IllegalStateException("Not implemented")
        } else {
            worker.doWork()
        }
    }
}
