package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * The screens' timed effects (variants 5 and 6 of the first commit's WorkerRunner, which can't
 * compile whole yet): 5 moves the guide's clock to now every 30 s, the first time after 30 s;
 * 6 clears a message 1.5 s after it was set, unless the message changes first.
 */
class TimerEffect(@JvmField val variant: Byte, @JvmField val extra: Any?, @JvmField val target: Any?) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        (scope as CoroutineScope).launch {
            if (variant.toInt() == 5) {
                while (true) {
                    delay(30000L)
                    (target as TimeMark).updateTime(System.currentTimeMillis())
                }
            }
            val state = target as MutableState2
            if (state.getValue() != null) {
                delay(1500L)
                state.setValue(null)
            }
        }
        return Unit
    }
}
