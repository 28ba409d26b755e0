/*
 * Helper types for a flow collector that runs in several modes: a mutable Boolean holder, a fold
 * operation, a shared UNINITIALIZED marker, a timeline source and a collector lambda, plus two
 * context helpers. threadContextElements counts the context's thread-context elements.
 * withContextUndispatched starts the collector lambda at once on the caller's thread, under a
 * continuation that reports the given context and hands completion back to the caller.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.ThreadContextElement

/*
 * Stand-in: the names FlowTransformer (one collector class for kotlinx's scan, runningFold,
 * dropWhile and undispatched context switch, Room's query flow and a Compose state update; nothing
 * calls it) is written against: Kotlin's Ref holders (its emit's frames are in
 * FlowTransformerFrames.java), and kotlinx internals (threadContextElements, withContextUndispatched, UNINITIALIZED).
 */

class BooleanHolder { @JvmField var value = false }

/** runningFold's operation: (accumulator, value, continuation). */
fun interface FoldOperation {
    /**
     * Takes the running accumulator, the new value and a continuation, and returns the next
     * accumulator or the suspension marker.
     */
    fun apply(accumulator: Any?, value: Any?, continuation: Any?): Any?
}

/**
 * A single shared instance, so a holder can compare against it by reference to tell that nothing
 * has been stored yet.
 */
object Symbols { @JvmField val UNINITIALIZED = Symbol("UNINITIALIZED") }

typealias DatabaseHandle = androidx.room.RoomDatabase
typealias QueryBlock = Function1<Any?, Any?>
typealias ValueState = jo3

/** Mode 0's source: a current value and a state beside it. */
abstract class TimelineState {
    abstract fun currentValue(): Any?
    abstract val valueState: jo3
}

/** kotlinx's undispatched collector's emit: hands a value to the collector. */
class CollectorLambda(@JvmField val kind: Int, completion: Any?, @JvmField val collector: FlowCollector) : suspend (Any?) -> Any? {
    /**
     * Returns what emit returns, so when the lambda finishes its result is Unit.
     */
    override suspend fun invoke(value: Any?): Any? = collector.emit(value)
}

object FlowContexts {
    /** kotlinx's threadContextElements: how many thread-context elements the context holds. */
    @JvmStatic fun threadContextElements(context: CoroutineContext): Any =
        context.fold(0) { count, element -> if (element is ThreadContextElement<*>) count + 1 else count }

    /** kotlinx's withContextUndispatched: runs the block at once in the given context (thread-context elements are not switched). */
    @JvmStatic fun withContextUndispatched(context: CoroutineContext, value: Any?, countOrElement: Any?, block: CollectorLambda, continuation: Continuation?): Any? {
        // The wrapper changes only the reported context; results and exceptions go straight to the
        // caller's continuation.
        val frame = object : kotlin.coroutines.Continuation<Any?> {
            override val context = context
            override fun resumeWith(result: kotlin.Result<Any?>) = continuation!!.resumeWith(result)
        }
        // Runs the lambda on the current thread up to its first suspension. If it finishes, its
        // result comes back here; if not, the suspension marker does, and the wrapper resumes the
        // caller later.
        return (block as suspend (Any?) -> Any?).startCoroutineUninterceptedOrReturn(value, frame)
    }
}
