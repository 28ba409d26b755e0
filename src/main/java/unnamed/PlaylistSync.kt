package unnamed

import site.pk187.foxplayer.data.FoxDb

/**
 * After a refresh, the user's channel edits (table channel_edit: group, hidden, place, keyed by
 * the first 16 hex digits of the SHA-1 of the channel url) go back onto the new channels.
 */
object PlaylistSync {
    @JvmStatic
    fun afterImport(db: FoxDb, playlistId: Long) = db.writeBlocking { conn ->
        val edits = conn.rows("SELECT key, groupName, hidden, sort FROM channel_edit WHERE playlistId = ?", arrayOf(playlistId)) {
            it.getText(0) to arrayOf(if (it.isNull(1)) null else it.getText(1), it.getLong(2), if (it.isNull(3)) null else it.getLong(3))
        }.toMap()
        if (edits.isEmpty()) return@writeBlocking
        val channels = conn.rows("SELECT id, url FROM channel WHERE playlistId = ?", arrayOf(playlistId)) { it.getLong(0) to it.getText(1) }
        for ((id, url) in channels) {
            val edit = edits[Backups.sha1Hex(url)] ?: continue
            conn.exec("UPDATE channel SET groupName = COALESCE(?, groupName), hidden = ?, sort = COALESCE(?, sort) WHERE id = ?", arrayOf(*edit, id))
        }
    }
}
