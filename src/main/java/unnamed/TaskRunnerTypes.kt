/*
 * Declares the tracker that a service exposes to be awaited with a long payload, and the task
 * service whose companion execute the runner calls with a result and defaults.
 * ExecutionDefaults.standard is null.
 */
package unnamed

/*
 * Stand-in: the subjects of TaskRunner's kinds 0 and 2 (a service whose tracker is awaited, and a
 * task service that executes a packed offset with default settings), with only the members TaskRunner
 * calls; which library classes they stand for can't be told from it, and nothing in the build runs
 * those kinds (kind 1 is RecordService's recording).
 */
interface TrackedService {
    val tracker: Tracker
}

fun interface Tracker {
    suspend fun await(payload: Long)
}

interface TaskService {
    companion object {
        suspend fun execute(service: TaskService, offset: Result, defaults: Any?): Unit =
            throw UnsupportedOperationException("TaskRunner's kind 2 is not in the first commit")
    }
}

object ExecutionDefaults {
    @JvmField val standard: Any? = null
}
