/*
 * Checks RefreshScheduler.refresh against a local PlaylistHost that serves an m3u list, an Xtream
 * login and a guide. Each test gets a new host and a new database in start, and the host is
 * stopped in stop. The helpers save, refresh, channels and nowAndNext wrap the DAO and refresh
 * calls in runBlocking so the tests read top to bottom. The tests cover filling channels and
 * programmes, following the host's changed list, keeping the user's edits, reporting a login
 * failure or an unloadable guide, and running the nightly worker through WorkManager's test
 * driver.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.WorkManagerTestInitHelper
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

@RunWith(RobolectricTestRunner::class)
class PlaylistRefreshTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var host: PlaylistHost
    private lateinit var db: FoxDb

    @Before
    fun start() {
        host = PlaylistHost(0)
        FoxDb.INSTANCE = null
        db = FoxDb.getInstance(app)
        Prefs.ensure(app)
    }

    @After
    fun stop() = host.stop()

    /**
     * Reads the row back by the id the insert returns, so the returned Playlist carries its
     * generated id for the later DAO calls.
     */
    private fun save(p: Playlist): Playlist = runBlocking { db.channelDao().let { it.playlist(it.insertPlaylist(p))!! } }

    /**
     * Exceptions from the refresh come out of runBlocking to the caller, which is how the
     * wrong-password test catches the HTTP error.
     */
    private fun refresh(p: Playlist): LoadResult = runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, p) }

    private fun channels(p: Playlist) = runBlocking { db.channelDao().channels(p.id, 300) }

    /**
     * Looks only at the hour from now, 3,600,000 ms, which the assertions below expect to hold
     * exactly a "Jetzt" and a "Danach" programme.
     */
    private fun nowAndNext(p: Playlist, key: String): List<String> = runBlocking {
        val now = System.currentTimeMillis()
        db.channelDao().programmes(p.id, listOf(key), now, now + 3_600_000).map { it.title }
    }

    @Test
    fun m3uPlaylistFillsChannelsAndGuideAndFollowsTheHost() {
        val m3u = save(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48))
        val result = refresh(m3u)
        assertEquals(3, result.channels)
        // Three channels with a current and a next programme each: 3 × 2 = 6.
        assertEquals(6, result.programmes)
        assertEquals(null, result.epgError)
        val list = channels(m3u)
        assertEquals(listOf("Das Erste HD", "ZDF HD", "KiKA"), list.map { it.name })
        assertEquals(listOf("Vollprogramm", "Vollprogramm", "Kinder"), list.map { it.groupName })
        assertEquals(listOf("daserste.de", "zdf.de", "kika.de"), list.map { it.tvgId })
        // list[2] is KiKA, whose id on the host is 201, so both its logo and stream URLs are built
        // from that id.
        assertEquals(host.base + "/logo/201.png", list[2].logo)
        assertEquals(host.base + "/stream/201.ts", list[2].url)
        assertEquals(listOf("Jetzt auf KiKA", "Danach auf KiKA"), nowAndNext(m3u, "kika.de"))

        // The host's channels are arrays of id, name, group and guide id; removing index 1 drops
        // ZDF HD before the second refresh.
        host.channels.removeAt(1)
        host.channels.add(arrayOf("301", "arte", "Kultur", "arte.de"))
        refresh(m3u)
        assertEquals(listOf("Das Erste HD", "KiKA", "arte"), channels(m3u).map { it.name })
        assertEquals(listOf("Jetzt auf arte", "Danach auf arte"), nowAndNext(m3u, "arte.de"))
        // Removing a channel also removes its programmes, so ZDF's guide key no longer returns
        // anything.
        assertEquals(emptyList<String>(), nowAndNext(m3u, "zdf.de"))
    }

    @Test
    fun theUsersChannelEditsStayOverARefresh() {
        val m3u = save(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", "", 0))
        refresh(m3u)
        val zdf = channels(m3u).first { it.name == "ZDF HD" }
        // The edit is keyed by playlist id and the SHA-1 hex of the stream URL, so a refresh that
        // brings the same URL back matches the edit again.
        runBlocking { db.profileDao().update(ChannelRecord(m3u.id, Backups.sha1Hex(zdf.url), "Sport", "Vollprogramm", true, 0)) }
        refresh(m3u)
        val after = runBlocking { db.channelDao().channelsForPlaylist(m3u.id) }.first { it.name == "ZDF HD" }
        // Group, hidden flag and sort all survive the refresh rather than being reset from the
        // host's list.
        assertEquals(listOf<Any>("Sport", true, 0), listOf(after.groupName, after.hidden, after.sort))
    }

    @Test
    fun xtreamPlaylistBuildsStreamUrlsAndGuideFromTheLogin() {
        val xtream = save(Playlist("Xtream", "xtream", host.base + "/", PlaylistHost.USER, PlaylistHost.PASSWORD, "", 0))
        val result = refresh(xtream)
        assertEquals(null, result.epgError)
        val list = channels(xtream)
        assertEquals(listOf("Das Erste HD", "ZDF HD", "KiKA"), list.map { it.name })
        assertEquals(listOf("Vollprogramm", "Vollprogramm", "Kinder"), list.map { it.groupName })
        // The stream URL is put together from the host, the login and stream id 102, not read from
        // a list entry.
        assertEquals(host.base + "/live/fox/geheim/102.ts", list[1].url)
        assertEquals(host.base + "/logo/x102.png", list[1].logo)
        assertEquals("zdf.de", list[1].tvgId)
        assertEquals(listOf("Jetzt auf ZDF HD", "Danach auf ZDF HD"), nowAndNext(xtream, "zdf.de"))

        // A wrong password fails the refresh with the host's answer, and the channels stay.
        val wrong = Playlist(xtream.id, xtream.name, xtream.type, xtream.url, PlaylistHost.USER, "falsch", "", 0)
        val error = runCatching { refresh(wrong) }.exceptionOrNull()
        // The refresh throws an IOException whose message starts with the host's status line,
        // "HTTP 401".
        assertTrue(error.toString(), error is java.io.IOException && error.message!!.startsWith("HTTP 401"))
        // A refresh that fails on the login leaves the channels from the earlier run in place.
        assertEquals(3, channels(xtream).size)
    }

    @Test
    fun unreachableGuideStampsThePlaylistWithItsError() {
        // A guide URL the refresh cannot load, with a password in its query.
        val m3u = save(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", "http://127.0.0.1:1/epg.xml?username=a&password=b", 48))
        val result = refresh(m3u)
        assertEquals(3, result.channels)
        // The channels still load; the guide's error is non-empty and must not repeat the query's
        // password.
        assertTrue(result.epgError, result.epgError!!.isNotEmpty() && !result.epgError.contains("password=b"))
        // Stamped even though the guide failed: a failed guide load still updates the playlist's
        // time.
        assertTrue(runBlocking { db.channelDao().playlist(m3u.id)!!.updatedAt } > 0)
    }

    @Test
    fun nightlyWorkerRefreshesEveryPlaylistAndRequestsEachLogoOnce() {
        val m3u = save(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48))
        val xtream = save(Playlist("Xtream", "xtream", host.base, PlaylistHost.USER, PlaylistHost.PASSWORD, "", 0))
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        RefreshScheduler.schedule(app)
        // single() fails if schedule enqueued no "nightly" work or more than one entry under that
        // name.
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("nightly").get().single()
        val at = java.util.Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() + work.initialDelayMillis }
        // The initial delay must land on 04:00 local time; for example, scheduled at 22:30 the
        // delay is 5.5 h, and 22:30 + 5:30 gives 04:00.
        assertEquals(listOf(4, 0), listOf(at.get(java.util.Calendar.HOUR_OF_DAY), at.get(java.util.Calendar.MINUTE))) // "Nachts (ca. 4 Uhr)"
        WorkManagerTestInitHelper.getTestDriver(app)!!.setInitialDelayMet(work.id)
        // Every host channel has an m3u logo /logo/<id>.png and an Xtream logo /logo/x<id>.png, so
        // three channels give six paths.
        val logos = host.channels.flatMap { listOf("/logo/${it[0]}.png", "/logo/x${it[0]}.png") }
        // Polls for up to 200 × 50 ms = 10 s until every logo has been requested at least once.
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idle()
            if (logos.all { host.hits.containsKey(it) }) break
            Thread.sleep(50)
        }
        // A further 200 ms and looper run give a duplicate request time to arrive before the
        // counts are read.
        Thread.sleep(200)
        shadowOf(Looper.getMainLooper()).idle()
        // Each path must have been requested exactly once: a count of 2 would mean a logo was
        // fetched twice.
        assertEquals(logos.map { 1 }, logos.map { host.hits[it] })
        assertEquals(3, channels(m3u).size)
        assertEquals(listOf("Jetzt auf ZDF HD", "Danach auf ZDF HD"), nowAndNext(xtream, "zdf.de"))
        // The work is back in ENQUEUED after its run, so it stays scheduled for the next night.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state)
    }
}
