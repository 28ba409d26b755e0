/*
 * Small session and status types. AppSession recomputes each flow from the preferences or secret
 * store whenever Prefs.changes emits, and writes through Prefs.put. ServerUrl normalises a typed
 * address, and UpdateChecker holds one shared flow.
 */
package unnamed

import android.app.Application
import android.os.Build
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map

/*
 * Names PlayerViewModel reads besides the account (AuthRepository), the media server and the
 * shop (LiveTvRepository) and Trakt (TraktClient): the app session, the status of a service,
 * the remote session and the update check.
 */

/** Whether a service is signed in and, for the shop, bought. */
data class ServiceStatus(val loggedIn: Boolean, val purchased: Boolean = false)

/** The app account: the saved playlist, the device name, the signed-in user and the account server. */
class AppSession(application: Application) {
    /**
     * A blank stored user becomes null.
     */
    val account: Flow<String?> = Prefs.changes.map { SecretStore.get("account_user").ifBlank { null } }
    /**
     * Falls back to the device model when no deviceName is stored.
     */
    val deviceName: Flow<String> = Prefs.changes.map { Prefs.json.optString("deviceName", Build.MODEL) }
    /**
     * Gives 0 when no playlist is stored.
     */
    val playlistId: Flow<Long> = Prefs.changes.map { Prefs.json.optLong("playlistId") }

    /**
     * Prefs.put takes the value first and the key second.
     */
    fun setServer(url: String) = Prefs.put(url, "server")
}

/** A server address as the sync hands it over; blank parts and a trailing slash are dropped. */
class ServerUrl(val value: String) {
    companion object {
        /**
         * Trims whitespace, then every trailing slash, e.g. " a/b// " becomes "a/b".
         */
        fun parse(text: String) = ServerUrl(text.trim().trimEnd('/'))
    }
}

/** The shop's catalogue of live channels. */
class ShopCatalog

/** A playing session on another device, stopped when the view model goes. */
interface RemoteSession {
    /**
     * stop suspends, so it must be called from a coroutine.
     */
    suspend fun stop()
}

/** A newer app version found by the update check (null: none known). */
object UpdateChecker {
    /**
     * Starts at null, and as an object it is shared app-wide.
     */
    val state = MutableStateFlow<String?>(null)
}

