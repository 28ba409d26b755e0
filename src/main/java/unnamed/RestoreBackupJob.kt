/*
 * Restores app state from a JSON backup file into the host view model, pushes the current
 * playlist's layout to the sync service, and reports movie scrobbles for the programme airing now.
 * The class is a two-argument function whose invoke runs restoreFromBackup as a coroutine on the
 * given continuation; the other suspend methods are called directly. All three read and write
 * shared BackupHost state such as playlistId, statusMessage and scrobbled.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import kotlinx.coroutines.delay
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import org.json.JSONObject

class RestoreBackupJob(private val viewModel: BackupHost) : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    /** The settings' "Wiederherstellen" (kind 1), as Java launches it. */
    constructor(kind: Byte, completion: Continuation?, viewModel: BackupHost) : this(viewModel)

    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { restoreFromBackup() }).startCoroutineUninterceptedOrReturn(completion)

    suspend fun restoreFromBackup() {
        try {
            // The file must parse to a JSON object or this cast throws, and the catch reports it
            // in statusMessage; each section below is applied only when present with the expected
            // JSON type.
            val root = Json.parseToJsonElement(viewModel.backupFile().readText()) as JsonObject
            val profileId = viewModel.playlistId.value
            (root["theme"] as? JsonPrimitive)?.content?.let { viewModel.theme.value = it }
            (root["perf"] as? JsonObject)?.let {
                ConfigHolder.get(viewModel.app).save(mergePerf(it, ConfigHolder.get(viewModel.app).perf.value))
            }
            (root["favorites"] as? JsonArray)?.let { favorites ->
                val ids = favorites.map { (it as JsonPrimitive).content }
                // Existing favorites are cleared first, so the backup replaces them; 1200 ids go
                // in as chunks of 500, 500 and 200.
                viewModel.userDataDao.clearFavorites(profileId)
                // Insert in batches of 500
                for (chunk in ids.chunked(500)) {
                    viewModel.userDataDao.insertFavorites(profileId, chunk)
                }
            }
            (root["meta"] as? JsonObject)?.let {
                val meta = JSONObject(it.toString())
                // Holding the Prefs lock keeps other blocks synchronized on Prefs from running
                // between the replace and the save.
                synchronized(Prefs) {
                    Prefs.replace(meta)
                    Prefs.save()
                }
                // Falls back to "nummer" when the restored meta has no sort key.
                viewModel.sortOrder.value = Prefs.json.optString("sort", "nummer")
                Prefs.told()
            }
            (root["layout"] as? JsonObject)?.let {
                BackupLayout.importLayout(viewModel.db, profileId, it)
                viewModel.reloadPlaylist(profileId)
            }
            viewModel.statusMessage.value = "Sicherung wiederhergestellt."
        } catch (e: Exception) {
            viewModel.statusMessage.value = "Wiederherstellen fehlgeschlagen: ${e.message}"
        }
    }

    suspend fun syncStreamFromBackup() {
        // Waits 1.5 s, then returns without pushing if no playlist exists for the current id.
        delay(1500L)
        val profileId = viewModel.playlistId.value
        val account = viewModel.db.channelDao().playlist(profileId) ?: return
        // Hashing url, username and password joined by "|" gives the same key for the same
        // account.
        val key = Backups.sha1Hex("${account.url}|${account.username}|${account.password}")
        // The layout goes as JSON text: the sync refuses settings nested deeper than 4 (player,
        // channel_layout, this key, the layout's fields), and its lists of groups and channels go deeper.
        viewModel.sync.channelLayout = buildJsonObject {
            put(key, BackupLayout.exportLayout(viewModel.db, profileId).toString())
        }
        viewModel.sync.pushSync(viewModel.syncUrl.value, ConfigHolder.get(viewModel.app).perf.value)
    }

    suspend fun findCurrentProgramme(channel: Channel?) {
        val now = System.currentTimeMillis()
        // A previously started programme is reported as stopped at its percent watched, e.g. start
        // 0, stop 1000, now 250 gives 25.0; failures are ignored and scrobbled is cleared
        // regardless.
        viewModel.scrobbled?.let { (item, programme) ->
            runCatching {
                viewModel.tracker.scrobble(
                    "stop",
                    item,
                    (now - programme.start) * 100.0 / (programme.stop - programme.start),
                )
            }
        }
        viewModel.scrobbled = null
        if (channel == null || !viewModel.tracker.isConnected() || !viewModel.isPremium.value) return
        // The two-millisecond window around now selects the programme airing at this moment.
        val programme = viewModel.programmes(channel, now - 1L, 1L + now).firstOrNull() ?: return
        val entry = viewModel.catalog.lookup(programme.title) ?: return
        val item = entry.item.takeIf { it.type == "movie" } ?: return
        val result = runCatching {
            viewModel.tracker.scrobble(
                "start",
                item,
                (now - programme.start) * 100.0 / (programme.stop - programme.start),
            )
        }
        // Stored only on success, so a later call sends "stop" only for a scrobble that started.
        if (result.isSuccess) viewModel.scrobbled = item to programme
    }
}
