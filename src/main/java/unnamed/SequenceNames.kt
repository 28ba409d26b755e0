/*
 * Gives emit, which forwards a value to CoroutineUtils.yieldValue with the receiver scope first,
 * then the value, then the continuation, which reverses the order of emit's own parameters.
 */
package unnamed

import kotlin.coroutines.Continuation

// The names that PollingLoop (Kotlin's sequence builder over a producer, polled until it gives
// null) gives Kotlin's SequenceScope and its producer.

typealias YieldScope = kotlin.sequences.SequenceScope<Any?>

/** What PollingLoop polls for its next element; null ends the sequence. */
fun interface Producer {
    fun produce(): Any?
}

/** SequenceScope.yield(value) as the compiled frame calls it, continuation first. */
fun YieldScope.emit(continuation: Continuation<Any?>, value: Any?): Any? = CoroutineUtils.yieldValue(this, value, continuation)
