/*
 * Gives Kotlin and kotlinx coroutine types the names the rest of the package uses, and adds a
 * state holder and an emit bridge. MutableState hands every StateFlow member to the wrapped flow,
 * so reads, collectors and updateState all act on that one flow. set and update only forward to
 * updateState. The emit extension passes its explicit continuation to CoroutineUtils.emit, which
 * calls the collector's suspend emit and returns its result or the suspension marker.
 */
package unnamed

import kotlinx.coroutines.ExperimentalForInheritanceCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow

// The Kotlin and kotlinx types that the compiled Kotlin files name under other names.
typealias Continuation = kotlin.coroutines.Continuation<Any?>
typealias ContinuationHandle = kotlin.coroutines.Continuation<Any?>
typealias CoroutineScope = kotlinx.coroutines.CoroutineScope
typealias FlowCollector = kotlinx.coroutines.flow.FlowCollector<Any?>
typealias SuspendLambdaBase = SuspendLambda
typealias MutableFlowState<T> = MutableState<T>

/**
 * A state holder that is a kotlinx MutableStateFlow: collectors of it see every update.
 * updateState(expected, new) is the flow's compare-and-set; a null expected value sets it outright.
 */
@OptIn(ExperimentalForInheritanceCoroutinesApi::class)
class MutableState<T>(private val flow: MutableStateFlow<T>) : MutableStateFlow<T> by flow, MutableValue {
    constructor(initial: T) : this(MutableStateFlow(initial))

    // A null expected value skips the comparison, so the write always happens and true comes back.
    // Otherwise compareAndSet compares by equals: with value 3, updateState(3, 4) gives true; with
    // value 4, updateState(3, 5) gives false.
    fun updateState(expected: Any?, new: T): Boolean {
        if (expected == null) {
            flow.value = new
            return true
        }
        return flow.compareAndSet(expected as T, new)
    }
    // ReminderScheduler2's name for updateState.
    fun set(expected: Any?, new: T) = updateState(expected, new)
    // StateResetAction's name for setting it outright.
    fun set(new: T) = updateState(null, new)
    // AppStartupCoroutine's name for updateState.
    fun update(expected: Any?, new: T) = updateState(expected, new)
    // toolkit (ScrollableSurface): a state with Compose's mutation policy; a flow skips a write of an
    // equal value, so a neverEqual policy's every-write change is not kept.
    constructor(initial: T, policy: StatePolicy) : this(initial)
}

/** emit(value, continuation) as the compiled frames call it: kotlinx's own suspend emit. */
fun kotlinx.coroutines.flow.FlowCollector<Any?>.emit(value: Any?, continuation: kotlin.coroutines.Continuation<Any?>): Any? =
    CoroutineUtils.emit(this, value, continuation)
