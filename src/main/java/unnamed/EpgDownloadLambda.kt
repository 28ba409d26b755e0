/*
 * Two function objects used when a playlist is refreshed and stored. EpgDownloadLambda reads the
 * playlist's tvg ids from the client's channel source. It then runs ImportFileCoroutine over a
 * window from now to seven days later and returns the count the counter collected. DaoUpdateLambda
 * writes every playlist column back, matching the row by id.
 */
package unnamed

import androidx.sqlite.SQLiteConnection

/**
 * The guide step of a refresh (kind 9), run by EpgRefresher on a background dispatcher: imports
 * from [url] the programmes of the playlist's channels that run from now to seven days ahead and
 * gives their count.
 */
class EpgDownloadLambda(
    private val client: ChannelParser,
    private val playlist: Playlist,
    private val url: String,
    completion: Continuation?,
    private val kind: Byte,
) : Function2<Any?, Any?, Any?> {
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val counter = IntCounter()
        val now = System.currentTimeMillis()
        val ids = client.channelSource.tvgIds(playlist.id)
        // 86_400_000 ms is one day, so the window ends 604,800,000 ms after now. Reading now only
        // once keeps both ends exactly seven days apart.
        ImportFileCoroutine(client, playlist, url, now, now + 7 * 86_400_000L, ids, counter, null).invoke(completion)
        return counter.value
    }
}

/** Room's write block for a playlist row (kind 0: ChannelDao.updatePlaylist's statement). */
class DaoUpdateLambda(private val dao: ChannelDao, private val playlist: Playlist, private val kind: Byte) :
    Function1<SQLiteConnection, Unit> {
    override fun invoke(connection: SQLiteConnection) {
        val p = playlist
        // The bind order follows the column list, with id last for the WHERE clause; if no row has
        // that id, nothing changes.
        connection.exec(
            "UPDATE playlist SET name = ?, type = ?, url = ?, username = ?, password = ?, epgUrl = ?, updatedAt = ? WHERE id = ?",
            arrayOf(p.name, p.type, p.url, p.username, p.password, p.epgUrl, p.updatedAt, p.id),
        )
    }
}
