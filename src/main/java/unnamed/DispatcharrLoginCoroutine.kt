/*
 * Wraps a Dispatcharr login as a callable that starts a suspend block, and adds helpers that emit
 * press interactions. The secondary constructor stores the view model, user and password, and
 * invoke later unpacks them to run login. login inserts a playlist row, stores the encrypted
 * credentials under keys built from the new row id, and then switches to that playlist. The other
 * suspend methods emit Press, Release or Cancel interactions to a MutableInteractionSource, in
 * orders described at each method.
 */
package unnamed

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.Job
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

class DispatcharrLoginCoroutine() : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    // SubmitAction's form (kind 3): the login launched as a suspend block.
    private var args: Triple<PlayerViewModel, String, String>? = null

    /**
     * Only this constructor fills args. Built with the empty constructor, invoke fails at the !!
     * check.
     */
    constructor(completion: Continuation?, viewModel: PlayerViewModel, user: String, pass: String) : this() {
        args = Triple(viewModel, user, pass)
    }

    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? {
        val (viewModel, user, pass) = args!!
        // Starts the block on the given continuation without a dispatcher. It returns the marker
        // for a suspended coroutine if login suspends, and otherwise returns its result directly.
        return (suspend { login(viewModel, user, pass) }).startCoroutineUninterceptedOrReturn(completion)
    }

    suspend fun login(d: PlayerViewModel, user: String, pass: String) {
        val service = d.repository
        val id = service.insertPlaylist(
            Playlist("FOX TV (Dispatcharr)", "dispatcharr", SecretStore.get("dispatcharr_url").ifBlank { "https://iptv.example" }, "", "", "", 0))
        // The keys need the id returned by the insert, so each playlist gets its own pair. For
        // example, id 7 is stored as "da_u_7" and "da_p_7".
        val editor = Composables.PINLockScreen().edit()
            .putString("da_u_$id", Composables.encryptString(user))
            .putString("da_p_$id", Composables.encryptString(pass))
        // The credentials are saved before switchProfile, so they are written before the new
        // playlist is loaded.
        editor.apply()
        // Chosen and loaded as an added playlist is (ProfileSyncCoroutine mode 1): channels, guide and the result or error on the status line.
        d.switchProfile(id)
    }

    suspend fun refreshToken(loginState: LoginState, sink: MutableInteractionSource, waiter: Interaction) {
        val action = loginState.pendingAction
        if (action != null) action()
        sink.emit(waiter)
    }

    suspend fun fetchWithTimeout(
        token: Job,
        position: Offset,
        app: MutableInteractionSource,
    ) {
        // Waits for the job to finish, so the press and release are emitted only after it
        // completes.
        token.join()
        val timeout = PressInteraction.Press(position)
        val holder = PressInteraction.Release(timeout)
        app.emit(timeout)
        app.emit(holder)
    }

    suspend fun invoke(source: MutableInteractionSource?, state: MutableState3, position: Offset) {
        // state holds the press that is still open, or null if there is none.
        val old = state.value as PressInteraction.Press?
        if (old != null) {
            // The earlier press is cancelled first, so at most one press stays open at a time.
            val notice = PressInteraction.Cancel(old)
            source?.emit(notice)
            state.value = null
        }
        val timeout = PressInteraction.Press(position)
        source?.emit(timeout)
        // The new press is kept so that the next call can cancel it.
        state.value = timeout
    }
}

/** What refreshToken reads: an action waiting to run before the interaction is emitted. */
class LoginState(@JvmField val pendingAction: (() -> Unit)?)
