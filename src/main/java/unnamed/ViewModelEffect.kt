/*
 * Acts as an effect body. For kind 25 it launches a loop in the given scope and returns Unit at
 * once; any other kind returns Unit immediately.
 */
package unnamed

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Kind 25: the timeshift bar's effect, which reads the playing player's recorded buffer (0 with none), distance behind
 * live and playing flag every second. Kind 24: PlayerApp's lifecycle effect; no lifecycle owner
 * is provided to it here, so it does nothing.
 */
class ViewModelEffect(
    @JvmField val viewModel: PlayerViewModel,
    @JvmField val target: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Byte
) : SuspendFunction2 {
    override fun invoke(scope: Any?, continuation: Any?): Any {
        if (kind.toInt() == 25) {
            (scope as CoroutineScope).launch {
                while (true) {
                    // playback() is asked again on every pass. The triple holds ms throughout,
                    // with behindLiveSeconds scaled by 1000 (e.g. 12 gives 12000) and 0 when there
                    // is no recording sink.
                    val player = viewModel.playback()
                    (target as MutableState2).setValue(
                        ValueTriple(player.recordingCache.sink?.totalMs ?: 0L, player.behindLiveSeconds() * 1000L, player.player.isPlaying)
                    )
                    // delay is cancellable, so the loop ends when the scope that launched it is
                    // cancelled.
                    delay(1000L)
                }
            }
        }
        return Unit
    }
}
