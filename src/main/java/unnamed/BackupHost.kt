/*
 * Declares what backup, restore and scrobbling code needs from the view model that hosts it. That
 * means the application and database, the selected playlist as a read-only flow, and writable
 * flows for the status line, sort order, theme, active profile and sync state. It also needs
 * services for sync, tracking and title lookup. unlockedChannels and scrobbled are state the host
 * owns and callers change in place. reloadPlaylist returns its Job so a caller can wait for the
 * reload.
 */
package unnamed

import android.app.Application
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import site.pk187.foxplayer.data.FoxDb

/**
 * What BackupCoroutine and RestoreBackupJob need of the view model that runs them (PlayerViewModel
 * should implement it): the open playlist, its favourites, the theme, the active profile, the
 * message line, the backup file and, for the scrobble, Trakt and the programme guide.
 */
interface BackupHost {
    val app: Application
    val db: FoxDb
    val userDataDao: DispatcherHolder
    val playlistId: StateFlow<Long>
    val statusMessage: MutableStateFlow<String?>
    val sortOrder: MutableStateFlow<String>
    val theme: MutableStateFlow<String>
    val activeProfile: MutableStateFlow<Profile?>
    val unlockedChannels: MutableSet<Long>
    val syncingState: MutableStateFlow<Boolean>
    val sync: AuthRepository
    val syncUrl: StateFlow<String>
    val tracker: Scrobbler
    val catalog: TitleCatalog
    val isPremium: StateFlow<Boolean>
    /**
     * The item and programme last scrobbled, or null; a var so the host keeps it between calls.
     */
    var scrobbled: Pair<MediaItem, Program>?

    fun backupFile(): File
    fun reloadPlaylist(playlistId: Long): Job
    suspend fun programmes(channel: Channel, from: Long, to: Long): List<Program>

    /** Pushes the open playlist's channel layout with the settings sync once a profile is chosen. */
    fun syncStream(name: String)

    /** Remembers the profile now in use for the next start. */
    fun saveActiveProfile(profileId: Long)
}

/** Trakt as the scrobble calls it. */
interface Scrobbler {
    fun isConnected(): Boolean
    suspend fun scrobble(action: String, item: MediaItem, progress: Double)
}

/** Where a programme title is looked up as a Trakt item. */
interface TitleCatalog {
    /**
     * Returns null when no entry matches the title.
     */
    suspend fun lookup(title: String): CatalogEntry?
}

class CatalogEntry(@JvmField val item: MediaItem)

/** A movie or show on Trakt with its ids. */
data class MediaItem(val type: String, val title: String, val year: Int?, val tmdb: Int?, val trakt: Int?)
