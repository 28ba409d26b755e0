/*
 * Builds a fresh database, loads the m3u playlist from a local PlaylistHost and starts
 * MainActivity on it. It then drives the screen only with key events: two OK presses on "ZDF HD"
 * lead to a view that shows "Sleep-Timer", and a fast-forward key follows. After that it waits for
 * the seek text "LIVE" or "… hinter Live" to appear. It then moves the main looper's clock two
 * seconds and waits for that text to go again. The helpers screen, until and okOn all read the
 * same root ComposeContentView, so each step sees what the previous key press left on screen.
 */
package unnamed

import android.os.Looper
import android.view.KeyEvent
import java.util.concurrent.TimeUnit
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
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

/** The player's timed effects (WorkerRunner variant 6): a seek message shows and clears itself. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class PlayerEffectsTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * The activity's root content is expected to be a single ComposeContentView; the cast throws
     * if it is any other view.
     */
    private fun screen(activity: MainActivity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeContentView

    /**
     * Returns the last texts read whether or not match ever succeeded, so callers must assert on
     * the result themselves. Each round moves the looper's clock 10 ms but sleeps 20 ms of real
     * time, so 2000 rounds cover about 20 s of looper time.
     */
    private fun until(activity: MainActivity, match: (List<String>) -> Boolean): List<String> {
        var texts = MainActivityTest.screenTexts(activity).toList()
        for (i in 0 until 2000) { // up to 40 s, as TvScreensTest's: a loaded machine starts slowly
            if (match(texts)) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) // the clock moves, as idleUntil's
            Thread.sleep(20)
            texts = MainActivityTest.screenTexts(activity).toList()
        }
        return texts
    }

    /**
     * Takes the last node drawn with exactly this text and climbs to its nearest ancestor that
     * carries a CLICK modifier, because the text node itself may not be clickable. It then focuses
     * that node and sends DPAD_CENTER, as a remote's OK would.
     */
    private fun okOn(activity: MainActivity, name: String) {
        var node = screen(activity).all.last { it.text == name }
        while (node.find(UiModifier.CLICK) == null) node = node.parent
        screen(activity).focus(node)
        OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun seekMessageClearsItselfAfterAMoment() {
        // Drops the held database instance so the getInstance call below opens one for this test
        // alone.
        FoxDb.INSTANCE = null
        val dao = FoxDb.getInstance(app).channelDao()
        Prefs.ensure(app)
        val host = PlaylistHost(0)
        try {
            // Uses commit, which writes synchronously, so the flag is stored before the activity
            // is set up below.
            app.getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit()
            val playlist = runBlocking { dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48)))!! }
            // The refresh finishes before the activity is built, so the channels and guide are
            // already in the database when it starts.
            runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
            val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
            try {
                // KiKA is one of the host's channels; seeing it means the channel list has been
                // drawn.
                until(activity) { it.contains("KiKA") }
                okOn(activity, "ZDF HD")
                okOn(activity, "ZDF HD")
                // The fast-forward key is only sent once the view that draws "Sleep-Timer" is on
                // screen.
                until(activity) { it.contains("Sleep-Timer") }
                OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_MEDIA_FAST_FORWARD)
                val shown = until(activity) { t -> t.any { it == "LIVE" || it.endsWith(" hinter Live") } }
                assertTrue(shown.toString(), shown.contains("LIVE")) // the stub's stream has no live window: it counts as live
                // Two seconds on the looper's clock let the message's timed removal run; until
                // then keeps moving the clock if it needs more.
                shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)
                val later = until(activity) { t -> t.none { it == "LIVE" || it.endsWith(" hinter Live") } }
                // On failure this prints the seek texts that are still shown, not just a boolean.
                assertEquals(emptyList<String>(), later.filter { it == "LIVE" || it.endsWith(" hinter Live") })
            } finally {
                // Released in finally so a failed assertion does not leave the player running into
                // the next test.
                activity.viewModel.currentPlayer().release()
            }
        } finally {
            host.stop()
        }
    }
}
