// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation

/**
 * Runs one GuardedJob inside state.mutex and keeps the flags of the shared GuardedState in step.
 * isRunning is true while the job runs. On finish or on any failure, isRunning and isPending are
 * cleared and state.gate is released.
 */
class GuardedJobRunner(
    val state: GuardedState,
    val target: JobTarget,
    val spec: JobSpec,
    val duration: Long,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    var invoked = false
    var scope: Any? = null

    /**
     * Makes a fresh runner bound to the scope and starts it. It returns Unit or
     * COROUTINE_SUSPENDED.
     */
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutineScope = scope as CoroutineScope
        return (create(completion as Continuation<Any?>, coroutineScope) as GuardedJobRunner).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val spec = this.spec
        val duration = this.duration
        val task = GuardedJobRunner(state, target, spec, duration, completion)
        task.scope = value
        return task
    }

    override fun invokeSuspend(result: Any?): Any? {
        val state = this.state
        val gate = state.gate
        val invoked = this.invoked
        if (invoked) {
            if (!invoked) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            // A failure delivered on resume goes through the same cleanup as a failure before
            // suspending, so the flags are cleared on every exception.
            try {
                ResultKt.throwOnFailure(result)
            } catch (e: Throwable) {
                state.isRunning = false
                // Only a CancellationException is passed as the release cause. Any other Throwable
                // releases with null and is then rethrown.
                gate.release(e as? CancellationException)
                state.isPending = false
                throw e
            }
        } else {
            ResultKt.throwOnFailure(result)
            // The Job of the caller's scope is handed to GuardedJob.
            val job = JobUtils.getJob((scope as CoroutineScope).coroutineContext)
            val outcome = try {
                state.isRunning = true
                val mutex = state.mutex
                val priority = MutatePriority.Default
                val block = GuardedJob(target, state, spec, duration, job, null)
                // Marked before mutate, so that if mutate suspends, the resume takes the first
                // branch.
                this.invoked = true
                mutex.mutate(priority, block, this)
            } catch (e: Throwable) {
                state.isRunning = false
                gate.release(e as? CancellationException)
                state.isPending = false
                throw e
            }
            val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
            if (outcome === suspended) {
                return suspended
            }
        }
        // gate.finish runs only after mutate has returned. If it throws, the same cleanup runs
        // before the exception is rethrown.
        try {
            gate.finish()
        } catch (e: Throwable) {
            state.isRunning = false
            gate.release(e as? CancellationException)
            state.isPending = false
            throw e
        }
        // On a normal end, the same three steps run in the same order as on failure, with a null
        // release cause.
        state.isRunning = false
        gate.release(null)
        state.isPending = false
        return Unit
    }
}
