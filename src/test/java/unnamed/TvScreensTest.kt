package unnamed

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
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

/** The TV screens (TvScreensKt): the search, multi-view and sleep timer from MainActivity; profiles and PIN hosted on their own (the profile route waits for IntroScreen). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class TvScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dao: ChannelDao

    @Before
    fun setUp() {
        FoxDb.INSTANCE = null
        dao = FoxDb.getInstance(app).channelDao()
        Prefs.ensure(app)
        Prefs.json.remove("recent") // no channel played before, so the start-up (ProfileSyncCoroutine) resumes none
    }

    private fun show(body: (UiComposer) -> Unit): ComposeContentView =
        OnboardingScreenTest.show { composer, _ -> body(composer as UiComposer); null }

    private fun type(view: ComposeContentView, field: String, text: String) {
        OnboardingScreenTest.tap(view, field)
        view.onCreateInputConnection(EditorInfo()).commitText(text, 1)
    }

    private fun texts(view: ComposeContentView) = OnboardingScreenTest.drawn(view).toList()

    private fun viewModelWith(vararg channels: Pair<String, String>): Pair<PlayerViewModel, List<Channel>> {
        val list = runBlocking {
            val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
            withContext(Dispatchers.IO) {
                dao.insertChannels(channels.mapIndexed { i, (group, name) -> Channel(0, id, i + 1, group, name, "", "rtmp://127.0.0.1/live/$i", "", 0, "", null, false) })
            }
            dao.channelsForPlaylist(id).sortedBy { it.sort }
        }
        val vm = PlayerViewModel(app)
        idleUntil { vm.playlistId.value == list[0].playlistId }
        return Pair(vm, list)
    }

    /** MainActivity (onboarding seen) on PlaylistHost's playlist and guide, started with the given intent. */
    private fun <T> withActivity(intent: Intent?, body: (MainActivity) -> T): T {
        val host = PlaylistHost(0)
        try {
            app.getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit()
            val playlist = runBlocking { dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48)))!! }
            runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
            val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
            try {
                return body(activity)
            } finally {
                activity.viewModel.currentPlayer().release()
            }
        } finally {
            host.stop()
        }
    }

    private fun screen(activity: MainActivity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeContentView

    private fun until(activity: MainActivity, match: (List<String>) -> Boolean): List<String> {
        var texts = MainActivityTest.screenTexts(activity).toList()
        for (i in 0 until 2000) {
            if (match(texts)) break
            Thread.sleep(20)
            texts = MainActivityTest.screenTexts(activity).toList()
        }
        return texts
    }

    /** OK on a guide row, as MainRouteTest does: twice on a channel opens the full-screen player. */
    private fun okOn(activity: MainActivity, name: String) {
        var node = screen(activity).all.lastOrNull { it.text == name } ?: throw AssertionError(MainActivityTest.screenTexts(activity).toString())
        while (node.find(UiModifier.CLICK) == null) node = node.parent
        screen(activity).focus(node)
        OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun searchFindsChannelAndProgrammeAndPlaysTheChannel() {
        val search = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra("query", "ZDF")
        withActivity(search) { activity ->
            val shown = until(activity) { t -> t.contains("📺 ZDF HD") && t.any { it.startsWith("Jetzt auf ZDF HD · ZDF HD · ") } }
            assertTrue(shown.toString(), shown.containsAll(listOf("Suche: Sender & Sendungen", "ZDF", "📺 ZDF HD")))
            assertTrue(shown.any { it.startsWith("Jetzt auf ZDF HD · ZDF HD · ") })
            OnboardingScreenTest.tap(screen(activity), "📺 ZDF HD")
            assertEquals("ZDF HD", activity.viewModel.currentChannel.value?.name)
            assertFalse(until(activity) { !it.contains("Suche: Sender & Sendungen") }.contains("Suche: Sender & Sendungen"))
        }
    }

    @Test
    fun profileWithPinIsCreatedAndOpensOnlyWithItsPinAndItsLockedGroupStaysLocked() {
        val (vm, channels) = viewModelWith("News" to "Das Erste", "Kinder" to "KiKA")
        val editor = show { TvScreensKt.showProfileEditor(vm, Profile(0, "", "🦊", "", "", false, ""), false, ClickAction { Unit }, it, 0) }
        assertTrue(texts(editor).contains("Neues Profil"))
        type(editor, "Name", "Kind")
        type(editor, "PIN", "1234")
        OnboardingScreenTest.tap(editor, "Speichern")
        idleUntil { vm.profiles.value.any { it.name == "Kind" } }
        val kind = vm.profiles.value.first { it.name == "Kind" }
        runBlocking(Dispatchers.IO) { androidx.room.util.performSuspending(FoxDb.getInstance(app), false, true) { conn ->
            conn.prepare("INSERT INTO parental_lock (profileId, kind, key) VALUES (?, 'group', 'Kinder')").use { it.bindLong(1, kind.id); it.step() }
        } }

        val picker = show { TvScreensKt.showProfilePicker(vm, it, 0) }
        assertTrue(texts(picker).containsAll(listOf("Wer schaut?", "Kind", "🔒")))
        OnboardingScreenTest.tap(picker, "Kind")
        assertTrue(texts(picker).contains("PIN für Kind"))
        type(picker, "PIN", "0000")
        OnboardingScreenTest.tap(picker, "OK")
        assertEquals("Falsche PIN.", vm.statusMessage.value)
        assertTrue(vm.activeProfile.value?.id != kind.id)
        type(picker, "PIN", "1234")
        OnboardingScreenTest.tap(picker, "OK")
        idleUntil { vm.activeProfile.value?.id == kind.id }
        assertEquals(kind.id, vm.activeProfile.value?.id)
        assertFalse(texts(picker).contains("PIN für Kind"))

        idleUntil { vm.locks.value.isNotEmpty() }
        vm.playChannel(channels[1], null)
        assertNull(vm.currentChannel.value)
        val lock = show { TvScreensKt.showLockStatus(vm, it, 0) }
        assertTrue(texts(lock).contains("🔒 \u201eKiKA\u201c ist gesperrt"))
        vm.currentPlayer().release()
    }

    @Test
    fun multiViewFromThePlayerShowsTheTickedChannelsSideBySide() {
        withActivity(null) { activity ->
            until(activity) { it.contains("KiKA") }
            okOn(activity, "ZDF HD")
            okOn(activity, "ZDF HD")
            until(activity) { it.contains("Multi-View") }
            OnboardingScreenTest.tap(screen(activity), "Multi-View")
            until(activity) { it.contains("☐ ZDF HD") }
            OnboardingScreenTest.tap(screen(activity), "☐ Das Erste HD")
            OnboardingScreenTest.tap(screen(activity), "☐ ZDF HD")
            OnboardingScreenTest.tap(screen(activity), "Starten (2)")
            assertEquals(listOf("Das Erste HD", "ZDF HD"), activity.viewModel.multiViewChannels.value.map { it.name })
            val shown = until(activity) { it.contains("🔊 Das Erste HD") }
            assertTrue(shown.toString(), shown.containsAll(listOf("🔊 Das Erste HD", "ZDF HD")))
            val left = screen(activity).all.first { it.text == "🔊 Das Erste HD" }.rect(0)
            val right = screen(activity).all.last { it.text == "ZDF HD" }.rect(0)
            assertEquals(left.top, right.top, 1f)
            assertTrue(right.left > left.right)
        }
    }

    @Test
    fun sleepTimerPanelFromThePlayerSaysWhatItIsSetTo() {
        withActivity(null) { activity ->
            until(activity) { it.contains("KiKA") }
            okOn(activity, "ZDF HD")
            okOn(activity, "ZDF HD")
            until(activity) { it.contains("Sleep-Timer") }
            OnboardingScreenTest.tap(screen(activity), "Sleep-Timer")
            assertTrue(until(activity) { it.contains("30 Min.") }.containsAll(listOf("Aus", "30 Min.")))
            OnboardingScreenTest.tap(screen(activity), "30 Min.")
            assertEquals("Sleep-Timer: 30 Min.", activity.viewModel.statusMessage.value)
            assertTrue(until(activity) { t -> t.any { it.startsWith("Endet um ") } }.any { it.startsWith("Endet um ") })
            OnboardingScreenTest.tap(screen(activity), "Aus")
            assertFalse(until(activity) { t -> t.none { it.startsWith("Endet um ") } }.any { it.startsWith("Endet um ") })
        }
    }

    @Test
    fun engineInfoShowsThePlayersStreamDetails() {
        val (vm, _) = viewModelWith("News" to "Das Erste")
        val info = show { TvScreensKt.showEngineInfo(vm, Empty.INSTANCE, it, 0) }
        val shown = texts(info)
        assertTrue(shown.toString(), shown.containsAll(listOf("Engine: Media3", "- · 0.000 fps · SDR", "Video: - · -", "Bitrate: 0 kbit/s · gedroppt 0")))
        assertTrue(shown.contains("Tunneling: aus · Hinter Live: 0 s"))
        vm.currentPlayer().release()
    }
}
