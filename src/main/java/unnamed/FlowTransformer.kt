// Overrides emit(Any?, Continuation) of kotlinx's FlowCollector, which is its suspend emit on the JVM.
@file:Suppress("ABSTRACT_MEMBER_NOT_IMPLEMENTED", "NOTHING_TO_OVERRIDE", "ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.CoroutineContext

/**
 * FlowCollector whose mode selects the emit behaviour; first, second and third hold different
 * things for each mode. Modes 1 to 4 build or reuse a continuation frame, run a state machine over
 * its label, and finish by emitting downstream.
 */
class FlowTransformer : FlowCollector {
    /**
     * 0 sets a state from a predicate, 1 is a running reduce, 2 is a running fold, 3 is
     * drop-while, 4 runs a query per value, and any other value (5 from the context constructor)
     * emits in another context.
     */
    @JvmField val mode: Byte
    @JvmField val first: Any?
    @JvmField val second: Any?
    @JvmField val third: Any?

    constructor(collector: FlowCollector, context: CoroutineContext) {
        mode = 5
        first = context
        second = ContextUtils.threadContextElements(context)
        third = CollectorLambda(22, null, collector)
    }

    /**
     * Dispatches on mode. Each suspending branch saves what it needs in its frame before a call
     * that may return COROUTINE_SUSPENDED.
     */
    override fun emit(value: Any?, continuation: Continuation?): Any? {
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val done = Unit
        when (mode.toInt()) {
            // first is the target state, second the TimelineState, and third holds a two-argument
            // function. A true value stores that function's result for the timeline's current and
            // stored values; a false value stores false without calling it.
            0 -> {
                val boolValue = value as Boolean
                val timeline = second as TimelineState
                (first as MutableValueState).setValue(
                    if (boolValue)
                        ((third as ValueState).getValue() as Function2<Any?, Any?, Any?>).invoke(timeline.currentValue(), timeline.valueState.getValue()) as Boolean
                    else false
                )
                return done
            }
            // first holds the accumulator, second the reducing function, and third the downstream
            // collector.
            1 -> {
                val accumulator = first as ObjectHolder
                val frame: ScanContinuation
                // Reuse the caller's frame only when it is being resumed
                if (continuation is ScanContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = ScanContinuation(this, continuation)
                }
                var outcome = frame.result
                val holder: ObjectHolder
                when (frame.label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        val previous = accumulator.value
                        // On the first value the accumulator is still UNINITIALIZED, so that value
                        // is taken as-is without calling the function. Example: inputs 1, 2, 3
                        // with addition emit 1, 3, 6.
                        if (previous === Symbols.UNINITIALIZED) {
                            outcome = value
                        } else {
                            val operation = second as Function3<Any?, Any?, Any?, Any?>
                            // The accumulator is kept in the frame so a resume at label 1 knows
                            // where to store the function's result.
                            frame.savedRef = accumulator
                            frame.label = 1
                            outcome = operation.invoke(previous, value, frame)
                            if (outcome === suspended) {
                                return suspended
                            }
                        }
                        holder = accumulator
                    }
                    1 -> {
                        holder = frame.savedRef
                        ResultKt.throwOnFailure(outcome)
                    }
                    // The downstream emit has finished, so nothing is left to do.
                    2 -> {
                        ResultKt.throwOnFailure(outcome)
                        return done
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // The new accumulator is stored and sent on. Label 2 is set before emit so a
                // suspended emit resumes straight to the return.
                holder.value = outcome
                val collector = third as FlowCollector
                val latest = accumulator.value
                frame.savedRef = null
                frame.label = 2
                if (collector.emit(latest, frame) === suspended) {
                    return suspended
                }
                return done
            }
            // Same as mode 1 except there is no UNINITIALIZED check: the fold runs on every value,
            // including the first, against the starting accumulator. Example: starting at 0 with
            // addition, inputs 1, 2 emit 1, 3.
            2 -> {
                val accumulator = first as ObjectHolder
                val frame: FoldContinuation
                if (continuation is FoldContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = FoldContinuation(this, continuation)
                }
                var outcome = frame.result
                val holder: ObjectHolder
                when (frame.label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        val operation = second as FoldOperation
                        val previous = accumulator.value
                        // As in mode 1, the holder is kept for a resume at label 1.
                        frame.savedRef = accumulator
                        frame.label = 1
                        outcome = operation.apply(previous, value, frame)
                        if (outcome === suspended) {
                            return suspended
                        }
                        holder = accumulator
                    }
                    1 -> {
                        holder = frame.savedRef
                        ResultKt.throwOnFailure(outcome)
                    }
                    2 -> {
                        ResultKt.throwOnFailure(outcome)
                        return done
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                holder.value = outcome
                val collector = third as FlowCollector
                val latest = accumulator.value
                frame.savedRef = null
                frame.label = 2
                if (collector.emit(latest, frame) === suspended) {
                    return suspended
                }
                return done
            }
            // first is set once an item fails the predicate, second is the downstream collector,
            // and third is the suspending predicate.
            3 -> {
                val collector = second as FlowCollector
                val matched = first as BooleanHolder
                val frame: DropWhileContinuation
                if (continuation is DropWhileContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = DropWhileContinuation(this, continuation)
                }
                var outcome = frame.result
                var item = value
                when (frame.label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        // After the first item that fails the predicate, every value passes
                        // straight through without being tested.
                        if (matched.value) {
                            frame.savedValue = null
                            frame.label = 1
                            if (collector.emit(value, frame) === suspended) {
                                return suspended
                            }
                            return done
                        }
                        val predicate = third as Function2<Any?, Any?, Any?>
                        // The value is saved because the predicate may suspend; a resume at label
                        // 2 restores it as item.
                        frame.savedValue = value
                        frame.label = 2
                        outcome = predicate.invoke(value, frame)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        ResultKt.throwOnFailure(outcome)
                        return done
                    }
                    2 -> {
                        item = frame.savedValue
                        ResultKt.throwOnFailure(outcome)
                    }
                    3 -> {
                        ResultKt.throwOnFailure(outcome)
                        return done
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A false result latches the flag and emits this item; items that test true are
                // dropped. Example: the predicate x < 3 on 1, 2, 3, 1 emits 3 and 1.
                if (!(outcome as Boolean)) {
                    matched.value = true
                    frame.savedValue = null
                    frame.label = 3
                    if (collector.emit(item, frame) === suspended) {
                        return suspended
                    }
                }
                return done
            }
            // Each incoming value triggers a run of the query block on the database; the value
            // itself is unused. The block's result is emitted to the collector in first.
            4 -> {
                val frame: QueryContinuation
                if (continuation is QueryContinuation && (continuation.label and Int.MIN_VALUE) != 0) {
                    continuation.label = continuation.label - Int.MIN_VALUE
                    frame = continuation
                } else {
                    frame = QueryContinuation(this, continuation)
                }
                var outcome = frame.result
                val collector: FlowCollector
                when (frame.label) {
                    0 -> {
                        ResultKt.throwOnFailure(outcome)
                        collector = first as FlowCollector
                        val database = second as DatabaseHandle
                        val query = third as QueryBlock
                        // The collector is saved so a resume at label 1 can emit the query result.
                        frame.savedCollector = collector
                        frame.label = 1
                        outcome = DbUtils.performSuspending(frame, database, true, false, query)
                        if (outcome === suspended) {
                            return suspended
                        }
                    }
                    1 -> {
                        collector = frame.savedCollector
                        ResultKt.throwOnFailure(outcome)
                    }
                    2 -> {
                        ResultKt.throwOnFailure(outcome)
                        return done
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                frame.savedCollector = null
                frame.label = 2
                if (collector.emit(outcome, frame) === suspended) {
                    return suspended
                }
                return done
            }
            else -> {
                // Hands the value, the thread-context elements and the lambda to
                // withContextUndispatched. A suspended result is passed up, and anything else
                // becomes Unit.
                val outcome = ObjectUtils.withContextUndispatched(first as CoroutineContext, value, second, third as CollectorLambda, continuation)
                return if (outcome === suspended) outcome else done
            }
        }
    }

    /**
     * General constructor; each mode expects its own types in first, second and third, as cast in
     * emit.
     */
    constructor(first: Any?, second: Any?, third: Any?, mode: Byte) {
        this.mode = mode
        this.first = first
        this.second = second
        this.third = third
    }
}
