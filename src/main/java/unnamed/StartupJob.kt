/*
 * Collects one flow into a MainActivityCollector until the flow completes or the coroutine is
 * cancelled, and the kind byte picks the flow. Kind 0 uses the reminder updates, and kind 1 uses
 * the view model's events. Every other kind combines a transformed baseState with extraState and
 * accountActivated, and deduplicates the combined stream. The collector receives the same kind
 * number, so it can tell the three streams apart.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import site.pk187.foxplayer.MainActivity

internal class StartupJob(private val kind: Byte, private val activity: MainActivity) :
    Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    /**
     * The completion argument is ignored, and the arguments are reordered into the primary
     * constructor.
     */
    constructor(activity: MainActivity, completion: Continuation?, kind: Byte) : this(kind, activity)

    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun invoke() {
        when (kind.toInt()) {
            0 -> ReminderScheduler.updates.collect(MainActivityCollector(activity, 0))
            1 -> activity.viewModel.events.collect(MainActivityCollector(activity, 1))
            else -> {
                // Deduplication sits after the combine step, so a combined value that repeats is
                // not collected twice.
                val mapped = FlowTransforms.transformWith(activity.viewModel.baseState, TransformLambda(3, null, 1))
                val combined = FlowExtensions.deduplicate(
                    CombinedFlow(
                        arrayOf(mapped, activity.viewModel.extraState, activity.viewModel.accountActivated),
                        CombineLambda(4, null),
                        2
                    )
                )
                combined.collect(MainActivityCollector(activity, 2))
            }
        }
    }
}
