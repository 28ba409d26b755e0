// Overrides invokeSuspend(Any?) of the Java base, which is Kotlin's own invokeSuspend(Result) on the JVM.
@file:Suppress("ABSTRACT_CLASS_MEMBER_NOT_IMPLEMENTED", "ACCIDENTAL_OVERRIDE")

package unnamed

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import androidx.work.impl.utils.PackageManagerHelper
import kotlin.coroutines.Continuation

/**
 * Holds two bodies chosen by mode. Mode 0 reads one value from the app's settings flow, mapped by
 * MappedFlow, and returns it. Mode 1 enables or disables RescheduleReceiver according to a
 * Boolean.
 */
class ReceiverEnabler(
    val appContext: Context,
    completion: Continuation<Any?>?,
    val mode: Byte
) : SuspendLambda(2, completion), Function2<Any?, Any?, Any?> {
    // Invocation marker in mode 0, the receiver's enabled state in mode 1.
    var flag = false

    /**
     * Mode 1's body has no suspension point, so its return value is discarded and Unit is returned
     * directly.
     */
    override fun invoke(value: Any?, completion: Any?): Any? {
        val mode = this.mode
        val unit = Unit
        when (mode.toInt()) {
            0 -> {
                val scope = value as CoroutineScope
                return (create(completion as Continuation<Any?>, scope) as ReceiverEnabler).invokeSuspend(unit)
            }
            else -> {
                val enabled = value as Boolean
                (create(completion as Continuation<Any?>, enabled) as ReceiverEnabler).invokeSuspend(unit)
                return unit
            }
        }
    }

    override fun create(completion: Continuation<Any?>?, value: Any?): Continuation<Any?> {
        val mode = this.mode
        val context = this.appContext
        when (mode.toInt()) {
            // Mode 0 ignores the value it is given, while mode 1 stores the Boolean in flag.
            0 -> return ReceiverEnabler(context, completion, 0)
            else -> {
                val task = ReceiverEnabler(context, completion, 1)
                task.flag = value as Boolean
                return task
            }
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val mode = this.mode
        val context = this.appContext
        when (mode.toInt()) {
            0 -> {
                var outcome = result
                val invoked = this.flag
                if (invoked) {
                    if (invoked) {
                        ResultKt.throwOnFailure(outcome)
                    } else {
                        ErrorHelper.illegalState("call to 'resume' before 'invoke' with coroutine")
                        outcome = null
                    }
                } else {
                    ResultKt.throwOnFailure(outcome)
                    val applicationContext = context.applicationContext
                    // Reaches the settings source through ServiceLocator on the application
                    // context, not on the given context.
                    val settingsFlow = ((ServiceLocator.get(applicationContext) as AppGraph).settingsSource as SettingsSource).observe()
                    val mapped = MappedFlow(settingsFlow, 2)
                    this.flag = true
                    // The first mapped value is the result. If first suspends, the resume brings
                    // the value in result, and the first branch returns it after throwOnFailure.
                    outcome = FlowTerminal.first(mapped, this)
                    val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
                    if (outcome === suspended) {
                        outcome = suspended
                    }
                }
                return outcome
            }
            else -> {
                ResultKt.throwOnFailure(result)
                // Sets the receiver's enabled state in the package manager to the stored flag.
                PackageManagerHelper.setComponentEnabled(context, RescheduleReceiver::class.java, this.flag)
                return Unit
            }
        }
    }
}
