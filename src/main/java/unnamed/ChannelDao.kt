/*
 * Data access over one RoomDatabase for playlists, channels, programmes, schedules, profiles and
 * parental locks. The suspend methods suspend until their statement ends, while the plain read and
 * write methods block the calling thread and serve the playlist refresh. That refresh reads
 * favourites and the current channels, then replaces the channels and the guide by deleting and
 * re-inserting them. The Flow methods take the table names they depend on. Every statement binds
 * its ? marks by position, so SQL text and argument lists must stay in the same order.
 */
package unnamed

import androidx.room.RoomDatabase
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteConnection
import kotlinx.coroutines.flow.Flow

/** Playlists, their channels and programmes, schedules, profiles and parental locks. */
class ChannelDao(@JvmField val database: RoomDatabase) {

    /**
     * nullif turns an id of 0 into NULL, so the database picks the key for a new playlist, and any
     * other id is written as given. Every insert below uses the same pattern.
     */
    suspend fun insertPlaylist(p: Playlist): Long = database.write(
        "INSERT INTO playlist (id, name, type, url, username, password, epgUrl, updatedAt) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?)",
        p.id, p.name, p.type, p.url, p.username, p.password, p.epgUrl, p.updatedAt,
    )

    /**
     * Runs through Room's performSuspending as a writable transaction (isReadOnly false,
     * inTransaction true).
     */
    suspend fun updatePlaylist(p: Playlist) = performSuspending(database, false, true, DaoUpdateLambda(this, p, 0))

    suspend fun getAll(): List<Playlist> = database.read(RowMapper(28))

    /**
     * Depends only on the playlist table and maps rows with the same mapper as getAll.
     */
    fun playlistsFlow(): Flow<List<Playlist>> =
        DatabaseCalls.createFlow(database, arrayOf("playlist"), RowMapper(28))

    suspend fun playlist(id: Long): Playlist? = database.read(DatabaseTask(id, 7))

    suspend fun channelsForPlaylist(playlistId: Long): List<Channel> = database.read(DatabaseTask(playlistId, 15))

    /**
     * Puts [channels] in place of the playlist's channels; a channel whose url was there before
     * keeps its favourite and hidden flags from [existing].
     */
    fun replaceChannels(playlist: Playlist, channels: List<Channel>, existing: List<Channel>) {
        // Keyed by url. If existing has two channels with the same url, the last one's flags win.
        // A url not found in existing keeps the incoming channel's flags.
        val before = existing.associateBy { it.url }
        // All old rows are deleted before the insert, so the new list replaces the playlist's
        // channels instead of adding to them. existing must therefore be read before this call,
        // since the rows it came from are gone afterwards.
        deleteChannels(playlist.id)
        // Every channel is re-tagged with playlist.id. For example, an old row with url u,
        // favourite true and hidden false, plus a new channel with url u and favourite false, is
        // inserted with favourite true and hidden false.
        insertChannels(channels.map { c -> before[c.url].let { c.copy(playlistId = playlist.id, favorite = it?.favorite ?: c.favorite, hidden = it?.hidden ?: c.hidden) } })
    }

    /** Puts [programs] in place of the playlist's programme guide. */
    fun replacePrograms(playlist: Playlist, programs: List<Program>) {
        // Same delete-then-insert order as the channels, but programmes keep no earlier state.
        // Each one is re-tagged to playlist.id.
        deleteProgrammes(playlist.id)
        insertProgrammes(programs.map { it.copy(playlistId = playlist.id) })
    }

    private fun SQLiteConnection.insertChannel(c: Channel) = exec(
        "INSERT INTO channel (id, playlistId, sort, groupName, name, logo, url, tvgId, catchupDays, catchupSource, userAgent, favorite, hidden) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        arrayOf(c.id, c.playlistId, c.sort, c.groupName, c.name, c.logo, c.url, c.tvgId, c.catchupDays, c.catchupSource, c.userAgent, c.favorite, c.hidden),
    )

    internal fun SQLiteConnection.insertProgramme(p: Program) = exec(
        "INSERT INTO programme (id, playlistId, channelKey, start, stop, title, description) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?)",
        arrayOf(p.id, p.playlistId, p.channelKey, p.start, p.stop, p.title, p.description),
    )

    // The blocking steps of a playlist refresh (PlaylistImporter, ImportFileCoroutine, FontTypefaceLoader.parseProgrammes).
    fun favoriteUrls(playlistId: Long): List<String> = DatabaseCalls.runBlocking(database, true, false, DatabaseTask(playlistId, 12))

    /**
     * Runs the same task as channelsForPlaylist, but blocking, for the refresh.
     */
    fun channelsBlocking(playlistId: Long): List<Channel> = DatabaseCalls.runBlocking(database, true, false, DatabaseTask(playlistId, 15))

    /**
     * toHashSet drops duplicate ids and gives constant-time membership checks.
     */
    fun tvgIds(playlistId: Long): HashSet<String> =
        DatabaseCalls.runBlocking<List<String>>(database, true, false, DatabaseTask(playlistId, 14)).toHashSet()

    fun deleteChannels(playlistId: Long) = DatabaseCalls.runBlocking<Any?>(database, false, true, DatabaseTask(playlistId, 11))

    /**
     * One blocking write for the whole list, with one INSERT per channel; an empty list writes
     * nothing.
     */
    fun insertChannels(channels: List<Channel>) = database.writeBlocking { conn -> channels.forEach { conn.insertChannel(it) } }

    /** Marks the channels with these urls as favourites again. */
    fun restorePrevious(playlistId: Long, urls: List<String>) = database.writeBlocking {
        // One mark per url: playlistId binds first, then the urls in order. For example, urls [a,
        // b] match the rows of this playlist whose url is a or b, and only their favorite column
        // changes.
        it.exec("UPDATE channel SET favorite = 1 WHERE playlistId = ? AND url IN (${marks(urls.size)})", arrayOf(playlistId, *urls.toTypedArray()))
    }

    /** RenameContinuation's name for it: the channel row's name and EPG id. */
    fun saveOverride(id: Long, name: String, tvgId: String) = updateNameAndEpg(id, name, tvgId)

    /**
     * Overwrites both columns at once, so callers pass the current value of the one they keep.
     */
    fun updateNameAndEpg(id: Long, name: String, tvgId: String) =
        database.writeBlocking { it.exec("UPDATE channel SET name = ?, tvgId = ? WHERE id = ?", arrayOf(name, tvgId, id)) }

    fun deleteProgrammes(playlistId: Long) = DatabaseCalls.runBlocking<Any?>(database, false, true, DatabaseTask(playlistId, 13))

    fun insertProgrammes(programs: List<Program>) = database.writeBlocking { conn -> programs.forEach { conn.insertProgramme(it) } }

    /**
     * Returns the first limit channels by sort, hidden ones included.
     */
    suspend fun channels(playlistId: Long, limit: Int): List<Channel> =
        database.read("SELECT * FROM channel WHERE playlistId = ? ORDER BY sort LIMIT ?", playlistId, limit) { it.channel() }

    suspend fun getChannel(id: Long): Channel? = database.read(DatabaseTask(id, 6))

    suspend fun channelByKey(playlistId: Long, key: String): Channel? = database.read(DbQueryTask(playlistId, key, 0))

    suspend fun setChannelHidden(id: Long, hidden: Boolean) {
        // Only the hidden flag changes; an unknown id updates no row.
        database.write("UPDATE channel SET hidden = ? WHERE id = ?", hidden, id)
    }

    /** Visible channels of a playlist whose name or group match [match] (FTS syntax, e.g. "ard*"). */
    suspend fun searchChannels(match: String, playlistId: Long, hiddenGroups: List<String>): List<Channel> = database.read(
        "SELECT channel.* FROM channel JOIN channel_fts ON channel.rowid = channel_fts.docid WHERE channel_fts MATCH ? AND channel.playlistId = ? AND channel.hidden = 0 AND channel.groupName NOT IN (${marks(hiddenGroups.size)}) ORDER BY channel.sort",
        match, playlistId, *hiddenGroups.toTypedArray(),
    ) { it.channel() }

    /** The channel list as [filter] picks it; emits again whenever the channels change. */
    fun channelsFlow(filter: ChannelFilter): Flow<List<Channel>> {
        // Both group sentinels mean no group filter, so group is null and the clause (? IS NULL OR
        // groupName = ?) passes every row.
        val group = filter.group.takeUnless { it == "\u0000alle" || it == "\u0000fav" }
        // Each word gets a trailing star, so " ard  one " becomes "ard* one*". Blank text yields
        // "", which makes the clause ? = '' true and skips the full-text match.
        val text = filter.text.split(Regex("\\s+")).filter { it.isNotBlank() }.joinToString(" ") { "$it*" }
        // Arguments follow the marks in order: playlistId, the hidden groups, group twice, the
        // favourites flag, then text twice. The flag is true only for the favourites sentinel;
        // otherwise ? = 0 holds and favorite is not checked. Sort "az" orders by name ignoring
        // case, and any other sort uses the sort column.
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

    suspend fun deleteOlderThan(cutoff: Long) = database.write(DatabaseTask(cutoff, 10))

    suspend fun insertSchedule(s: RecordingInfo): Long = database.write(
        "INSERT INTO schedule (id, type, channelId, channelName, title, start, stop, autoSwitch, state, file) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?, ?, ?, ?)",
        s.id, s.type, s.channelId, s.channelName, s.title, s.start, s.stop, s.autoSwitch, s.state, s.file,
    )

    suspend fun saveSchedule(s: RecordingInfo) {
        // id binds last, for the WHERE clause. Every other column is overwritten, and an id with
        // no row changes nothing.
        database.write(
            "UPDATE schedule SET type = ?, channelId = ?, channelName = ?, title = ?, start = ?, stop = ?, autoSwitch = ?, state = ?, file = ? WHERE id = ?",
            s.type, s.channelId, s.channelName, s.title, s.start, s.stop, s.autoSwitch, s.state, s.file, s.id,
        )
    }

    suspend fun getSchedule(id: Long): RecordingInfo? = database.read(DatabaseTask(id, 9))

    /** Entries that have not ended by [now]. */
    suspend fun getScheduleEntries(now: Long): List<RecordingInfo> = database.read(DatabaseTask(now, 21))

    fun schedulesFlow(): Flow<List<RecordingInfo>> =
        DatabaseCalls.createFlow(database, arrayOf("schedule"), RowMapper(29))

    /**
     * Only s.id is used.
     */
    suspend fun deleteSchedule(s: RecordingInfo) = database.write(DatabaseTask(s.id, 16))

    fun profilesFlow(): Flow<List<Profile>> =
        DatabaseCalls.createFlow(database, arrayOf("profile"), RowMapper(27))

    /** The channels with these ids, in the order of [ids]. */
    suspend fun channelsByIds(playlistId: Long, ids: List<Long>): List<Channel> {
        // IN returns rows in no promised order, hence the reordering below.
        val found = database.read("SELECT * FROM channel WHERE playlistId = ? AND id IN (${marks(ids.size)})", playlistId, *ids.toTypedArray()) { it.channel() }
        // Restores the order of ids and drops ids that have no row. For example, ids [7, 3, 9]
        // with rows 3 and 7 found gives [7, 3], and a repeated id yields its channel twice.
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
    suspend fun maxSort(playlistId: Long): Int = database.read(DatabaseTask(playlistId, 28))

    /** Puts the channel into [group], at number [sort] when given. */
    suspend fun moveChannel(id: Long, group: String, sort: Int?) {
        // A null sort keeps the channel's current number, so only the group changes, plus sort
        // when one is given.
        database.write("UPDATE channel SET groupName = ?, sort = COALESCE(?, sort) WHERE id = ?", group, sort, id)
    }

    suspend fun queryChannelEdits(playlistId: Long, group: String): List<Channel> = database.read(DbQueryTask(playlistId, group, 1))

    // The start-up's (ProfileSyncCoroutine) names: the user profiles, a new or edited profile, a channel by id.
    suspend fun listProfiles(): List<Profile> = database.read(RowMapper(27))

    /**
     * OR REPLACE makes a profile whose key already exists overwrite that row instead of failing.
     */
    suspend fun insert(p: Profile): Long = database.write(
        "INSERT OR REPLACE INTO profile (id, name, avatar, pinHash, salt, admin, theme) VALUES (nullif(?, 0), ?, ?, ?, ?, ?, ?)",
        p.id, p.name, p.avatar, p.pinHash, p.salt, p.admin, p.theme,
    )

    /**
     * Same lookup as getChannel.
     */
    suspend fun findChannel(id: Long): Channel? = getChannel(id)

    // The channel management (ScreenSetup, GroupManagerScreen): a group's channels, hidden ones too;
    // a profile's parental locks.
    fun groupChannelsFlow(playlistId: Long, group: String): Flow<List<Channel>> =
        database.watch(arrayOf("channel"), "SELECT * FROM channel WHERE playlistId = ? AND groupName = ? ORDER BY sort", playlistId, group) { it.channel() }

    suspend fun setLock(profileId: Long, kind: String, key: String, locked: Boolean) {
        // true inserts a lock row and false deletes the matching one; deleting a lock that is not
        // there removes nothing.
        if (locked) {
            database.write("INSERT INTO parental_lock (profileId, kind, key) VALUES (?, ?, ?)", profileId, kind, key)
        } else {
            database.write("DELETE FROM parental_lock WHERE profileId = ? AND kind = ? AND key = ?", profileId, kind, key)
        }
    }

    // channel up/down (StreamRefreshCoroutine's streamid): the neighbour of the channel at
    // [sort] in the given group (null: all) and sort direction, hidden channels and groups left out.
    suspend fun next(playlistId: Long, group: String?, ascending: Boolean, sort: Int, hiddenGroups: List<String>): Channel? =
        neighbour(playlistId, group, ascending, sort, hiddenGroups)

    /**
     * Flips ascending, so previous searches in the opposite direction from next.
     */
    suspend fun previous(playlistId: Long, group: String?, ascending: Boolean, sort: Int, hiddenGroups: List<String>): Channel? =
        neighbour(playlistId, group, !ascending, sort, hiddenGroups)

    /**
     * up looks for the smallest higher sort, otherwise the largest lower one. For example, with
     * sorts 3, 5 and 8 and current 5, next with ascending true gives 8 and previous gives 3. At 8,
     * next gives null, because there is no wrap-around.
     */
    private suspend fun neighbour(playlistId: Long, group: String?, up: Boolean, sort: Int, hiddenGroups: List<String>): Channel? = database.read(
        "SELECT * FROM channel WHERE playlistId = ? AND hidden = 0 AND groupName NOT IN (${marks(hiddenGroups.size)}) AND (? IS NULL OR groupName = ?)" +
            if (up) " AND sort > ? ORDER BY sort LIMIT 1" else " AND sort < ? ORDER BY sort DESC LIMIT 1",
        playlistId, *hiddenGroups.toTypedArray(), group, group, sort,
    ) { it.channel() }.firstOrNull()
}
