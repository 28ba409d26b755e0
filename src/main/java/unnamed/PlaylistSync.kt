/*
 * Runs in a blocking database write. It loads the playlist's saved edits and its channels through
 * DatabaseTask, matches them by hashed URL, and updates each matched channel row.
 */
package unnamed

import site.pk187.foxplayer.data.FoxDb

/**
 * After a refresh, the user's channel edits (table channel_edit: group, hidden, place, keyed by
 * the first 16 hex digits of the SHA-1 of the channel url) go back onto the new channels.
 */
object PlaylistSync {
    @JvmStatic
    fun afterImport(db: FoxDb, playlistId: Long) = db.writeBlocking { conn -> applyEdits(conn, playlistId) }

    /** The same on a connection whose transaction the caller holds (BackupLayout's import too). */
    fun applyEdits(conn: androidx.sqlite.SQLiteConnection, playlistId: Long) {
        val connection = DatabaseConnection(conn)
        @Suppress("UNCHECKED_CAST")
        val edits = (DatabaseTask(playlistId, 27).invoke(connection) as List<ChannelRecord>).associateBy { it.key }
        // With no edits, the channel query and all updates are skipped.
        if (edits.isEmpty()) return
        @Suppress("UNCHECKED_CAST")
        for (channel in DatabaseTask(playlistId, 26).invoke(connection) as List<ChannelRef>) {
            // Channels whose hashed URL has no saved edit are left as they are.
            val edit = edits[Backups.sha1Hex(channel.url)] ?: continue
            // COALESCE keeps the current group and sort when the edit stores null for them; hidden
            // is always overwritten with the edit's value.
            conn.exec("UPDATE channel SET groupName = COALESCE(?, groupName), hidden = ?, sort = COALESCE(?, sort) WHERE id = ?", arrayOf(edit.groupName, edit.hidden, edit.sort, channel.id))
        }
    }
}
