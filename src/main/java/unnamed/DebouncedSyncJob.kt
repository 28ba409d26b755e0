// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import java.util.Objects

/**
 * Debounces the values of source into collector as a resumable state machine. invoke builds a
 * fresh job bound to a scope and a collector, and invokeSuspend runs that job, resuming at the
 * point stored in step. The first pass starts a producer that forwards source into a channel. Each
 * loop pass then builds a select that always waits for the next channel element and, while a value
 * is pending, also waits out a timeout. The pending value lives in lastValue, which the loop
 * shares with both clause actions, and the loop ends once that holder reads FlowSymbols.DONE.
 */
class DebouncedSyncJob(
    @JvmField
    val host: FlowHost,
    @JvmField
    val source: StateHolder,
    continuation: ContinuationHandle?
) : SuspendLambdaBase(3, continuation), TernaryFunction {
    @JvmField
    var values: ValueReceiver? = null
    /**
     * Holds the pending value: null when nothing waits, FlowSymbols.NULL_VALUE for a null element,
     * FlowSymbols.DONE when the loop must stop.
     */
    @JvmField
    var lastValue: ObjectHolder? = null
    @JvmField
    var timeout: LongHolder? = null
    /**
     * Resume point: 0 starts the producer, 1 follows an immediate emit, 2 follows a select, and
     * any other value fails.
     */
    @JvmField
    var step: Byte = 0
    @JvmField
    var scope: JobScope? = null
    @JvmField
    var collector: ValueCollector? = null

    /**
     * Casts the arguments, then builds a new job for the same host and source, so the running
     * state lives in that copy and not in this instance. The copy starts at step 0 with Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as JobScope
        val collector = p2 as ValueCollector
        val continuation = p3 as ContinuationHandle
        val job = DebouncedSyncJob(host, source, continuation)
        job.scope = scope
        job.collector = collector
        return job.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope
        val collector = this.collector
        val step = this.step
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        val values: ValueReceiver
        val lastValue: ObjectHolder
        if (step.toInt() != 0) {
            if (step.toInt() != 1) {
                if (step.toInt() != 2) {
                    ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                    return null
                }
                // On resume after a select, only the holder and the channel are reloaded. Whatever
                // the finished clause left in the holder is judged by the loop below.
                lastValue = this.lastValue!!
                values = this.values!!
                ResultKt.throwOnFailure(result)
            } else {
                val timeout = this.timeout
                lastValue = this.lastValue!!
                values = this.values!!
                ResultKt.throwOnFailure(result)
                // The immediate emit has finished, so the pending value is cleared to keep it from
                // being emitted a second time.
                lastValue.value = null
                // Repeats the loop's select setup, because the do-while below is entered only
                // after a select has already been started.
                val select = SelectBuilder(Objects.requireNonNull(this.context))
                if (lastValue.value != null) {
                    val delay = timeout!!.value
                    val onTimeout = PendingEmitAction(collector, lastValue, null, 2.toByte())
                    val timeoutClause = TimeoutClause(delay)
                    val registrar = TimeoutRegistrar.INSTANCE
                    val processor = ClauseDefaults.DUMMY_PROCESS_RESULT
                    select.register(SelectClauseData(select, timeoutClause, registrar, processor, CoroutineSupport.PARAM_CLAUSE_0, onTimeout, null), false)
                }
                val clause = values.onReceiveClause()
                val onReceive = ReceiveAction(lastValue, collector, null, 6.toByte())
                select.register(SelectClauseData(select, clause.clauseObject as ChannelBuffer, ReceiveRegistrar.INSTANCE, ReceiveResultProcessor.INSTANCE, null, onReceive, clause.cancellationHandler as TernaryFunction), false)
                this.scope = null
                this.collector = collector
                this.values = values
                this.lastValue = lastValue
                this.timeout = null
                this.step = 2
                // Reads the select state with a volatile read. If the state already holds a clause
                // record, complete(this) runs; otherwise suspendSelect(this) runs. Only a
                // COROUTINE_SUSPENDED result returns from here.
                if ((if (UnsafeAccess.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is SelectClauseData) select.complete(this) else select.suspendSelect(this)) === suspended) {
                    return suspended
                }
            }
        } else {
            ResultKt.throwOnFailure(result)
            // Producer that forwards the source values into a rendezvous channel
            val producer = ForwardingBlock(22.toByte(), null, source)
            val channel = ChannelFactory.create(0, 4, OverflowPolicy.SUSPEND)
            // The producer's context comes from the scope given to invoke, so scope must be set
            // before the first pass.
            val producerContext = ContextSupport.newContext(scope, EmptyContext.INSTANCE)
            val job = ProducerJob(producerContext, channel)
            job.start(StartMode.DEFAULT, job, producer)
            // A new holder starts at null, so the first select registers only the receive clause.
            lastValue = ObjectHolder()
            values = job
        }
        do {
            val current = lastValue.value
            // DONE is the only normal exit of the loop, and it finishes with Unit.
            if (current === FlowSymbols.DONE) {
                return Unit
            }
            // A new holder is made on each pass. It stays 0 while nothing is pending, and in that
            // case no timeout clause is registered, so the 0 is never used as a delay.
            val timeout = LongHolder()
            if (current != null) {
                val nullValue: Symbol = FlowSymbols.NULL_VALUE
                // Fixed debounce window in milliseconds
                timeout.value = 250L
                val millis = timeout.value
                // With 250 set above, neither this check nor the zero check matches. A pending
                // value therefore always gets a 250 ms timeout clause in the select below.
                if (millis < 0L) {
                    ErrorHelper.illegalArgument("Debounce timeout should not be negative")
                    return null
                }
                if (millis == 0L) {
                    var pending = lastValue.value
                    // NULL_VALUE marks a null element, so it is turned back into null before the
                    // emit.
                    if (pending === nullValue) {
                        pending = null
                    }
                    this.scope = null
                    this.collector = collector
                    this.values = values
                    this.lastValue = lastValue
                    this.timeout = timeout
                    this.step = 1
                    // The fields are saved before the emit because a suspending emit resumes this
                    // object at step 1. A suspension breaks out of the loop to the final return.
                    if (collector!!.emit(pending, this) === suspended) {
                        break
                    }
                    lastValue.value = null
                }
            }
            val select = SelectBuilder(Objects.requireNonNull(this.context))
            // The timeout clause is added only while a value is pending. The receive clause below
            // is added on every pass, so new elements can always arrive.
            if (lastValue.value != null) {
                val delay = timeout.value
                val onTimeout = PendingEmitAction(collector, lastValue, null, 2.toByte())
                val timeoutClause = TimeoutClause(delay)
                val registrar = TimeoutRegistrar.INSTANCE
                val processor = ClauseDefaults.DUMMY_PROCESS_RESULT
                select.register(SelectClauseData(select, timeoutClause, registrar, processor, CoroutineSupport.PARAM_CLAUSE_0, onTimeout, null), false)
            }
            val clause = values.onReceiveClause()
            val onReceive = ReceiveAction(lastValue, collector, null, 6.toByte())
            select.register(SelectClauseData(select, clause.clauseObject as ChannelBuffer, ReceiveRegistrar.INSTANCE, ReceiveResultProcessor.INSTANCE, null, onReceive, clause.cancellationHandler as TernaryFunction), false)
            this.scope = null
            this.collector = collector
            this.values = values
            this.lastValue = lastValue
            this.timeout = null
            this.step = 2
        } while ((if (UnsafeAccess.UNSAFE.getObjectVolatile(select, SelectBuilder.STATE_OFFSET) is SelectClauseData) select.complete(this) else select.suspendSelect(this)) !== suspended)
        return suspended
    }
}
