/*
 * Starts ForecastLoader.load for the row's channel and its start–end window in a coroutine on the
 * passed scope and returns at once. The state is cast to MutableState3, which fails for any other
 * state type.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** A guide row's effect: loads its channel's programmes between start and end into the row's state (ForecastLoader's body). */
class ProgrammeLoader(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val channel: Channel,
    @JvmField val start: Long,
    @JvmField val end: Long,
    @JvmField val programmes: MutableState2,
    @JvmField val extra: Any?
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        (scope as CoroutineScope).launch { ForecastLoader(viewModel, channel, start, end, programmes as MutableState3).load() }
        return Unit
    }
}
