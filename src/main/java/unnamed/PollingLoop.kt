// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import kotlin.coroutines.Continuation

/**
 * Yields the results of producer.produce() one at a time until it returns null. Each resume asks
 * for exactly one more element.
 */
class PollingLoop(
    val producer: Producer,
    completion: Continuation<Any?>?
) : RestrictedSuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    /**
     * next holds the most recently emitted element, and yielded marks that at least one element
     * was emitted.
     */
    var next: Any? = null
    var yielded = false
    var scope: Any? = null

    override fun invoke(scope: Any?, completion: Any?): Any? {
        val yieldScope = scope as YieldScope
        return (create(completion as Continuation<Any?>, yieldScope) as PollingLoop).invokeSuspend(Unit)
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val loop = PollingLoop(producer, completion)
        loop.scope = value
        return loop
    }

    override fun invokeSuspend(result: Any?): Any? {
        val yielded = this.yielded
        val scope: YieldScope
        if (yielded) {
            if (!yielded) {
                ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            val previous = this.next
            scope = this.scope as YieldScope
            ResultKt.throwOnFailure(result)
            if (previous == null) {
                return Unit
            }
        } else {
            ResultKt.throwOnFailure(result)
            scope = this.scope as YieldScope
        }
        // produce is called once per run, so the work of each element happens only when the
        // consumer asks for it.
        val element = producer.produce()
        if (element != null) {
            this.scope = scope
            this.next = element
            this.yielded = true
            // After emitting, the task suspends, and the consumer's resume leads to the next
            // produce call.
            scope.emit(this, element)
            return CoroutineSingletons.COROUTINE_SUSPENDED
        }
        // A null element ends the sequence.
        return Unit
    }
}
