package unnamed

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import androidx.media3.common.Format
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import site.pk187.foxplayer.data.FoxDb

/**
 * MainActivity's view model: the state the activity reads and writes (search requests, keys,
 * the playing channel, picture-in-picture, display-mode matching). PlayerViewModel, the full
 * view model of the screens, waits for TimeshiftPlayer to compile; then these members join it
 * and MainActivity's view model class points at it.
 */
open class AppState(application: Application) : AppViewModel2(application) {
    @JvmField val searchRequest = MutableState<SearchRequest?>(null)
    @JvmField val keyEvents = MutableSharedFlow<Int>(extraBufferCapacity = 8)
    @JvmField val playingChannel = MutableStateFlow<Channel?>(null)
    @JvmField val pipEnabled = MutableStateFlow(true)
    /** Events for the activity to carry out (an Intent is started). */
    val events = MutableSharedFlow<Any>(extraBufferCapacity = 4)
    /** The format of the video playing; its frame rate and height pick the display mode. */
    val baseState = MutableStateFlow<Format?>(null)
    /** The display-mode matching setting. */
    val extraState = MutableStateFlow(false)
    /** True while the player plays in the foreground. */
    val accountActivated = MutableStateFlow(false)
    /** A link the app was opened with, for the screens to take up. */
    val openedLink = MutableStateFlow<Uri?>(null)

    fun setPlayerForeground(on: Boolean) {
        accountActivated.value = on
    }

    /** Channel up (1) or down (-1) in the playing channel's playlist, wrapping round at the ends. */
    fun setChannelOrder(delta: Int) {
        val current = playingChannel.value ?: return
        viewModelScope.launch {
            val list = FoxDb.get(app).channelDao().channelsForPlaylist(current.playlistId).sortedBy { it.sort }
            val index = list.indexOfFirst { it.id == current.id }
            if (index >= 0) playingChannel.value = list[Math.floorMod(index + delta, list.size)]
        }
    }

    /** Plays the channel with the given id (a "switch_channel" extra). */
    suspend fun switchToChannel(id: Long) {
        FoxDb.get(app).channelDao().getChannel(id)?.let { playingChannel.value = it }
    }
}
