package unnamed

import android.os.Looper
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

/** The TV screens (TvScreensKt) hosted on their own: search, profiles and PIN, multi-view, sleep timer. */
@RunWith(RobolectricTestRunner::class)
class TvScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dao: ChannelDao

    @Before
    fun setUp() {
        FoxDb.INSTANCE = null
        dao = FoxDb.getInstance(app).channelDao()
        Prefs.ensure(app)
    }

    private fun idleUntil(done: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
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

    @Test
    fun searchFindsChannelAndProgrammeAndPlaysTheChannel() {
        val host = PlaylistHost(0)
        try {
            val playlist = runBlocking { dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48)))!! }
            runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
            val vm = PlayerViewModel(app)
            idleUntil { vm.playlistId.value == playlist.id }
            var closed = false
            val view = show { TvScreensKt.showSearch(vm, MathUtils.mutableStateOf(null), ClickAction { closed = true; Unit }, it, 0) }
            assertTrue(texts(view).contains("Suche: Sender & Sendungen"))
            type(view, "Sender oder Sendung", "ZDF")
            idleUntil { texts(view).let { t -> t.contains("📺 ZDF HD") && t.any { it.startsWith("Jetzt auf ZDF HD") } } }
            val shown = texts(view)
            assertTrue(shown.toString(), shown.contains("📺 ZDF HD"))
            assertTrue(shown.toString(), shown.any { it.startsWith("Jetzt auf ZDF HD · ZDF HD · ") })
            OnboardingScreenTest.tap(view, "📺 ZDF HD")
            assertEquals("ZDF HD", vm.currentChannel.value?.name)
            assertTrue(closed)
            vm.currentPlayer().release()
        } finally {
            host.stop()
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
        idleUntil { vm.profiles.value.isNotEmpty() }
        val kind = vm.profiles.value.single()
        assertEquals("Kind", kind.name)
        runBlocking(Dispatchers.IO) { androidx.room.util.performSuspending(FoxDb.getInstance(app), false, true) { conn ->
            conn.prepare("INSERT INTO parental_lock (profileId, kind, key) VALUES (?, 'group', 'Kinder')").use { it.bindLong(1, kind.id); it.step() }
        } }

        val picker = show { TvScreensKt.showProfilePicker(vm, it, 0) }
        assertTrue(texts(picker).containsAll(listOf("Wer schaut?", "Kind", "🔒")))
        OnboardingScreenTest.tap(picker, "Kind")
        assertTrue(texts(picker).contains("PIN für Kind"))
        type(picker, "PIN", "0000")
        OnboardingScreenTest.tap(picker, "OK")
        assertTrue(texts(picker).contains("Falsche PIN."))
        assertNull(vm.activeProfile.value)
        type(picker, "PIN", "1234")
        OnboardingScreenTest.tap(picker, "OK")
        idleUntil { vm.activeProfile.value != null }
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
    fun multiViewShowsTheTickedChannelsSideBySide() {
        val (vm, _) = viewModelWith("News" to "Das Erste", "News" to "ZDF", "News" to "3sat")
        val entry = show { TvScreensKt.showMultiViewEntry(vm, ClickAction { Unit }, it, 0) }
        idleUntil { texts(entry).contains("☐ ZDF") }
        OnboardingScreenTest.tap(entry, "☐ Das Erste")
        OnboardingScreenTest.tap(entry, "☐ ZDF")
        OnboardingScreenTest.tap(entry, "Starten (2)")
        assertEquals(listOf("Das Erste", "ZDF"), vm.multiViewChannels.value.map { it.name })

        val multi = show { TvScreensKt.showMultiView(vm, it, 0) }
        val shown = texts(multi)
        assertTrue(shown.contains("🔊 Das Erste"))
        assertTrue(shown.contains("ZDF"))
        val left = multi.all.first { it.text == "🔊 Das Erste" }.rect(0)
        val right = multi.all.first { it.text == "ZDF" }.rect(0)
        assertEquals(left.top, right.top, 1f)
        assertTrue(right.left > left.right)
        vm.currentPlayer().release()
    }

    @Test
    fun sleepTimerPanelSaysWhatItIsSetTo() {
        val (vm, _) = viewModelWith("News" to "Das Erste")
        val panel = show { TvScreensKt.showSleepTimer(vm, ClickAction { Unit }, it, 0) }
        assertTrue(texts(panel).containsAll(listOf("Sleep-Timer", "Aus", "30 Min.")))
        OnboardingScreenTest.tap(panel, "30 Min.")
        assertEquals("Sleep-Timer: 30 Min.", vm.statusMessage.value)
        assertTrue(texts(panel).any { it.startsWith("Endet um ") })
        OnboardingScreenTest.tap(panel, "Aus")
        assertFalse(texts(panel).any { it.startsWith("Endet um ") })
        vm.currentPlayer().release()
    }
}
