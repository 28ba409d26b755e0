package unnamed

import android.app.Application
import org.json.JSONObject

/**
 * Suspend bodies run for [PlayerViewModel]: the settings backup and the switch to another sync state.
 */
internal class BackupCoroutine(
    private val owner: PlayerViewModel,
) {

    suspend operator fun invoke() {
        try {
            val activeProfile = owner.profileIdState.flow.value as Number
            val dao = owner.dao
            val root = JsonBundle()
            root.put(JsonValues.number(1), "version")
            root.put(JsonValues.string(owner.themeState.flow.value as String), "theme")
            root.put(FileUtils.perfJson(owner.settingsState.flow.value as PerfSettings), "perf")
            val favoriteRows = RoomCalls.perform(dao.dispatcher, true, false, DatabaseTask(activeProfile.toLong(), 18))
            val favoriteArray = JsonArray(favoriteRows.map { JsonValues.string(it) })
            root.put(favoriteArray, "favorites")
            root.put(Backups.exportLayout(owner.database, activeProfile.toLong()), "layout")
            // The metadata is copied into a fresh JSONObject while holding the lock, so the backup
            // never reads it during a change.
            val metaText = synchronized(ArgumentChecks.lock) {
                JSONObject(ArgumentChecks.metadata.toString())
            }.toString()
            root.put(JsonEncoder.parse(metaText), "meta")
            FileUtils.writeText(owner.backupFile(), root.build().toString())
            // The saved file holds theme, performance settings, favorites, layout and metadata,
            // but no passwords or tokens.
            owner.statusMessage.value = "Sicherung gespeichert: ${owner.backupFile().absolutePath} (ohne Passwörter/Tokens)"
        } catch (e: Exception) {
            // Any exception ends the backup and is shown only as a status message; nothing is
            // rethrown.
            owner.statusMessage.value = "Sicherung fehlgeschlagen: ${e.message}"
        }
    }

    suspend fun syncPending(sync: SyncState2) {
        val previous = owner.pendingSync.value
        val activeProfile = owner.profileIdState.flow.value as Number
        val dao = owner.dao
        // Rows are only carried over when switching away from another state with an active profile
        if (previous != null && previous.id != sync.id && activeProfile.toLong() != 0L) {
            // The previous state's rows are handled before the new state's rows are read, and that
            // order is kept.
            RoomCalls.perform(dao.dispatcher, false, true, ScanBlock(0, previous.id, activeProfile.toLong()))
            val oldRows = RoomCalls.perform(dao.dispatcher, true, false, DatabaseTask(activeProfile.toLong(), 18))
            val newRows = oldRows.map { id -> SyncItem(previous.id, activeProfile.toLong(), id) }
            RoomCalls.perform(dao.dispatcher, false, true, ChunkBlock(dao, newRows, 18))
            RoomCalls.perform(dao.dispatcher, false, true, DatabaseTask(activeProfile.toLong(), 17))
            val result = RoomCalls.perform(dao.dispatcher, true, false, ScanBlock(1, sync.id, activeProfile.toLong()))
            // Replacement rows are written in batches of 500, so 1200 rows take three calls of
            // 500, 500 and 200.
            result.chunked(500).forEach { batch ->
                dao.replaceChunk(activeProfile.toLong(), batch)
            }
        }
        // The new state is set even when nothing is carried over, as with no previous state, the
        // same id, or profile 0.
        owner.pendingSync.value = sync
        owner.blockedChannelIds.clear()
        owner.appViewModel.syncStream(sync.name)
        FlowUtils.runIn(DatabaseProvider.get(owner.appViewModel.app as Application), CleanupBlock(owner.appViewModel, sync.id, null, 2))
        // Syncing is marked finished only after the stream switch and cleanup have been started.
        owner.syncingState.value = false
    }
}
