/*
 * Data access for a playlist's user edits over one RoomDatabase: favourite flags on channels,
 * per-profile favourites in profile_fav, and group and channel edits in group_edit and
 * channel_edit. Reads and writes go through database.read and database.write, either with numbered
 * DatabaseTask or DbQueryTask objects or with raw SQL. Multi-row writes run inside one
 * performSuspending block on a single connection. The companion's writers work on a connection
 * whose transaction the caller already holds. markWatched is the only member that does not
 * suspend, and it writes to Prefs rather than the database.
 */
package unnamed

import androidx.room.RoomDatabase

/** The user's own marks on a playlist's channels: its favourites. */
class DispatcherHolder(@JvmField val database: RoomDatabase) {

    /** Urls of the playlist's favourite channels. */
    suspend fun favorites(playlistId: Long): List<String> = database.read(DatabaseTask(playlistId, 18))

    suspend fun toggleFavorite(channelId: Long) = database.write(DatabaseTask(channelId, 20))

    suspend fun clearFavorites(playlistId: Long) = database.write(DatabaseTask(playlistId, 17))

    suspend fun insertFavorites(playlistId: Long, urls: List<String>) {
        // marks(urls.size) must give one placeholder per url, because the urls are bound in order
        // after playlistId.
        database.write("UPDATE channel SET favorite = 1 WHERE playlistId = ? AND url IN (${marks(urls.size)})", playlistId, *urls.toTypedArray())
    }

    /** A profile's saved favourites of a playlist (table profile_fav). */
    suspend fun profileFavorites(profileId: Long, playlistId: Long): List<String> =
        database.read("SELECT url FROM profile_fav WHERE profileId = ? AND playlistId = ?", profileId, playlistId) { it.getText(0) }

    suspend fun clearProfileFavorites(profileId: Long, playlistId: Long) {
        database.write("DELETE FROM profile_fav WHERE profileId = ? AND playlistId = ?", profileId, playlistId)
    }

    /**
     * The flags ask for a writable connection inside a transaction, so all rows land together;
     * INSERT OR REPLACE makes a row that clashes with a unique key replace the old one instead of
     * failing.
     */
    suspend fun insertProfileFavorites(rows: List<SyncItem>) = androidx.room.util.performSuspending(database, false, true) { conn ->
        for (r in rows) conn.exec("INSERT OR REPLACE INTO profile_fav (profileId, playlistId, url) VALUES (?, ?, ?)", arrayOf(r.profileId, r.playlistId, r.url))
    }

    /** The group_edit row of the playlist's group [name], or null. */
    suspend fun group(playlistId: Long, name: String): GroupEdit? = database.read(DbQueryTask(playlistId, name, 4))

    /**
     * A single group goes through updateAll, so it gets the same transaction and replace
     * behaviour.
     */
    suspend fun insert(g: GroupEdit) = updateAll(listOf(g))

    /** Stores the group rows in one transaction. */
    suspend fun updateAll(groups: List<GroupEdit>) = androidx.room.util.performSuspending(database, false, true) { conn -> insertGroupEdits(conn, groups) }

    suspend fun deleteGroupEdit(playlistId: Long, name: String) = database.write(DbQueryTask(playlistId, name, 2))

    /** Stores the channel's edit (table channel_edit). */
    suspend fun update(r: ChannelRecord) = androidx.room.util.performSuspending(database, false, true) { conn -> insertChannelEdits(conn, listOf(r)) }

    /** Drops the playlist's group and channel edits (tables group_edit and channel_edit). */
    suspend fun deleteEdits(playlistId: Long) = androidx.room.util.performSuspending(database, false, true) { conn -> deleteEdits(conn, playlistId) }

    // The edits' writes on a connection whose transaction the caller holds (BackupLayout's import too).
    companion object {
        /**
         * Group edits are removed by task 24 before the channel edits. Both run on the caller's
         * connection, so they belong to the caller's transaction.
         */
        fun deleteEdits(conn: androidx.sqlite.SQLiteConnection, playlistId: Long) {
            DatabaseTask(playlistId, 24).invoke(DatabaseConnection(conn))
            conn.exec("DELETE FROM channel_edit WHERE playlistId = ?", arrayOf(playlistId))
        }

        fun insertGroupEdits(conn: androidx.sqlite.SQLiteConnection, groups: List<GroupEdit>) {
            // The pos column is filled from the group's count field.
            for (g in groups) conn.exec("INSERT OR REPLACE INTO group_edit (playlistId, name, custom, hidden, pos) VALUES (?, ?, ?, ?, ?)", arrayOf(g.playlistId, g.name, g.custom, g.hidden, g.count))
        }

        fun insertChannelEdits(conn: androidx.sqlite.SQLiteConnection, rows: List<ChannelRecord>) {
            for (r in rows) conn.exec("INSERT OR REPLACE INTO channel_edit (playlistId, `key`, groupName, origGroup, hidden, sort) VALUES (?, ?, ?, ?, ?, ?)", arrayOf(r.playlistId, r.key, r.groupName, r.origGroup, r.hidden, r.sort))
        }
    }

    suspend fun records(playlistId: Long): List<ChannelRecord> = database.read(DatabaseTask(playlistId, 27))

    suspend fun record(playlistId: Long, key: String): ChannelRecord? = database.read(DbQueryTask(playlistId, key, 3))

    /**
     * The extra is the channel's edit record, found the same way as in record; ChannelRecord is
     * returned as a ChannelExtra.
     */
    suspend fun extra(playlistId: Long, key: String): ChannelExtra? = record(playlistId, key)

    /** Keeps when the channel was last watched (Prefs section "watched", by Prefs.channelKey). */
    fun markWatched(playlistId: Long, url: String, time: Long) = synchronized(Prefs) {
        Prefs.section("watched").put(Prefs.channelKey(playlistId, url), time)
        Prefs.save()
    }
}

/** A row of table profile_fav: a favourite saved for a profile. */
data class SyncItem(@JvmField val profileId: Long, @JvmField val playlistId: Long, @JvmField val url: String)
