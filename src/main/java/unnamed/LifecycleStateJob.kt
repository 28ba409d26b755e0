// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import kotlinx.coroutines.flow.SharingCommand
import kotlinx.coroutines.flow.SharingStarted as StartedWhileSubscribed
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

/**
 * Emits SharingCommand values for each subscriber count. With at least one subscriber it emits
 * START. With none, it delays by zero, emits STOP, waits Long.MAX_VALUE milliseconds and then
 * emits STOP_AND_RESET_REPLAY_CACHE. step records where a suspended run resumes: 1 after START, 2
 * after the zero delay, 3 after STOP, 4 after the long wait, 5 after the final emit.
 */
class LifecycleStateJob(
    val strategy: StartedWhileSubscribed,
    completion: Continuation<Any?>?
) : SuspendLambda(3, completion), Function3<Any?, Any?, Any?, Any?> {
    var step: Byte = 0
    var collector: FlowCollector<Any?>? = null
    var subscriptionCount = 0

    /**
     * A new job is made per count. For example, a count of 2 emits START and finishes, while a
     * count of 0 starts the stop sequence.
     */
    override fun invoke(collector: Any?, count: Any?, completion: Any?): Any? {
        val flowCollector = collector as FlowCollector<Any?>
        val subscribers = (count as Number).toInt()
        val continuation = completion as Continuation<Any?>
        val job = LifecycleStateJob(strategy, continuation)
        job.collector = flowCollector
        job.subscriptionCount = subscribers
        return job.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val collector = this.collector
        val count = this.subscriptionCount
        val step = this.step.toInt()
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        // The labeled runs let a resume continue mid-sequence. Step 2 goes on to STOP, step 3
        // skips to the long wait, and step 4 skips to the final emit.
        run stopped@{
            run stopping@{
                if (step != 0) {
                    if (step == 1) {
                        ResultKt.throwOnFailure(result)
                        // After START nothing else happens for this count.
                        return Unit
                    }
                    if (step != 2) {
                        if (step == 3) {
                            ResultKt.throwOnFailure(result)
                            return@stopping
                        }
                        if (step == 4) {
                            ResultKt.throwOnFailure(result)
                            return@stopped
                        }
                        if (step != 5) {
                            ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                            return null
                        }
                        ResultKt.throwOnFailure(result)
                        return Unit
                    }
                    ResultKt.throwOnFailure(result)
                } else {
                    ResultKt.throwOnFailure(result)
                    if (count > 0) {
                        // The collector is not needed after START, so the field is cleared before
                        // emitting.
                        this.collector = null
                        this.subscriptionCount = count
                        this.step = 1
                        if (collector!!.emit(SharingCommand.START, this) === suspended) {
                            return suspended
                        }
                        return Unit
                    }
                    this.collector = collector
                    this.subscriptionCount = count
                    this.step = 2
                    if (CoroutineUtils.delay(0L, this) === suspended) {
                        return suspended
                    }
                }
                this.collector = collector
                this.subscriptionCount = count
                this.step = 3
                if (collector!!.emit(SharingCommand.STOP, this) === suspended) {
                    return suspended
                }
            }
            this.collector = collector
            this.subscriptionCount = count
            this.step = 4
            // This wait has no finite end, so the final emit is reached only if the delay returns.
            if (CoroutineUtils.delay(Long.MAX_VALUE, this) === suspended) {
                return suspended
            }
        }
        // This is the last emission, so the stored collector reference is cleared first.
        this.collector = null
        this.subscriptionCount = count
        this.step = 5
        if (collector!!.emit(SharingCommand.STOP_AND_RESET_REPLAY_CACHE, this) === suspended) {
            return suspended
        }
        return Unit
    }
}
