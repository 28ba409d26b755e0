// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

/**
 * Suspend lambda taking a Boolean, with two modes. Mode 0 loads a PlayerState from source and
 * turns any thrown Throwable into an ErrorState. Mode 1 runs a background task and wraps its
 * result in a BandwidthEntry. When the Boolean is true, the retry counter's current value replaces
 * attemptLimit as the reported count.
 */
class RetryingCall(
    @JvmField val source: PlayerRepository,
    @JvmField val attemptLimit: Int,
    completion: Continuation?,
    @JvmField val mode: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * Resume point: 0 is the start, 1 follows the load or task, and 2 follows reading the retry
     * counter.
     */
    @JvmField var label: Byte = 0
    /**
     * The Boolean given to invoke, kept across suspensions.
     */
    @JvmField var flag: Boolean = false
    /**
     * Holds the failure (mode 0) or the task result (mode 1) while the counter read may suspend.
     */
    @JvmField var saved: Any? = null

    override fun invoke(value: Any?, completion: Any?): Any? {
        val z = value as Boolean
        val continuation = completion as Continuation?
        return when (mode.toInt()) {
            0 -> (create(continuation, z) as RetryingCall).invokeSuspend(Unit)
            else -> (create(continuation, z) as RetryingCall).invokeSuspend(Unit)
        }
    }

    override fun create(completion: Continuation?, value: Any?): Continuation {
        return when (mode.toInt()) {
            0 -> {
                val call = RetryingCall(source, attemptLimit, completion, 0)
                call.flag = value as Boolean
                call
            }
            else -> {
                val call = RetryingCall(source, attemptLimit, completion, 1)
                call.flag = value as Boolean
                call
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        // attemptLimit is used unless the flag is true and the retry counter is read.
        var attemptsUsed = attemptLimit
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (mode.toInt()) {
            0 -> {
                val z: Boolean
                var state: PlayerState? = null
                var failure: Throwable? = null
                when (label.toInt()) {
                    0 -> {
                        ResultKt.throwOnFailure(result)
                        z = flag
                        // The try covers the load, so an immediate throw becomes failure just as a
                        // failed resume does.
                        try {
                            flag = z
                            label = 1
                            val loaded = source.load(z, this)
                            if (loaded === suspended) {
                                return suspended
                            }
                            state = loaded as PlayerState?
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    1 -> {
                        z = flag
                        // A failure delivered on resume surfaces through throwOnFailure and is
                        // caught the same way.
                        try {
                            ResultKt.throwOnFailure(result)
                            state = result as PlayerState?
                        } catch (e: Throwable) {
                            failure = e
                        }
                    }
                    // Resume after the counter read: builds the error result from the saved
                    // failure and the returned count.
                    2 -> {
                        z = flag
                        val error = saved as Throwable?
                        ResultKt.throwOnFailure(result)
                        attemptsUsed = (result as Number).toInt()
                        return ValuePair(ErrorState(error, attemptsUsed), z)
                    }
                    else -> {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Example: flag false, limit 3 and a throwing load give ErrorState(e, 3) paired
                // with false.
                if (failure != null) {
                    // When enabled, the retry counter supplies the attempt count reported with the failure
                    if (z) {
                        val counter = source.retryCounter()
                        saved = failure
                        flag = z
                        label = 2
                        val count: Any? = counter.current()
                        if (count === suspended) {
                            return suspended
                        }
                        attemptsUsed = (count as Number).toInt()
                    }
                    state = ErrorState(failure, attemptsUsed)
                }
                // On success the loaded state, which may be null, is paired with the flag.
                return ValuePair(state, z)
            }
            else -> {
                var value: Any? = result
                // Resume after the counter read: the saved task result is restored and the count
                // is taken from the result.
                if (label.toInt() == 2) {
                    value = saved
                    ResultKt.throwOnFailure(result)
                    attemptsUsed = (result as Number).toInt()
                } else {
                    val z: Boolean
                    if (label.toInt() == 0) {
                        ResultKt.throwOnFailure(result)
                        z = flag
                        flag = z
                        label = 1
                        // Unlike mode 0, a failure here is not caught and propagates to the
                        // caller.
                        value = (source.taskRunner.getValue() as TaskRunner).run(BackgroundTask(3, null), this)
                        if (value === suspended) {
                            return suspended
                        }
                    } else if (label.toInt() == 1) {
                        z = flag
                        ResultKt.throwOnFailure(result)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    if (z) {
                        val counter = source.retryCounter()
                        saved = value
                        label = 2
                        val count: Any? = counter.current()
                        if (count === suspended) {
                            return suspended
                        }
                        attemptsUsed = (count as Number).toInt()
                    }
                }
                // Example: a null result with flag false and limit 2 gives BandwidthEntry(0, 2,
                // null).
                val hashCode = if (value != null) value.hashCode() else 0
                return BandwidthEntry(hashCode, attemptsUsed, value)
            }
        }
    }
}
