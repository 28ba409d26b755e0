package unnamed

import site.pk187.foxplayer.MainActivity

internal class StartupJob(private val kind: Byte, private val activity: MainActivity) {

    /**
     * kind selects which state stream feeds MainActivityCollector; each collect suspends until its
     * flow completes.
     */
    suspend fun invoke() {
        when (kind.toInt()) {
            0 -> ReminderScheduler.importanceLevels.collect(MainActivityCollector(activity, 0))
            1 -> activity.viewModel.eventState.flow.collect(MainActivityCollector(activity, 1))
            else -> {
                val mapped = FlowTransforms.transformWith(activity.viewModel.baseState, TransformLambda(3, null, 1))
                // Re-emits only when the combined value of mapped baseState, extraState and
                // accountActivated changes.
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
