/*
 * Drives the Simkl link end to end against the SimklHost and TraktHost servers. The init block
 * points the secure settings at both hosts, and the test seeds one channel whose programme is
 * airing now. A PlayerViewModel then connects by code, a WatchlistSyncJob puts that programme on
 * the watchlist, and disconnecting clears the stored token. The view model's background work only
 * moves when both main-looper time and real time pass, which idleUntil provides.
 */
package unnamed

import android.os.Looper
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import stubs.SimklHost
import stubs.TraktHost

/** Simkl connects by PIN code (ConnectServiceCoroutine), takes the airing programme on its watchlist (WatchlistSyncJob) and disconnects. */
@RunWith(RobolectricTestRunner::class)
class SimklTest {
    private val app = RuntimeEnvironment.getApplication()
    private val simkl = SimklHost(0)
    private val trakt = TraktHost(0)

    /**
     * Runs for every test instance, before any PlayerViewModel exists. commit() writes
     * synchronously, so the host addresses are stored before the view model first reads them.
     * Nulling FoxDb.INSTANCE makes getInstance open a database for this test's application instead
     * of reusing the static one.
     */
    init {
        FakeAndroidKeyStore.install()
        AppContextHolder.context = app
        app.getSharedPreferences("fox_secure", 0).edit().putString("simkl_url", simkl.url()).putString("simkl_id", SimklHost.CLIENT_ID)
            .putString("trakt_url", trakt.url()).putString("trakt_id", TraktHost.CLIENT_ID).putString("trakt_secret", TraktHost.CLIENT_SECRET).commit()
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
    }

    @After
    fun stop() {
        simkl.stop()
        trakt.stop()
    }

    /**
     * Waits up to 500 rounds of 100 ms main-looper time, each followed by 20 ms of real sleep that
     * gives IO threads and the host servers time to answer. On timeout it returns quietly, so the
     * assertion that follows reports the failure.
     */
    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun connectByCodeThenWatchlistSync() {
        val dao = FoxDb.getInstance(app).channelDao()
        val now = System.currentTimeMillis()
        val channel = runBlocking {
            val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
            withContext(Dispatchers.IO) {
                dao.insertChannels(listOf(Channel(0, id, 1, "Filme", "Kino", "", "http://tv.test/1.ts", "kino", 0, "", null, false)))
                // The programme runs from ten minutes before now to ten minutes after, so it is
                // the one airing on the channel when the sync job looks.
                dao.insertProgrammes(listOf(Program(0, id, "kino", now - 600_000, now + 600_000, "Heat", "")))
            }
            dao.channelsForPlaylist(id).single()
        }
        val vm = PlayerViewModel(app)
        // The view model loads its playlist in the background; connecting before playlistId
        // matches would run against an empty state.
        idleUntil { vm.playlistId.value == channel.playlistId }

        val job = vm.connectSimkl()
        idleUntil { vm.simklState.value.code != null }
        val code = vm.simklState.value.code!!
        URL(code.url + "?code=" + code.code + "&client_id=" + SimklHost.CLIENT_ID).readText() // confirmed on Simkl's page
        idleUntil { job.isCompleted }
        assertTrue(vm.simklState.value.busy)

        vm.currentChannel.value = channel
        // Runs the job straight on the test thread; the channel set just above is the one whose
        // airing programme it takes.
        runBlocking { WatchlistSyncJob(vm, false).run() }
        assertEquals("\u201eHeat\u201c auf die Merkliste: Simkl", vm.statusMessage.value)
        assertEquals(listOf("Heat"), simkl.watchlist)

        val off = vm.disconnectSimkl()
        idleUntil { off.isCompleted }
        assertFalse(vm.simklState.value.busy)
        // After disconnecting, no access token is left in the view model's token store.
        assertEquals(null, vm.preferences.tokens.accessToken())
    }
}
