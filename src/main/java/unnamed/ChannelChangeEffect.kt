/*
 * Shows the info panel as soon as a channel is selected, then launches a coroutine in the effect's
 * scope to look up that channel's current programme in the guide and store it in currentProgramme.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** The full-screen player's effect on each channel switch: the info panel shows, with the channel's current programme from the guide. */
class ChannelChangeEffect(
    @JvmField val infoVisible: MutableState2,
    @JvmField val selectedChannel: StateValue,
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val currentProgramme: MutableState2,
    @JvmField val extra: Any?
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        // With no selected channel, nothing happens: the panel stays as it was and no lookup
        // starts.
        val channel = selectedChannel.value as Channel? ?: return Unit
        infoVisible.setValue(true)
        (scope as CoroutineScope).launch { currentProgramme.setValue(viewModel.findCurrentProgramme(channel)) }
        return Unit
    }
}
