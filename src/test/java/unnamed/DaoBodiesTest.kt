/*
 * Drives the player view model and the main activity against a stored playlist whose channels come
 * from the local PlaylistHost, then checks what the view model's flows and the drawn screen
 * report. Each test first stores a playlist row and refreshes it on the IO dispatcher, so the
 * channels are in the database before a PlayerViewModel or MainActivity starts reading them. The
 * view model publishes its lists asynchronously, so every check waits through idleUntil before
 * asserting. Each test ends by releasing the player the view model made.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import site.pk187.foxplayer.MainActivity
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class DaoBodiesTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = PlaylistHost(0)
    /**
     * A getter rather than a stored value, so each use asks FoxDb after setUp has cleared
     * INSTANCE; a value taken at construction would be read before setUp runs.
     */
    private val dao get() = FoxDb.getInstance(app).channelDao()

    @Before
    fun setUp() {
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
    }

    @After
    fun tearDown() = host.stop()

    /** The stub's M3U stored and loaded (three channels in two groups). */
    private fun loadPlaylist(): Playlist = runBlocking {
        // The row is read back by the id insertPlaylist returns, so the playlist handed on carries
        // its database id; the refresh then fetches the M3U from the host.
        val p = dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", "", 0)))!!
        withContext(Dispatchers.IO) { RefreshScheduler.refresh(app, p) }
        p
    }

    /** The group list counts each group's visible channels; the favourites count only visible favourites. */
    @Test
    fun groupsAndFavouritesCountTheirVisibleChannels() {
        loadPlaylist()
        val vm = PlayerViewModel(app)
        val counts = { vm.groups.value.map { it.name to it.count } }
        // Two groups means the view model has read the refreshed channels.
        idleUntil { counts().size == 2 }
        assertEquals(listOf("Vollprogramm" to 2, "Kinder" to 1), counts())

        val erste = runBlocking { dao.channelsForPlaylist(vm.playlistId.value) }.first { it.name == "Das Erste HD" }
        vm.toggleFavorite(erste)
        idleUntil { vm.favoriteCount.value == 1 }
        assertEquals(1, vm.favoriteCount.value)
        runBlocking { dao.setChannelHidden(erste.id, true) }
        // Hiding the favourite takes it out of both counts at once: favourites go from 1 to 0 and
        // the group's count from 2 to 1.
        idleUntil { vm.favoriteCount.value == 0 && counts()[0].second == 1 }
        assertEquals(0, vm.favoriteCount.value)
        assertEquals("Vollprogramm" to 1, counts()[0])
        vm.currentPlayer().release()
    }

    /** The home screen's group list shows beside "★ Favoriten" how many visible favourites there are (ChannelFilterFunction kind 1). */
    @Test
    fun homeScreenShowsTheFavouritesCount() {
        app.getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit()
        loadPlaylist()
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The text drawn after a row's label is its count.
        val countOf = { label: String -> MainActivityTest.screenTexts(activity).let { t -> t.getOrNull(t.indexOf(label) + 1) } }
        // countOf reads the text after the label; a label not yet drawn gives indexOf −1 and so
        // the first drawn text, which the wait simply keeps polling past.
        idleUntil { countOf("Alle Kan\u00e4le") == "3" }
        assertEquals("3", countOf("Alle Kan\u00e4le"))
        assertEquals("0", countOf("\u2605 Favoriten"))
        val kika = runBlocking { dao.channelsForPlaylist(activity.viewModel.playlistId.value) }.first { it.name == "KiKA" }
        activity.viewModel.toggleFavorite(kika)
        idleUntil { countOf("\u2605 Favoriten") == "1" }
        assertEquals("1", countOf("\u2605 Favoriten"))
        activity.viewModel.currentPlayer().release()
    }

    /** A channel's own name (RenameContinuation): kept as its override and in its row, told on the status line. */
    @Test
    fun renameKeepsTheNameAndTellsIt() {
        val p = loadPlaylist()
        val vm = PlayerViewModel(app)
        val zdf = runBlocking { dao.channelsForPlaylist(p.id) }.first { it.name == "ZDF HD" }
        // The name is trimmed, so "  Zweites " is kept and shown as "Zweites".
        vm.editChannelName(zdf, "  Zweites ", false)
        idleUntil { vm.statusMessage.value == "Umbenannt in \u201eZweites\u201c." }
        assertEquals("Umbenannt in \u201eZweites\u201c.", vm.statusMessage.value)
        assertEquals("Zweites", Prefs.channelOverride(p.id, zdf.url).name)
        assertEquals("Zweites", runBlocking { dao.getChannel(zdf.id) }!!.name)
        vm.currentPlayer().release()
    }
}
