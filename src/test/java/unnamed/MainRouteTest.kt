package unnamed

import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import site.pk187.foxplayer.MainActivity
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

/** The main route from the start: the home screen with the loaded playlist's channels, a channel played from it, the full-screen player. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class MainRouteTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = PlaylistHost(0)
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        app.getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit()
        val dao = FoxDb.getInstance(app).channelDao()
        val playlist = runBlocking { dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48)))!! }
        runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        activity.viewModel.currentPlayer().release()
        host.stop()
    }

    private fun view() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeContentView

    private fun textsOnce(text: String, shown: Boolean = true): List<String> = MainActivityTest.textsOnce(activity, text, shown)

    @Test
    fun homeScreenShowsTheChannelsAndTheirGroups() {
        val texts = textsOnce("KiKA")
        assertTrue(texts.toString(), texts.containsAll(listOf("Das Erste HD", "ZDF HD", "KiKA", "Vollprogramm", "Kinder")))
    }
}
