/*
 * Launches a child coroutine in the given scope that asks the view model for its channels and
 * stores them in the state. invoke returns Unit at once, without waiting for the load.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Kind 1: the player's channel overlay loads the playlist's channels into its list. */
class ListLoadEffect(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val channels: MutableState2,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        (scope as CoroutineScope).launch { channels.setValue(viewModel.listChannels()) }
        return Unit
    }
}
