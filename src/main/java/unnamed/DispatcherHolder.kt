package unnamed

import androidx.room.RoomDatabase

/** The user's own marks on a playlist's channels: its favourites. */
class DispatcherHolder(@JvmField val database: RoomDatabase) {

    /** Urls of the playlist's favourite channels. */
    suspend fun favorites(playlistId: Long): List<String> =
        database.read("SELECT url FROM channel WHERE playlistId = ? AND favorite = 1", playlistId) { it.getText(0) }

    suspend fun toggleFavorite(playlistId: Long, url: String) {
        database.write("UPDATE channel SET favorite = NOT favorite WHERE playlistId = ? AND url = ?", playlistId, url)
    }

    suspend fun clearFavorites(playlistId: Long) {
        database.write("UPDATE channel SET favorite = 0 WHERE playlistId = ?", playlistId)
    }

    suspend fun insertFavorites(playlistId: Long, urls: List<String>) {
        database.write("UPDATE channel SET favorite = 1 WHERE playlistId = ? AND url IN (${marks(urls.size)})", playlistId, *urls.toTypedArray())
    }

    /** A profile's saved favourites of a playlist (table profile_fav). */
    suspend fun profileFavorites(profileId: Long, playlistId: Long): List<String> =
        database.read("SELECT url FROM profile_fav WHERE profileId = ? AND playlistId = ?", profileId, playlistId) { it.getText(0) }

    suspend fun clearProfileFavorites(profileId: Long, playlistId: Long) {
        database.write("DELETE FROM profile_fav WHERE profileId = ? AND playlistId = ?", profileId, playlistId)
    }

    suspend fun insertProfileFavorites(rows: List<SyncItem>) = androidx.room.util.performSuspending(database, false, true) { conn ->
        for (r in rows) conn.exec("INSERT OR REPLACE INTO profile_fav (profileId, playlistId, url) VALUES (?, ?, ?)", arrayOf(r.profileId, r.playlistId, r.url))
    }
}

/** A row of table profile_fav: a favourite saved for a profile. */
data class SyncItem(@JvmField val profileId: Long, @JvmField val playlistId: Long, @JvmField val url: String)
