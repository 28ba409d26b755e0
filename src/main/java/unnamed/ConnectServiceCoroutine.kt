/*
 * Runs one of three jobs chosen by mode: authorization for simkl (0), authorization for trakt (1),
 * or a status check for any other value. Both authorization paths request a code, publish it in an
 * AuthState, wait for approval, notify the view model and then register the connection with the
 * sync client. A failure before registration ends the run with an error state.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class ConnectServiceCoroutine(val mode: Byte, val viewModel: PlayerViewModel) : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    // ActionRunner's form (kind 27: the check run), launched as a suspend block.
    constructor(mode: Byte, completion: Continuation?, viewModel: PlayerViewModel) : this(mode, viewModel)

    /**
     * The scope argument is ignored. run starts directly on the given continuation and may return
     * the suspension marker instead of a result.
     */
    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { run() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() = when (mode) {
        0.toByte() -> runSimkl()
        1.toByte() -> runTrakt()
        else -> runCheck()
    }

    private suspend fun runSimkl() {
        val service = viewModel.preferences
        val state = viewModel.hasPlaylist
        val client: TraktSyncClient
        try {
            val code = service.requestCode()
            state.value = AuthState(busy = false, code = code)
            if (!service.awaitAuthorization(code)) {
                state.value = AuthState(busy = false, error = "PIN abgelaufen.")
                return
            }
            viewModel.onSimklConnected()
            client = viewModel.mediaLoader.storage as TraktSyncClient
        } catch (e: Exception) {
            // After a failure, busy is true only while the token store still holds an access
            // token.
            state.value = AuthState(busy = (service.tokens as TokenStore).accessToken() != null, error = e.message)
            return
        }
        // Failures while registering the connection are ignored
        runCatching { client.connectService("simkl", true, state.value.account) }
    }

    private suspend fun runTrakt() {
        val service = viewModel.connectivity
        val state = viewModel.recentList
        val client: TraktSyncClient
        try {
            val code = service.requestCode()
            state.value = AuthState(busy = false, code = code)
            if (!service.awaitAuthorization(code)) {
                state.value = AuthState(busy = false, error = "Kopplung abgelaufen oder abgelehnt.")
                return
            }
            viewModel.onTraktConnected()
            client = viewModel.mediaLoader.storage as TraktSyncClient
        } catch (e: Exception) {
            // Here busy takes the connectivity service's isConnected result at the time of the
            // failure.
            state.value = AuthState(busy = service.isConnected(), error = e.message)
            return
        }
        // Failures while registering the connection are ignored
        runCatching { client.connectService("trakt", true, state.value.account) }
    }

    private suspend fun runCheck() {
        // refreshState runs only when fetchStatus returns a Pending result.
        if (viewModel.mediaLoader.fetchStatus() is Pending) {
            viewModel.refreshState()
        }
    }
}
