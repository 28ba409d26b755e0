package unnamed

import android.os.Looper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

/** The settings: the setup page's form, and the settings rows' change handlers reaching the parts that use them. */
@RunWith(RobolectricTestRunner::class)
class SettingsScreensTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
    }

    @Test
    fun setupFormLabelsAreReadableAndTheChosenTypeIsMarked() {
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        OnboardingScreenTest.drawn(view)
        val colors = LocalColors.CURRENT.defaultValue as AppColors
        fun node(text: String) = view.all.last { it.text == text }
        fun marked(text: String) = node(text).find(UiModifier.BACKGROUND) != null
        assertEquals(colors.textMuted, node("Name").color)
        assertEquals(colors.textMuted, node("M3U-URL").color)
        assertTrue(marked("M3U-Link"))
        assertTrue(!marked("Xtream Codes"))
        OnboardingScreenTest.tap(view, "Xtream Codes")
        OnboardingScreenTest.drawn(view)
        assertTrue(marked("Xtream Codes"))
        assertTrue(!marked("M3U-Link"))
        assertEquals(colors.textMuted, node("Server-URL").color)
    }

    @Test
    fun preferredAudioAndCompactGuideReachThePlayerAndTheGuideAndStaySet() {
        val dao = FoxDb.getInstance(app).channelDao()
        val channel = runBlocking {
            val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
            withContext(Dispatchers.IO) { dao.insertChannels(listOf(Channel(0, id, 1, "News", "Sender 1", "", "rtmp://127.0.0.1/live/1", "", 0, "", null, false))) }
            dao.channelsForPlaylist(id)[0]
        }
        val vm = PlayerViewModel(app)
        idleUntil { vm.playlistId.value == channel.playlistId }
        vm.playChannel(channel, null)
        val guide = vm.epgVersion.value

        PreferenceUpdater(vm, 4).invoke("fr")
        PreferenceUpdater(vm, 2).invoke(true)
        assertEquals(listOf("fr"), vm.currentPlayer().player.trackSelectionParameters.preferredAudioLanguages)
        assertEquals(guide + 1, vm.epgVersion.value)
        assertTrue(Prefs.getBoolean("epgCompact", false))
        // Kept in the settings (prefs.json) for the next start, where a new view model plays with it.
        vm.currentPlayer().release()
        val next = PlayerViewModel(app)
        idleUntil { next.playlistId.value == channel.playlistId }
        next.playChannel(channel, null)
        assertEquals(listOf("fr"), next.currentPlayer().player.trackSelectionParameters.preferredAudioLanguages)
        next.currentPlayer().release()
    }

    @Test
    fun bufferChosenOnTheSetupPageShowsIsStoredAndRebuildsThePlayer() {
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        assertTrue(OnboardingScreenTest.drawn(view).contains("Puffer"))
        val before = vm.currentPlayer()
        OnboardingScreenTest.tap(view, "Klein \u00b7 schnelles Umschalten")
        idleUntil { vm.currentPlayer() !== before }
        assertEquals("klein", vm.settings.value.buffer)
        assertEquals("klein", vm.currentPlayer().settings.buffer)
        OnboardingScreenTest.drawn(view)
        val colors = LocalColors.CURRENT.defaultValue as AppColors
        assertEquals(colors.accent, view.all.last { it.text == "Klein \u00b7 schnelles Umschalten" }.color)
        // Kept in files/perf.json; a new view model builds its player with it.
        assertTrue(File(app.filesDir, "perf.json").readText().contains("klein"))
        val next = PlayerViewModel(app)
        idleUntil { next.currentPlayer().settings.buffer == "klein" }
        assertEquals("klein", next.currentPlayer().settings.buffer)
        vm.currentPlayer().release()
        next.currentPlayer().release()
    }

    @Test
    fun aPlaylistIsRefreshedAndDeletedFromItsCard() {
        val host = PlaylistHost(0)
        try {
            val dao = FoxDb.getInstance(app).channelDao()
            val id = runBlocking { dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 0)) }
            val vm = PlayerViewModel(app)
            val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
            idleUntil { OnboardingScreenTest.drawn(view).contains("Heim") }
            OnboardingScreenTest.tap(view, "\u21bb Aktualisieren")
            idleUntil { runBlocking { dao.channels(id, 300) }.size == 3 }
            assertEquals(3, runBlocking { dao.channels(id, 300) }.size)
            OnboardingScreenTest.tap(view, "L\u00f6schen")
            assertTrue(OnboardingScreenTest.drawn(view).contains("Wirklich l\u00f6schen?"))
            assertEquals(1, vm.playlists.value.size)
            OnboardingScreenTest.tap(view, "Wirklich l\u00f6schen?")
            idleUntil { vm.playlists.value.isEmpty() && !OnboardingScreenTest.drawn(view).contains("Heim") }
            assertFalse(OnboardingScreenTest.drawn(view).contains("Heim"))
            vm.currentPlayer().release()
        } finally {
            host.stop()
        }
    }

    @Test
    fun crashReportsExportToAFileAndDeleteFromTheirSection() {
        val vm = PlayerViewModel(app)
        val dir = File(app.filesDir, "crash").apply { mkdirs() }
        File(dir, "absturz_1.txt").writeText("Fehler eins")
        File(dir, "absturz_2.txt").writeText("Fehler zwei")
        val count = MathUtils.mutableStateOf(2)
        val view = OnboardingScreenTest.show { composer, _ ->
            val colors = LocalColors.CURRENT.defaultValue as AppColors
            Composables.SettingsCard("Absturzberichte", ComposableLambdas.rememberLambda(1, SettingsScreenLambda(colors, vm, count), composer as Composer), composer, 54)
            null
        }
        assertTrue(OnboardingScreenTest.drawn(view).any { it.startsWith("2 lokale Berichte") })
        OnboardingScreenTest.tap(view, "Exportieren (Datei)")
        val export = File(app.getExternalFilesDir(null), "foxplayer-absturzberichte.txt")
        assertTrue(export.readText().contains("Fehler eins") && export.readText().contains("Fehler zwei"))
        assertEquals("Exportiert: " + export.absolutePath, vm.statusMessage.value)
        OnboardingScreenTest.tap(view, "L\u00f6schen")
        assertEquals(0, dir.listFiles()!!.size)
        assertEquals("Absturzberichte gel\u00f6scht.", vm.statusMessage.value)
        count.setValue(0)
        val texts = OnboardingScreenTest.drawn(view)
        assertTrue(texts.any { it.startsWith("0 lokale Berichte") } && !texts.contains("Exportieren (Datei)"))
        ActionRunner(vm, 4).invoke()
        assertEquals("Keine Absturzberichte.", export.readText())
    }

    @Test
    fun databaseCleanupRemovesEndedProgrammes() {
        val dao = FoxDb.getInstance(app).channelDao()
        val now = System.currentTimeMillis()
        val id = runBlocking { dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 0)) }
        runBlocking(Dispatchers.IO) {
            dao.insertProgrammes(listOf(Program(0, id, "ard.de", now - 7_200_000, now - 60_000, "Krimi", ""),
                Program(0, id, "ard.de", now - 60_000, now + 3_600_000, "Tagesschau", "")))
        }
        val vm = PlayerViewModel(app)
        ActionRunner(vm, 3).invoke()
        assertEquals("Datenbank aufger\u00e4umt.", vm.statusMessage.value)
        idleUntil { runBlocking { dao.programmes(id, listOf("ard.de"), 0, now + 7_200_000) }.size == 1 }
        assertEquals(listOf("Tagesschau"), runBlocking { dao.programmes(id, listOf("ard.de"), 0, now + 7_200_000) }.map { it.title })
        vm.currentPlayer().release()
    }
}
