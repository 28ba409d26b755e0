/*
 * Supplies the coroutine pieces a debounce loop is written against, built on kotlinx's public API.
 * ProducerJob launches a block that fills a channel and then closes it. SelectBuilder collects
 * clause records and, when waited on, registers them all into one kotlinx select. A timeout clause
 * runs PendingEmitAction, which emits the held value, and a receive clause runs ReceiveAction,
 * which holds each new value or, on close, flushes it and stores DONE. The ObjectHolder both
 * actions share holds null for nothing pending, NULL_VALUE for a pending null, and DONE for the
 * end.
 */
package unnamed

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.launch
import kotlinx.coroutines.newCoroutineContext
import kotlinx.coroutines.selects.onTimeout
import kotlinx.coroutines.selects.select

/*
 * Stand-in: the kotlinx internals that DebouncedSyncJob (kotlinx 1.8's debounce body, which nothing
 * calls) is written against. Its select hands to kotlinx's public select (onTimeout,
 * onReceiveCatching); the clause actions are debounce's own; the producer's block (ForwardingBlock
 * kind 22, collecting a StateHolder) is not in the first commit and throws saying so.
 */

typealias TernaryFunction = Function3<Any?, Any?, Any?, Any?>

/** A flow's collector as the compiled flow pieces take it. */
interface ValueCollector : kotlinx.coroutines.flow.FlowCollector<Any?>

/** The flow debounce was called on. */
interface FlowHost

/** Kotlin's Ref.ObjectRef and Ref.LongRef under the debounce frame's names. */
class ObjectHolder { @JvmField var value: Any? = null }
class LongHolder { @JvmField var value = 0L }

/** kotlinx's internal Symbol: DONE ends the debounce, NULL_VALUE stands for a null value. */
class Symbol(private val name: String) { override fun toString() = "<$name>" }
/**
 * Compared by identity, so no upstream value can be mistaken for a marker; toString gives <DONE>
 * and <NULL>.
 */
object FlowSymbols {
    @JvmField val DONE = Symbol("DONE")
    @JvmField val NULL_VALUE = Symbol("NULL")
}

/** kotlinx's BufferOverflow under the name the compiled flow pieces (also Java ones) use. */
enum class OverflowPolicy { SUSPEND, DROP_OLDEST, DROP_LATEST }
typealias ChannelBuffer = ReceiveChannel<Any?>

object ChannelFactory {
    // Maps by constant name, so OverflowPolicy's names must stay equal to BufferOverflow's or
    // valueOf throws IllegalArgumentException.
    @JvmStatic fun create(capacity: Int, mask: Int, onBufferOverflow: OverflowPolicy): Channel<Any?> = Channel(capacity, BufferOverflow.valueOf(onBufferOverflow.name))
}

object EmptyContext { @JvmField val INSTANCE: CoroutineContext = EmptyCoroutineContext }

object ContextSupport {
    /**
     * A null scope throws NullPointerException. Otherwise the scope's context is merged with the
     * given context, and kotlinx adds the Default dispatcher when neither has one.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    @JvmStatic fun newContext(scope: CoroutineScope?, context: CoroutineContext) = scope!!.newCoroutineContext(context)
}

/** A channel's receive clause: the channel and its cancellation handler. */
class ReceiveClause(@JvmField val clauseObject: Any?, @JvmField val cancellationHandler: Any?)

interface ValueReceiver {
    fun onReceiveClause(): ReceiveClause
}

/** kotlinx's ProducerCoroutine: runs the block in the context, sending into the channel, which it closes at the end. */
class ProducerJob(private val context: CoroutineContext, private val channel: Channel<Any?>) : ValueReceiver {
    fun start(mode: StartMode, receiver: Any?, block: ForwardingBlock) {
        CoroutineScope(context).launch(start = mode.start) {
            // Closing with the failure lets a receiver's onReceiveCatching see a closed result
            // with that cause; rethrowing also fails the launched job.
            try { block.run(channel) } catch (e: Throwable) { channel.close(e); throw e }
            // On a normal end, receivers get a closed result without a cause, which ReceiveAction
            // treats as the end of input.
            channel.close()
        }
    }

    override fun onReceiveClause() = ReceiveClause(channel, { _: Any?, _: Any?, _: Any? -> Unit } as TernaryFunction)
}

class ForwardingBlock(@JvmField val kind: Byte, completion: Any?, @JvmField val source: StateHolder) {
    suspend fun run(channel: Channel<Any?>): Unit = throw UnsupportedOperationException("ForwardingBlock kind 22 is not in the first commit")
}

/** How a clause joins kotlinx's select. */
fun interface ClauseRegistrar {
    fun register(into: kotlinx.coroutines.selects.SelectBuilder<Any?>, clauseObject: Any?, action: Any?)
}

class TimeoutClause(@JvmField val millis: Long)

class TimeoutRegistrar {
    companion object {
        /**
         * If no other clause is chosen within millis, the select runs the pending-emit action.
         */
        @OptIn(ExperimentalCoroutinesApi::class)
        @JvmField val INSTANCE = ClauseRegistrar { into, clause, action -> into.onTimeout((clause as TimeoutClause).millis) { (action as PendingEmitAction).invoke() } }
    }
}

class ReceiveRegistrar {
    companion object {
        @JvmField val INSTANCE = ClauseRegistrar { into, clause, action -> into.apply { (clause as ChannelBuffer).onReceiveCatching { (action as ReceiveAction).invoke(it) } } }
    }
}

class ReceiveResultProcessor { companion object { @JvmField val INSTANCE: Any? = null } }
object ClauseDefaults { @JvmField val DUMMY_PROCESS_RESULT: Any? = null }

class SelectClauseData(
    @JvmField val select: SelectBuilder, @JvmField val clauseObject: Any?, @JvmField val registrar: ClauseRegistrar,
    @JvmField val processResult: Any?, @JvmField val param: Any?, @JvmField val action: Any?, @JvmField val onCancellation: TernaryFunction?
)

/** kotlinx's SelectImplementation: keeps the registered clauses and runs them through kotlinx's select when the frame waits. */
class SelectBuilder(@JvmField val context: CoroutineContext) {
    /** Never a SelectClauseData: no clause is chosen before the wait. */
    @Volatile @JvmField var state: Any? = null
    /**
     * Clauses are only ever appended, so every wait registers all clauses added so far, duplicates
     * included.
     */
    private val clauses = ArrayList<SelectClauseData>()

    fun register(clause: SelectClauseData, reregister: Boolean) {
        clauses += clause
    }

    fun complete(continuation: ContinuationHandle): Any? = suspendSelect(continuation)

    /**
     * Each call builds a new kotlinx select and starts it on the given continuation without
     * dispatching; the result is the chosen action's value or the suspension marker.
     */
    fun suspendSelect(continuation: ContinuationHandle): Any? =
        (suspend { select<Any?> { for (c in clauses) c.registrar.register(this, c.clauseObject, c.action) } }).startCoroutineUninterceptedOrReturn(continuation)

    companion object {
        // The field is looked up by name when the class initialises, so renaming state makes class
        // initialisation fail.
        @JvmField val STATE_OFFSET = UnsafeAccess.UNSAFE.objectFieldOffset(SelectBuilder::class.java.getDeclaredField("state"))
    }
}

/** debounce's timeout action: emits the pending value and clears it. */
class PendingEmitAction(private val collector: ValueCollector?, private val lastValue: ObjectHolder, completion: Any?, kind: Byte) {
    suspend fun invoke() {
        // NULL_VALUE is turned back into null before emitting. Then the slot is cleared, so a held
        // "a" is emitted and the slot becomes null, meaning nothing pending.
        collector!!.emit(lastValue.value.takeIf { it !== FlowSymbols.NULL_VALUE })
        lastValue.value = null
    }
}

/** debounce's receive action: keeps a value as pending; at the channel's close emits the pending value and marks DONE. */
class ReceiveAction(private val lastValue: ObjectHolder, private val collector: ValueCollector?, completion: Any?, kind: Byte) {
    suspend fun invoke(result: ChannelResult<Any?>) {
        // Each received value replaces the held one, so 1 then 2 before the timeout leaves 2, and
        // only the latest is emitted.
        if (result.isSuccess) {
            lastValue.value = result.getOrNull()
            return
        }
        // A close with a cause rethrows it, so the failure reaches the collector without a flush.
        result.exceptionOrNull()?.let { throw it }
        // A held null must be stored as NULL_VALUE, since a plain null here means nothing pending
        // and skips the flush.
        if (lastValue.value != null) collector!!.emit(lastValue.value.takeIf { it !== FlowSymbols.NULL_VALUE })
        lastValue.value = FlowSymbols.DONE
    }
}
