/*
 * Sets programme when run: to null at once when there is no channel, otherwise from
 * findCurrentProgramme in a new coroutine on the given scope, so invoke returns before the lookup
 * finishes.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The now-playing panel's effect: the shown channel's current programme from the guide (none without a channel). */
class ProgrammeLoadEffect(
    @JvmField val channel: Channel?,
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val programme: MutableState2,
    @JvmField val extra: Any?
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        if (channel == null) {
            programme.setValue(null)
        } else {
            (scope as CoroutineScope).launch { programme.setValue(viewModel.findCurrentProgramme(channel)) }
        }
        return Unit
    }
}
