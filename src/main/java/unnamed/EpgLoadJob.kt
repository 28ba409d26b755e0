/*
 * Refreshes the current playlist as a coroutine. run looks up the playlist whose id equals the
 * view model's playlistId and hands it to RefreshScheduler.refresh. If no playlist matches, it
 * returns at once.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

/** ActionRunner's kinds 25 and 26: the current playlist's channels and guide loaded again (RefreshScheduler.refresh); nothing in the build calls them yet. */
class EpgLoadJob(private val viewModel: PlayerViewModel, private val force: Boolean, completion: Continuation?, private val kind: Byte) :
    Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    suspend fun run() {
        val playlist = viewModel.playlists.value.firstOrNull { it.id == viewModel.playlistId.value } ?: return
        RefreshScheduler.refresh(viewModel.context, playlist)
    }

    /**
     * Starts the suspend block directly on the given continuation without dispatching; it either
     * finishes at once or returns the suspension marker.
     */
    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)
}
