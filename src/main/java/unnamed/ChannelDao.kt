package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** Playlists, their channels and programmes, schedules, profiles and parental locks. */
class ChannelDao(@JvmField val database: RoomDatabase) {

    suspend fun insertPlaylist(p: Playlist): Long = database.write(
        "INSERT INTO playlist (id, name, type, url, username, password, epgUrl, updatedAt) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?)",
        p.id, p.name, p.type, p.url, p.username, p.password, p.epgUrl, p.updatedAt,
    )

    suspend fun updatePlaylist(p: Playlist) {
        database.write(
            "UPDATE playlist SET name = ?, type = ?, url = ?, username = ?, password = ?, epgUrl = ?, updatedAt = ? WHERE id = ?",
            p.name, p.type, p.url, p.username, p.password, p.epgUrl, p.updatedAt, p.id,
        )
    }

    suspend fun getAll(): List<Playlist> = database.read("SELECT * FROM playlist ORDER BY id") { it.playlist() }

    fun playlistsFlow(): Flow<List<Playlist>> =
        database.watch(arrayOf("playlist"), "SELECT * FROM playlist ORDER BY id") { it.playlist() }

    suspend fun playlist(id: Long): Playlist? =
        database.read("SELECT * FROM playlist WHERE id = ?", id) { it.playlist() }.firstOrNull()

    suspend fun channelsForPlaylist(playlistId: Long): List<Channel> =
        database.read("SELECT * FROM channel WHERE playlistId = ?", playlistId) { it.channel() }

    /**
     * Puts [channels] in place of the playlist's channels; a channel whose url was there before
     * keeps its favourite and hidden flags from [existing].
     */
    fun replaceChannels(playlist: Playlist, channels: List<Channel>, existing: List<Channel>) {
        val before = existing.associateBy { it.url }
        database.writeBlocking { conn ->
            conn.exec("DELETE FROM channel WHERE playlistId = ?", arrayOf(playlist.id))
            for (c in channels) {
                val old = before[c.url]
                conn.insertChannel(c.copy(playlistId = playlist.id, favorite = old?.favorite ?: c.favorite, hidden = old?.hidden ?: c.hidden))
            }
        }
    }

    /** Puts [programs] in place of the playlist's programme guide. */
    fun replacePrograms(playlist: Playlist, programs: List<Program>) {
        database.writeBlocking { conn ->
            conn.exec("DELETE FROM programme WHERE playlistId = ?", arrayOf(playlist.id))
            for (p in programs) {
                conn.insertProgramme(p.copy(playlistId = playlist.id))
            }
        }
    }

    private fun SQLiteConnection.insertChannel(c: Channel) = exec(
        "INSERT INTO channel (id, playlistId, sort, groupName, name, logo, url, tvgId, catchupDays, catchupSource, userAgent, favorite, hidden) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf(c.id, c.playlistId, c.sort, c.groupName, c.name, c.logo, c.url, c.tvgId, c.catchupDays, c.catchupSource, c.userAgent, c.favorite, c.hidden),
    )

    private fun SQLiteConnection.insertProgramme(p: Program) = exec(
        "INSERT INTO programme (id, playlistId, channelKey, start, stop, title, description) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?)",
        arrayOf(p.id, p.playlistId, p.channelKey, p.start, p.stop, p.title, p.description),
    )

    // The blocking steps of a playlist refresh (PlaylistImporter, ImportFileCoroutine, XmltvParser).
    fun favoriteUrls(playlistId: Long): List<String> = performBlocking(database, true, false) {
        it.rows("SELECT url FROM channel WHERE playlistId = ? AND favorite = 1", arrayOf(playlistId)) { s -> s.getText(0) }
    }

    fun channelsBlocking(playlistId: Long): List<Channel> = performBlocking(database, true, false) {
        it.rows("SELECT * FROM channel WHERE playlistId = ?", arrayOf(playlistId)) { s -> s.channel() }
    }

    fun tvgIds(playlistId: Long): HashSet<String> = performBlocking(database, true, false) {
        it.rows("SELECT DISTINCT tvgId FROM channel WHERE playlistId = ?", arrayOf(playlistId)) { s -> s.getText(0) }
    }.toHashSet()

    fun deleteChannels(playlistId: Long) = database.writeBlocking { it.exec("DELETE FROM channel WHERE playlistId = ?", arrayOf(playlistId)) }

    fun insertChannels(channels: List<Channel>) = database.writeBlocking { conn -> channels.forEach { conn.insertChannel(it) } }

    /** Marks the channels with these urls as favourites again. */
    fun restorePrevious(playlistId: Long, urls: List<String>) = database.writeBlocking {
        it.exec("UPDATE channel SET favorite = 1 WHERE playlistId = ? AND url IN (${marks(urls.size)})", arrayOf(playlistId, *urls.toTypedArray()))
    }

    fun updateNameAndEpg(id: Long, name: String, tvgId: String) =
        database.writeBlocking { it.exec("UPDATE channel SET name = ?, tvgId = ? WHERE id = ?", arrayOf(name, tvgId, id)) }

    fun deleteProgrammes(playlistId: Long) = database.writeBlocking { it.exec("DELETE FROM programme WHERE playlistId = ?", arrayOf(playlistId)) }

    fun insertProgrammes(programs: List<Program>) = database.writeBlocking { conn -> programs.forEach { conn.insertProgramme(it) } }

    suspend fun channels(playlistId: Long, limit: Int): List<Channel> =
        database.read("SELECT * FROM channel WHERE playlistId = ? ORDER BY sort LIMIT ?", playlistId, limit) { it.channel() }

    suspend fun getChannel(id: Long): Channel? =
        database.read("SELECT * FROM channel WHERE id = ?", id) { it.channel() }.firstOrNull()

    suspend fun channelByKey(playlistId: Long, key: String): Channel? = database.read(
        "SELECT * FROM channel WHERE playlistId = ? AND tvgId = ? AND hidden = 0 ORDER BY sort LIMIT 1", playlistId, key,
    ) { it.channel() }.firstOrNull()

    suspend fun setChannelHidden(id: Long, hidden: Boolean) {
        database.write("UPDATE channel SET hidden = ? WHERE id = ?", hidden, id)
    }

    /** Visible channels of a playlist whose name or group match [match] (FTS syntax, e.g. "ard*"). */
    suspend fun searchChannels(match: String, playlistId: Long, hiddenGroups: List<String>): List<Channel> = database.read(
        "SELECT channel.* FROM channel JOIN channel_fts ON channel.rowid = channel_fts.docid WHERE channel_fts MATCH ? AND channel.playlistId = ? AND channel.hidden = 0 AND channel.groupName NOT IN (${marks(hiddenGroups.size)}) ORDER BY channel.sort",
        match, playlistId, *hiddenGroups.toTypedArray(),
    ) { it.channel() }

    /** The channel list as [filter] picks it; emits again whenever the channels change. */
    fun channelsFlow(filter: ChannelFilter): Flow<List<Channel>> {
        val group = filter.group.takeUnless { it == "\u0000alle" || it == "\u0000fav" }
        val text = filter.text.split(Regex("\\s+")).filter { it.isNotBlank() }.joinToString(" ") { "$it*" }
        return database.watch(
            arrayOf("channel"),
            "SELECT * FROM channel WHERE playlistId = ? AND hidden = 0 AND groupName NOT IN (${marks(filter.hiddenGroups.size)})" +
                " AND (? IS NULL OR groupName = ?) AND (? = 0 OR favorite = 1)" +
                " AND (? = '' OR rowid IN (SELECT docid FROM channel_fts WHERE channel_fts MATCH ?))" +
                if (filter.sort == "az") " ORDER BY name COLLATE NOCASE" else " ORDER BY sort",
            filter.playlistId, *filter.hiddenGroups.toTypedArray(), group, group, filter.group == "\u0000fav", text, text,
        ) { it.channel() }
    }

    /** Programmes of the given channels that run between [from] and [to]. */
    @Suppress("UNCHECKED_CAST")
    suspend fun programmes(playlistId: Long, keys: List<String>, from: Long, to: Long): List<Program> = performSuspending(
        database, true, false,
        EpgQuery("SELECT * FROM programme WHERE playlistId = ? AND channelKey IN (${marks(keys.size)}) AND stop > ? AND start < ? ORDER BY start",
            playlistId, keys, keys.size, from, to) as (SQLiteConnection) -> List<Program>,
    )

    /** Programmes ending after [since] whose title contains [query]. */
    suspend fun searchProgrammes(playlistId: Long, since: Long, query: String): List<Program> = database.read(
        "SELECT * FROM programme WHERE playlistId = ? AND stop > ? AND title LIKE '%' || ? || '%' ORDER BY start",
        playlistId, since, query,
    ) { it.program() }

    suspend fun deleteOlderThan(cutoff: Long) {
        database.write("DELETE FROM programme WHERE stop < ?", cutoff)
    }

    suspend fun insertSchedule(s: RecordingInfo): Long = database.write(
        "INSERT INTO schedule (id, type, channelId, channelName, title, start, stop, autoSwitch, state, file) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        s.id, s.type, s.channelId, s.channelName, s.title, s.start, s.stop, s.autoSwitch, s.state, s.file,
    )

    suspend fun saveSchedule(s: RecordingInfo) {
        database.write(
            "UPDATE schedule SET type = ?, channelId = ?, channelName = ?, title = ?, start = ?, stop = ?, autoSwitch = ?, state = ?, file = ? WHERE id = ?",
            s.type, s.channelId, s.channelName, s.title, s.start, s.stop, s.autoSwitch, s.state, s.file, s.id,
        )
    }

    suspend fun getSchedule(id: Long): RecordingInfo? =
        database.read("SELECT * FROM schedule WHERE id = ?", id) { it.recording() }.firstOrNull()

    /** Entries that have not ended by [now]. */
    suspend fun getScheduleEntries(now: Long): List<RecordingInfo> =
        database.read("SELECT * FROM schedule WHERE stop > ?", now) { it.recording() }

    fun schedulesFlow(): Flow<List<RecordingInfo>> =
        database.watch(arrayOf("schedule"), "SELECT * FROM schedule ORDER BY start") { it.recording() }

    suspend fun deleteSchedule(s: RecordingInfo) {
        database.write("DELETE FROM schedule WHERE id = ?", s.id)
    }

    fun profilesFlow(): Flow<List<Profile>> =
        database.watch(arrayOf("profile"), "SELECT * FROM profile ORDER BY id") { it.profile() }

    /** The playlist's groups in channel order (with the user's own, even empty), hidden when group_edit says so. */
    fun groupsFlow(playlistId: Long): Flow<List<ChannelGroup>> = database.watch(
        arrayOf("channel", "group_edit"),
        "SELECT name, hidden FROM (SELECT c.groupName AS name, coalesce(g.hidden, 0) AS hidden, coalesce(g.pos, min(c.sort)) AS o FROM channel c LEFT JOIN group_edit g ON g.playlistId = c.playlistId AND g.name = c.groupName WHERE c.playlistId = ? GROUP BY c.groupName" +
            " UNION ALL SELECT name, hidden, pos FROM group_edit WHERE playlistId = ? AND custom = 1 AND name NOT IN (SELECT groupName FROM channel WHERE playlistId = ?)) ORDER BY o",
        playlistId, playlistId, playlistId,
    ) { ChannelGroup(it.getText(0), it.getLong(1) != 0L) }

    fun countFlow(playlistId: Long): Flow<Int> =
        database.watch(arrayOf("channel"), "SELECT count(*) FROM channel WHERE playlistId = ?", playlistId) { it.getLong(0).toInt() }
            .map { it.first() }

    /** The channels with these ids, in the order of [ids]. */
    suspend fun channelsByIds(playlistId: Long, ids: List<Long>): List<Channel> {
        val found = database.read("SELECT * FROM channel WHERE playlistId = ? AND id IN (${marks(ids.size)})", playlistId, *ids.toTypedArray()) { it.channel() }
        return ids.mapNotNull { id -> found.firstOrNull { it.id == id } }
    }

    /** The channel at this place (number) of the playlist. */
    suspend fun channelByNumber(playlistId: Long, number: String): Channel? = database.read(
        "SELECT * FROM channel WHERE playlistId = ? AND sort = ? LIMIT 1", playlistId, number.toIntOrNull()?.minus(1),
    ) { it.channel() }.firstOrNull()

    /** Plans a reminder or recording ([type]) of the programme; [autoSwitch]: switch to the channel at its start. */
    suspend fun insertSchedule(type: String, channel: Channel, programme: Program, autoSwitch: Boolean): Long = insertSchedule(
        RecordingInfo(0, type, channel.id, channel.name, programme.title, programme.start, programme.stop, autoSwitch, "geplant", ""),
    )

    /** The highest channel number of the playlist (0 when empty). */
    suspend fun maxSort(playlistId: Long): Int =
        database.read("SELECT COALESCE(MAX(sort), 0) FROM channel WHERE playlistId = ?", playlistId) { it.getLong(0).toInt() }.first()

    /** Puts the channel into [group], at number [sort] when given. */
    suspend fun moveChannel(id: Long, group: String, sort: Int?) {
        database.write("UPDATE channel SET groupName = ?, sort = COALESCE(?, sort) WHERE id = ?", group, sort, id)
    }

    suspend fun queryChannelEdits(playlistId: Long, group: String): List<Channel> =
        database.read("SELECT * FROM channel WHERE playlistId = ? AND groupName = ?", playlistId, group) { it.channel() }

    fun locksFlow(profileId: Long): Flow<List<ParentalLock>> =
        database.watch(arrayOf("parental_lock"), "SELECT * FROM parental_lock WHERE profileId = ?", profileId) { it.parentalLock() }
}
