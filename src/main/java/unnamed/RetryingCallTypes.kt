/*
 * Declares the types a DataStore-style read is written against. PlayerRepository provides a lazily
 * made coordinator, a load call taking a continuation, and a retry counter. ErrorState and
 * BandwidthEntry both extend PlayerState. A PlayerState value can thus be a failed read with its
 * version, or data with its hash, version and value.
 */
package unnamed

/*
 * Stand-in: what RetryingCall (DataStore's read-with-version step: read the data or keep the failure
 * with the coordinator's version, or run a task under the coordinator and tag its result with its
 * hash) takes, with only the members it calls; DataStore is not in the build and nothing makes a
 * RetryingCall. Its "TaskRunner" is DataStore's inter-process coordinator, which TaskRunner.run(task,
 * continuation) names.
 */
abstract class PlayerRepository {
    abstract val taskRunner: LazyCoordinator

    abstract fun load(readFromCache: Boolean, continuation: Continuation?): Any?

    abstract fun retryCounter(): RetryCounter
}

/** The coordinator, made on first use (Kotlin's Lazy as the compiled code reads it: getValue()). */
fun interface LazyCoordinator {
    fun getValue(): Any?
}

fun interface RetryCounter {
    fun current(): Any?
}

open class PlayerState

/** DataStore's ReadException: the failure of a read and the version it was read at. */
class ErrorState(@JvmField val error: Throwable?, @JvmField val version: Int) : PlayerState()

/**
 * Holds only a kind and a continuation; it has no behavior.
 */
class BackgroundTask(@JvmField val kind: Int, @JvmField val continuation: Any?)

/** DataStore's Data: a value, its hash and its version (ResumableInvoker's DataState). */
class BandwidthEntry(@JvmField val hashCode: Int, @JvmField val version: Int, @JvmField val value: Any?) : PlayerState() {
    // ResumableInvoker kind 7 (uncalled) keeps a list's enabled entries (under this name there: which, can't be told).
    @JvmField var enabled = false
}

typealias ValuePair<A, B> = Pair<A, B>
