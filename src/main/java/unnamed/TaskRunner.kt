/*
 * Runs one suspended job on one of three services chosen by a kind byte, passing each the same
 * payload.
 */
package unnamed

import site.pk187.foxplayer.sched.RecordService

class TaskRunner(
    private val subject: Any,
    private val payload: Long,
    private val kind: Byte
) {
    suspend fun run(): Any? {
        // Kind 0 awaits the tracker, kind 1 records a schedule, and any other value runs
        // TaskService. The subject must match its kind, or the cast throws.
        return when (kind.toInt()) {
            0 -> {
                val service = subject as TrackedService
                val tracker = service.tracker
                tracker.await(payload)
                UnitObject.UNIT
            }
            1 -> {
                val service = subject as RecordService
                service.recordSchedule(payload)
                // The shared counter drops once per recording, and the service stops itself when
                // it reaches zero or below.
                if (RecordService.startCounter.decrementAndGet() <= 0) {
                    service.stopSelf()
                }
                UnitObject.UNIT
            }
            else -> {
                val service = subject as TaskService
                TaskService.execute(service, Result(payload), ExecutionDefaults.standard)
                UnitObject.UNIT
            }
        }
    }
}

// RetryingCall's coordinator call (DataStore's, not in the build) under this class's name.
fun TaskRunner.run(task: BackgroundTask, continuation: Continuation?): Any? =
    throw UnsupportedOperationException("DataStore's coordinator is not in the build")
