package unnamed

import android.graphics.RectF
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import site.pk187.foxplayer.MainActivity
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

/** The channel management from the home screen ("☰ Kanäle"): a channel renamed and one hidden, as the channel list then shows them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class ManageScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = PlaylistHost(0)
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        Prefs.json.remove("recent")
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

    private fun texts() = MainActivityTest.screenTexts(activity)

    private fun shows(text: String): Boolean {
        idleUntil { texts().contains(text) }
        return texts().contains(text)
    }

    /** A touch on the last node showing [text] (or its clickable parent). */
    private fun tap(text: String) {
        assertTrue("$text not in ${texts()}", shows(text))
        var node = view().all.last { it.text == text }
        while (node.find(UiModifier.CLICK) == null) node = node.parent
        val r: RectF = node.rect(0)
        val t = SystemClock.uptimeMillis()
        view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0))
        view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0))
    }

    @Test
    fun renamedAndHiddenChannelsShowInTheChannelList() {
        assertTrue(shows("KiKA"))
        tap("\u2630 Kan\u00e4le")
        assertTrue(texts().toString(), shows("\u2190 Zur\u00fcck"))

        tap("ZDF HD")
        tap("\u270e Umbenennen")
        assertTrue(shows("Sender umbenennen (leer = Original)"))
        view().commitText(" Neu")
        tap("OK")
        assertTrue(shows("ZDF HD Neu"))
        assertTrue(shows("Umbenannt in \u201eZDF HD Neu\u201c."))

        tap("Das Erste HD")
        tap("\ud83d\udeab Ausblenden")
        idleUntil { runBlocking { activity.viewModel.channelDao.channelsForPlaylist(activity.viewModel.playlistId.value) }.any { it.hidden } }

        tap("\u2190 Zur\u00fcck")
        assertTrue(shows("KiKA"))
        idleUntil { !texts().contains("Das Erste HD") }
        val home = texts()
        assertTrue(home.toString(), home.contains("ZDF HD Neu"))
        assertFalse(home.toString(), home.contains("Das Erste HD"))
        assertEquals(listOf("Das Erste HD"), runBlocking { activity.viewModel.channelDao.channelsForPlaylist(activity.viewModel.playlistId.value) }.filter { it.hidden }.map { it.name })
    }
}
