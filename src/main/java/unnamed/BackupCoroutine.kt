/*
 * Builds a JSON backup of the current playlist's theme, performance settings, favorites, layout
 * and preference metadata, writes it to the owner's backup file, and reports the result through a
 * status message. It also switches the active sync profile, saving the playlist's favorites under
 * the old profile and loading the new profile's rows.
 */
package unnamed

import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

import android.app.Application
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonArray
import org.json.JSONObject

/**
 * Suspend bodies run for [PlayerViewModel]: the settings backup and the switch to another sync state.
 */
internal class BackupCoroutine(
    private val owner: BackupHost,
) : Function2<Any?, kotlin.coroutines.Continuation<Any?>, Any?> {
    /** The settings' "Sichern", as Java launches it. */
    constructor(owner: BackupHost, completion: Continuation?) : this(owner)

    /**
     * Ignores scope and starts the backup on completion, returning either the suspension marker or
     * the finished result.
     */
    override fun invoke(scope: Any?, completion: kotlin.coroutines.Continuation<Any?>): Any? =
        (suspend { invoke() }).startCoroutineUninterceptedOrReturn(completion)

    suspend operator fun invoke() {
        try {
            val activeProfile = owner.playlistId.value
            val dao = owner.userDataDao
            val root = JsonBundle()
            root.put(JsonValues.number(1), "version")
            root.put(JsonValues.string(owner.theme.value), "theme")
            root.put(FileUtils.perfJson(ConfigHolder.get(owner.app).perf.value), "perf")
            val favoriteRows = dao.favorites(activeProfile.toLong())
            val favoriteArray = JsonArray(favoriteRows.map { JsonValues.string(it) })
            root.put(favoriteArray, "favorites")
            root.put(BackupLayout.exportLayout(owner.db, activeProfile.toLong()), "layout")
            // The preference JSON is copied while holding the Prefs monitor, then re-parsed by
            // kotlinx Json so it can be placed in the bundle.
            val metaText = synchronized(Prefs) {
                JSONObject(Prefs.json.toString())
            }.toString()
            root.put(Json.parseToJsonElement(metaText), "meta")
            FileUtils.writeText(owner.backupFile(), root.build().toString())
            owner.statusMessage.value = "Sicherung gespeichert: ${owner.backupFile().absolutePath} (ohne Passwörter/Tokens)"
        } catch (e: Exception) {
            owner.statusMessage.value = "Sicherung fehlgeschlagen: ${e.message}"
        }
    }

    suspend fun syncPending(sync: Profile) {
        val previous = owner.activeProfile.value
        val activeProfile = owner.playlistId.value
        val dao = owner.userDataDao
        // Rows are only carried over when switching away from another state with an active profile
        if (previous != null && previous.id != sync.id && activeProfile.toLong() != 0L) {
            // The old profile's saved rows are cleared before being refilled from the current
            // favorites, so repeated switches do not pile up copies.
            dao.clearProfileFavorites(previous.id, activeProfile.toLong())
            val oldRows = dao.favorites(activeProfile.toLong())
            val newRows = oldRows.map { id -> SyncItem(previous.id, activeProfile.toLong(), id) }
            dao.insertProfileFavorites(newRows)
            dao.clearFavorites(activeProfile.toLong())
            val result = dao.profileFavorites(sync.id, activeProfile.toLong())
            // Rows are inserted in batches of at most 500, so 1,200 rows go in as 500, 500 and
            // 200.
            result.chunked(500).forEach { batch ->
                dao.insertFavorites(activeProfile.toLong(), batch)
            }
        }
        // These steps run even when no rows were moved, such as on the first switch, the same
        // profile id or playlist 0.
        owner.activeProfile.value = sync
        owner.unlockedChannels.clear()
        owner.syncStream(sync.name)
        owner.saveActiveProfile(sync.id)
        owner.syncingState.value = false
    }
}
