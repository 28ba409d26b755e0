/*
 * Keeps the settings screens' state on the app's base view model. The playlist list and the setup
 * flag both come from the DAO's playlist flow, collected eagerly on viewModelScope for the view
 * model's whole life. The other fields are state holders that screens read and other code writes.
 * addPlaylist cleans the form input and hands it to a coroutine on the same scope.
 */
package unnamed

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import site.pk187.foxplayer.data.FoxDb

/**
 * What the settings composables (Composables.SettingsScreen and its sections) read of the app's
 * view model: the playlists, the status line, and the states of the account, shop, theme and
 * playback sections. addPlaylist adds a new playlist from the add form. PlayerViewModel, the
 * app's view model, extends it.
 */
open class SettingsViewModel(application: Application) : AppViewModel2(application), FilterViewModel {
    /**
     * This field must stay above the flows below, because they read it while the object is being
     * built.
     */
    @JvmField val channelDao: ChannelDao = FoxDb.getInstance(application).channelDao()
    /**
     * Holds the empty list until the DAO first emits.
     */
    @JvmField val playlists: StateFlow<List<Playlist>> =
        channelDao.playlistsFlow().stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())
    @JvmField val statusText = MutableState<String?>(null)
    @JvmField val statusBusy = MutableStateFlow(false)
    val theme = MutableStateFlow("dunkel")
    @JvmField val playbackSettings = ConfigHolder.get(application).perf
    /** The image cache's size on disk in bytes (SettingsLoadEffect loads it, "Cache leeren" empties it). */
    @JvmField val uiPerformance = MutableStateFlow<Any?>(0L)
    /** The automatic optimising's last adjustment, as its card (SettingsScreenContent kind 2) tells it; the tuner (MemoryBufferTuner mode 0, ActionRunner kind 21) writes it. */
    @JvmField val autoOptimize = MutableState("")
    /** Whether the portal (the media server's shop login) is signed in; PlayerViewModel sets it from its server status. */
    @JvmField var shopState: StateFlow<Any?> = MutableStateFlow<Any?>(false)
    /** The account card's states: signed in (PlayerViewModel's syncLoggedIn), its status line and the linked services (SettingsScreenLambda2 draws them; PlayerViewModel points them at AuthRepository kind 1). */
    @JvmField var accountStates = StateTriple(MutableStateFlow<Any?>(false), MutableStateFlow<Any?>(null), MutableStateFlow<Any?>(emptyList<Any>()))

    /** Hands the new playlist to the first commit's path (ProfileSyncCoroutine mode 1): stored, selected and loaded. */
    fun addPlaylist(name: String, type: String, url: String, username: String, password: String, epgUrl: String) {
        // Every text is trimmed except the password, which is kept as typed; both 0L fields start
        // at zero.
        val playlist = Playlist(0L, name.trim(), type, url.trim(), username.trim(), password, epgUrl.trim(), 0L)
        // Throws ClassCastException unless this object is a PlayerViewModel, and returns before
        // the playlist is stored.
        viewModelScope.launch { ProfileSyncCoroutine(this@SettingsViewModel as PlayerViewModel, playlist)(this) }
    }

    /** Whether a playlist is stored, which ends the setup page; null until the database answers. */
    @JvmField val setupDone: StateFlow<Boolean?> =
        channelDao.playlistsFlow().map { it.isNotEmpty() }.stateIn(viewModelScope, SharingStarted.Eagerly, null)
}
