/*
 * Drives the settings page under Robolectric. Each test renders SetupScreen into a
 * ComposeContentView, taps rows by their text, and reads back both the drawn nodes and the view
 * model's state. Each choice must then reach the part that uses it: the running player, the guide
 * version, prefs.json, perf.json, WorkManager, Coil's image loader and disk cache, and the account
 * and Trakt stub hosts. setUp gives each test a new database singleton and drops the recent list.
 * Most tests wait with idleUntil and release the view model's player at the end, and stub hosts
 * are stopped in finally blocks even when an assertion fails.
 */
package unnamed

import android.os.Looper
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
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
    /**
     * The Robolectric application, which every view model, the database and the prefs in this
     * class are built on.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // Dropping the singleton makes the next getInstance open a database for this test instead
        // of reusing one an earlier test filled.
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        Prefs.json.remove("recent") // no channel played in an earlier test, so the start-up (ProfileSyncCoroutine) resumes none
    }

    @Test
    fun setupFormLabelsAreReadableAndTheChosenTypeIsMarked() {
        val vm = PlayerViewModel(app)
        // show hosts the lambda in a ComposeContentView whose node tree, view.all, the assertions
        // read; every test here opens the page with this same call.
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        // drawn lays out and draws the view, so view.all holds the nodes of the current
        // composition.
        OnboardingScreenTest.drawn(view)
        // The expected colours come from LocalColors' default value, so the checks follow whatever
        // palette that default holds.
        val colors = LocalColors.CURRENT.defaultValue as AppColors
        // last picks the final node with the text, so a label that also appears higher on the page
        // is matched where the form shows it.
        fun node(text: String) = view.all.last { it.text == text }
        // A type option counts as chosen when its node carries a background modifier; the unchosen
        // option has none.
        fun marked(text: String) = node(text).find(UiModifier.BACKGROUND) != null
        assertEquals(colors.textMuted, node("Name").color)
        assertEquals(colors.textMuted, node("M3U-URL").color)
        assertTrue(marked("M3U-Link"))
        assertTrue(!marked("Xtream Codes"))
        // Tapping the other type moves the mark to it, and the redrawn form then shows a
        // Server-URL field label.
        OnboardingScreenTest.tap(view, "Xtream Codes")
        OnboardingScreenTest.drawn(view)
        assertTrue(marked("Xtream Codes"))
        assertTrue(!marked("M3U-Link"))
        assertEquals(colors.textMuted, node("Server-URL").color)
    }

    @Test
    fun preferredAudioAndCompactGuideChosenOnTheSettingsPageReachThePlayerAndTheGuideAndStaySet() {
        // The playlist and one channel are written before the view model is made, and the channel
        // is read back from the database instead of reusing the inserted object, whose first field
        // is 0.
        val dao = FoxDb.getInstance(app).channelDao()
        val channel = runBlocking {
            val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
            withContext(Dispatchers.IO) { dao.insertChannels(listOf(Channel(0, id, 1, "News", "Sender 1", "", "rtmp://127.0.0.1/live/1", "", 0, "", null, false))) }
            dao.channelsForPlaylist(id)[0]
        }
        val vm = PlayerViewModel(app)
        // Waits for the view model's start-up to select this playlist before playing its channel.
        idleUntil { vm.playlistId.value == channel.playlistId }
        vm.playChannel(channel, null)
        // The guide version before the taps; the compact-guide toggle must raise it by exactly
        // one.
        val guide = vm.epgVersion.value
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        val texts = OnboardingScreenTest.drawn(view)
        // The comfort, audio, compact-guide, crash-report, optimizing, account, TMDB and
        // performance rows must all be drawn.
        assertTrue(texts.containsAll(listOf("Komfort", "Bevorzugte Tonsprache", "EPG kompakt (nur Kanalnummer)", "Absturzberichte",
            "Automatisch optimieren (Regeln, keine KI)", "Erst unten mit dem NOVA-Konto anmelden.", "TMDB: aus (kein eigener API-Schl\u00fcssel eingetragen).", "Leistungsmodus (keine Effekte/Animationen, kleine Bilder, keine Vorschauen)")))

        tapFirst(view, "Franz\u00f6sisch") // the audio row comes before the subtitles' row
        OnboardingScreenTest.tap(view, "EPG kompakt (nur Kanalnummer)")
        // By the time the tap returns, the same running ExoPlayer already has fr as its preferred
        // audio language, with no new player built.
        assertEquals(listOf("fr"), vm.currentPlayer().player.trackSelectionParameters.preferredAudioLanguages)
        assertEquals(guide + 1, vm.epgVersion.value)
        OnboardingScreenTest.drawn(view)
        val colors = LocalColors.CURRENT.defaultValue as AppColors
        // After a redraw, the chosen language's label is drawn in the accent colour.
        assertEquals(colors.accent, view.all.first { it.text == "Franz\u00f6sisch" }.color)
        // The toggle's state label is a sibling of the row title, so the title's parent is
        // searched for AN.
        val compact = view.all.first { it.text == "EPG kompakt (nur Kanalnummer)" }.parent!!
        assertTrue(compact.kids.any { it.text == "AN" })
        // Kept in the settings (prefs.json) for the next start, where a new view model plays with it.
        vm.currentPlayer().release()
        // A second view model, made after the first player is released, must pick up both choices
        // from storage: its player gets the fr audio preference, and epgCompact reads true from
        // Prefs.
        val next = PlayerViewModel(app)
        idleUntil { next.playlistId.value == channel.playlistId }
        next.playChannel(channel, null)
        assertEquals(listOf("fr"), next.currentPlayer().player.trackSelectionParameters.preferredAudioLanguages)
        assertTrue(Prefs.getBoolean("epgCompact", false))
        next.currentPlayer().release()
    }

    /**
     * Taps the first node with the text, for labels that appear in more than one row.
     */
    private fun tapFirst(view: ComposeContentView, text: String) = tap(view, view.all.first { it.text == text })

    /**
     * Climbs from the text's node to its nearest ancestor with a click modifier, since the label
     * itself may not be the clickable element; if no ancestor has one, node becomes null and !!
     * throws a NullPointerException.
     */
    private fun tap(view: ComposeContentView, text: UiNode) {
        var node: UiNode? = text
        while (node!!.find(UiModifier.CLICK) == null) node = node.parent
        // The down and up events hit the centre of the node's rect(0) with one timestamp, so the
        // view sees a tap without movement.
        val r = node.rect(0)
        val t = android.os.SystemClock.uptimeMillis()
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0))
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0))
        // Runs the main looper's pending work so the click's effects have settled before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun bufferChosenOnTheSetupPageShowsIsStoredAndRebuildsThePlayer() {
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        assertTrue(OnboardingScreenTest.drawn(view).contains("Puffer"))
        // Kept to detect a replacement: choosing a buffer size must build a new player, so the old
        // instance is compared by identity.
        val before = vm.currentPlayer()
        OnboardingScreenTest.tap(view, "Klein \u00b7 schnelles Umschalten")
        idleUntil { vm.currentPlayer() !== before }
        assertEquals("klein", vm.settings.value.buffer)
        // Both the view model's settings and the rebuilt player's own settings carry the choice.
        assertEquals("klein", vm.currentPlayer().settings.buffer)
        OnboardingScreenTest.drawn(view)
        val colors = LocalColors.CURRENT.defaultValue as AppColors
        assertEquals(colors.accent, view.all.last { it.text == "Klein \u00b7 schnelles Umschalten" }.color)
        // Kept in files/perf.json; a new view model builds its player with it.
        assertTrue(File(app.filesDir, "perf.json").readText().contains("klein"))
        val next = PlayerViewModel(app)
        // Waits, instead of reading at once, until the new view model's player reports the buffer
        // read from perf.json.
        idleUntil { next.currentPlayer().settings.buffer == "klein" }
        assertEquals("klein", next.currentPlayer().settings.buffer)
        vm.currentPlayer().release()
        next.currentPlayer().release()
    }

    @Test
    fun aPlaylistIsRefreshedAndDeletedFromItsCard() {
        // A stub server on whose base URL the playlist's list and guide addresses are built; it is
        // stopped in finally so a failing assertion doesn't leave it running.
        val host = PlaylistHost(0)
        try {
            val dao = FoxDb.getInstance(app).channelDao()
            // The playlist is stored with the stub's addresses, so the refresh from its card loads
            // from the stub.
            val id = runBlocking { dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 0)) }
            val vm = PlayerViewModel(app)
            val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
            // The card appears only after the view model has read the playlist from the database,
            // so the test waits for its name.
            idleUntil { OnboardingScreenTest.drawn(view).contains("Heim") }
            OnboardingScreenTest.tap(view, "\u21bb Aktualisieren")
            // The stub's list holds three channels, and 300 is a limit well above that, so the
            // count is not cut.
            idleUntil { runBlocking { dao.channels(id, 300) }.size == 3 }
            assertEquals(3, runBlocking { dao.channels(id, 300) }.size)
            // Deleting takes two taps: the first only asks for confirmation, with the playlist
            // still listed, and the second, on the question itself, removes it.
            OnboardingScreenTest.tap(view, "L\u00f6schen")
            assertTrue(OnboardingScreenTest.drawn(view).contains("Wirklich l\u00f6schen?"))
            assertEquals(1, vm.playlists.value.size)
            OnboardingScreenTest.tap(view, "Wirklich l\u00f6schen?")
            // Waits for both the view model's list and the drawn page to lose the playlist.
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
        // Two report files are written into files/crash before the page is built, so the card
        // counts 2.
        val dir = File(app.filesDir, "crash").apply { mkdirs() }
        File(dir, "absturz_1.txt").writeText("Fehler eins")
        File(dir, "absturz_2.txt").writeText("Fehler zwei")
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        assertTrue(OnboardingScreenTest.drawn(view).any { it.startsWith("2 lokale Berichte") })
        // Export writes every report into one file in the external files directory and puts its
        // absolute path into the status message.
        OnboardingScreenTest.tap(view, "Exportieren (Datei)")
        val export = File(app.getExternalFilesDir(null), "foxplayer-absturzberichte.txt")
        assertTrue(export.readText().contains("Fehler eins") && export.readText().contains("Fehler zwei"))
        assertEquals("Exportiert: " + export.absolutePath, vm.statusMessage.value)
        // This delete button is the crash card's: the directory is emptied by the time the tap
        // returns, but the directory itself stays.
        OnboardingScreenTest.tap(view, "L\u00f6schen")
        assertEquals(0, dir.listFiles()!!.size)
        assertEquals("Absturzberichte gel\u00f6scht.", vm.statusMessage.value)
        // The card counts again: no reports, no buttons.
        val texts = OnboardingScreenTest.drawn(view)
        assertTrue(texts.any { it.startsWith("0 lokale Berichte") })
        assertFalse(texts.contains("Exportieren (Datei)"))
    }

    @Test
    fun theRefreshChoiceSchedulesAndCancelsTheBackgroundRefresh() {
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        OnboardingScreenTest.drawn(view)
        val work = androidx.work.WorkManager.getInstance(app) // the app's own (FoxApplication's configuration)
        // Choosing 6 h enqueues unique work named refresh, which must not have finished yet.
        OnboardingScreenTest.tap(view, "6 h")
        assertFalse(work.getWorkInfosForUniqueWork("refresh").get().single().state.isFinished)
        // Several rows offer Aus; the one whose top edge is closest to the 6 h label's sits in the
        // same row, and tap then climbs to its clickable parent.
        val six = view.all.last { it.text == "6 h" }
        tap(view, view.all.filter { it.text == "Aus" }.minBy { Math.abs(it.rect(0).top - six.rect(0).top) })
        // Turning the refresh off cancels that same unique work instead of removing it, so its
        // single info reads CANCELLED.
        assertEquals(androidx.work.WorkInfo.State.CANCELLED, work.getWorkInfosForUniqueWork("refresh").get().single().state)
        vm.currentPlayer().release()
    }

    @Test
    fun theDesignAndFineTuningCardsShowTheirChoicesAndKeepAChosenLeadOut() {
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        assertTrue(OnboardingScreenTest.drawn(view).containsAll(listOf("Dunkel", "Zur\u00fcckspulen (kurz, \u25c0)", "Catch-up fr\u00fcher starten", "Aufnahme-Vorlauf", "Aufnahme-Nachlauf")))
        OnboardingScreenTest.tap(view, "10 min") // the last one: Aufnahme-Nachlauf
        // The choice lands both in the view model's settings and in perf.json as the key
        // recPostMin with the number 10.
        idleUntil { vm.settings.value.recPostMin == 10 }
        assertEquals(10, vm.settings.value.recPostMin)
        assertTrue(File(app.filesDir, "perf.json").readText().contains("\"recPostMin\":10"))
        vm.currentPlayer().release()
    }

    @Test
    fun databaseCleanupRemovesEndedProgrammesAndTheRecentListEmpties() {
        val dao = FoxDb.getInstance(app).channelDao()
        val now = System.currentTimeMillis()
        val id = runBlocking { dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 0)) }
        runBlocking(Dispatchers.IO) {
            // One programme ended a minute ago and one runs for the next hour; the cleanup must
            // remove the first and keep the second.
            dao.insertProgrammes(listOf(Program(0, id, "ard.de", now - 7_200_000, now - 60_000, "Krimi", ""),
                Program(0, id, "ard.de", now - 60_000, now + 3_600_000, "Tagesschau", "")))
            // The channel shares the key ard.de with both programmes.
            dao.insertChannels(listOf(Channel(0, id, 1, "News", "Das Erste", "", "http://tv.test/1.ts", "ard.de", 0, "", null, false)))
        }
        // The playlist is made current and the channel put into the recent list, so the recent
        // list has one entry to empty.
        Prefs.json.put("playlistId", id).put("recent", org.json.JSONArray().put(runBlocking { dao.channels(id, 1) }.first().id))
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        assertTrue(OnboardingScreenTest.drawn(view).containsAll(listOf("Profile", "Foxfin", "Sleep-Timer", "Aufnahmen & Erinnerungen", "Sicherung", "Lizenzen")))
        idleUntil { vm.currentChannel.value != null } // the start-up plays the last channel (and tells of the timeshift) first
        OnboardingScreenTest.tap(view, "Datenbank aufr\u00e4umen (alte EPG-Daten, Optimieren)")
        assertEquals("Datenbank aufger\u00e4umt.", vm.statusMessage.value)
        assertTrue(OnboardingScreenTest.drawn(view).contains("Datenbank aufger\u00e4umt."))
        // The query spans from 0 to two hours ahead and covers both rows, so one row left means
        // only the ended programme went.
        idleUntil { runBlocking { dao.programmes(id, listOf("ard.de"), 0, now + 7_200_000) }.size == 1 }
        assertEquals(listOf("Tagesschau"), runBlocking { dao.programmes(id, listOf("ard.de"), 0, now + 7_200_000) }.map { it.title })
        // "Zuletzt" is read again once the list is emptied.
        idleUntil { vm.recentChannels.value.size == 1 }
        OnboardingScreenTest.tap(view, "\u201eZuletzt\u201c-Liste leeren")
        assertEquals("Zuletzt-Liste geleert.", vm.statusMessage.value)
        // The recent list is read again after emptying, and the wait ends once the view model's
        // list is empty.
        idleUntil { vm.recentChannels.value.isEmpty() }
        assertEquals(emptyList<Channel>(), vm.recentChannels.value)
        vm.currentPlayer().release()
    }

    @OptIn(kotlinx.coroutines.DelicateCoroutinesApi::class)
    @Test
    fun theImageSizeChosenInTheSettingsSizesTheImagesCoilLoads() {
        val vm = PlayerViewModel(app)
        // Calls the image-size row's change handler directly, without drawing the page, and waits
        // for the view model's settings to change.
        SettingsUpdater(vm, States.mutableStateOf(vm.settings.value), 5.toByte()).invoke("klein")
        idleUntil { vm.settings.value.imageSize == "klein" }
        MetadataKeys.applySettings(app, vm.settings.value) // as PlayerScreens does on each settings value
        // An 800 by 600 bitmap serves as the request's data; the listener records the size Coil
        // resolves for the fetch.
        val image = android.graphics.Bitmap.createBitmap(800, 600, android.graphics.Bitmap.Config.ARGB_8888)
        var sized: coil.size.Size? = null
        val loader = coil.Coil.imageLoader(app).newBuilder().eventListener(object : coil.EventListener {
            override fun fetchStart(request: coil.request.ImageRequest, fetcher: coil.fetch.Fetcher, options: coil.request.Options) {
                sized = options.size
            }
        }).build()
        // The request runs on IO in GlobalScope, so this thread stays free to idle the main looper
        // while Coil works.
        val loading = kotlinx.coroutines.GlobalScope.async(Dispatchers.IO) { loader.execute(coil.request.ImageRequest.Builder(app).data(image).build()) }
        idleUntil { loading.isCompleted }
        val loaded = runBlocking { loading.await() }
        // On failure the assertion's message is the error result's throwable.
        assertTrue((loaded as? coil.request.ErrorResult)?.throwable.toString(), loaded is coil.request.SuccessResult)
        // The small setting must give a 160 by 160 target size, whatever the bitmap's own 800 by
        // 600.
        assertEquals(coil.size.Size(160, 160), sized)
        vm.currentPlayer().release()
    }

    @OptIn(coil.annotation.ExperimentalCoilApi::class)
    @Test
    fun clearingTheCacheEmptiesTheImageCache() {
        // Writes a 200,000-byte entry into Coil's disk cache through an editor and commits it; the
        // card shows that rounded to one decimal with a comma, as 0,2 MB.
        val cache = coil.Coil.imageLoader(app).diskCache!!
        cache.openEditor("logo")!!.apply {
            cache.fileSystem.write(data) { writeUtf8("x".repeat(200_000)) }
            commit()
        }
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        idleUntil { OnboardingScreenTest.drawn(view).any { it.startsWith("Belegt: 0,2 MB") } }
        assertTrue(OnboardingScreenTest.drawn(view).any { it.startsWith("Belegt: 0,2 MB von 350 MB") })
        OnboardingScreenTest.tap(view, "Cache leeren")
        // Clearing must bring the cache to size 0 and redraw the card with 0,0 MB, and the logo
        // key then has no snapshot.
        idleUntil { cache.size == 0L && OnboardingScreenTest.drawn(view).any { it.startsWith("Belegt: 0,0 MB") } }
        assertEquals(null, cache.openSnapshot("logo"))
        vm.currentPlayer().release()
    }

    @Test
    fun theAccountCardSignsInSyncsAndSignsOutEverywhere() {
        val host = stubs.AccountHost(0)
        try {
            // The fake keystore is installed before anything opens fox_secure.
            FakeAndroidKeyStore.install()
            // fox_secure's account_url points the account client at the stub, and commit writes it
            // before the view model is made.
            app.getSharedPreferences("fox_secure", 0).edit().putString("account_url", host.url()).commit()
            val vm = PlayerViewModel(app)
            val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
            // The shop's sign-in finds no store app and stays signed out.
            OnboardingScreenTest.tap(view, "\u00dcber NEXA Shop anmelden")
            idleUntil { OnboardingScreenTest.drawn(view).any { it.startsWith("Nova Store nicht gefunden") } }
            assertTrue(OnboardingScreenTest.drawn(view).any { it.startsWith("Nova Store nicht gefunden") })
            assertFalse(vm.syncLoggedIn.value)
            // Fills both fields and presses the button, which signs in against the stub; the sync
            // button appearing shows the signed-in card.
            type(view, "Benutzername", "fox")
            type(view, "Passwort", "geheim")
            OnboardingScreenTest.tap(view, "Anmelden")
            idleUntil { OnboardingScreenTest.drawn(view).contains("\u21bb Jetzt abgleichen") }
            assertTrue(vm.syncLoggedIn.value)
            // Connects the trakt service for user fox straight through the sync's storage client,
            // so the sync can report it connected.
            runBlocking { (vm.sync.storage as TraktSyncClient).connectService("trakt", true, "fox") }
            OnboardingScreenTest.tap(view, "\u21bb Jetzt abgleichen")
            // the sync's push reaches the host before the sign-out (a later failing push would tell its error instead)
            idleUntil { OnboardingScreenTest.drawn(view).contains("Trakt: verbunden (fox)") && host.settings != "{}" }
            assertTrue(OnboardingScreenTest.drawn(view).contains("Trakt: verbunden (fox)"))
            // Signing out everywhere must clear the sign-in state and bring back the sign-in
            // button.
            OnboardingScreenTest.tap(view, "\u00dcberall abmelden")
            idleUntil { OnboardingScreenTest.drawn(view).contains("\u00dcberall abgemeldet.") }
            assertTrue(OnboardingScreenTest.drawn(view).contains("\u00dcberall abgemeldet."))
            assertFalse(vm.syncLoggedIn.value)
            assertTrue(OnboardingScreenTest.drawn(view).contains("Anmelden"))
            vm.currentPlayer().release()
        } finally {
            host.stop()
        }
    }

    @Test
    fun theTraktCardShowsTheUserAndCountsItsSyncBrings() {
        val host = stubs.TraktHost(0)
        try {
            FakeAndroidKeyStore.install()
            AppContextHolder.context = app
            // The Trakt client's address, id and secret point at the stub and are stored in
            // fox_secure before TraktClient is made.
            app.getSharedPreferences("fox_secure", 0).edit().putString("trakt_url", host.url())
                .putString("trakt_id", stubs.TraktHost.CLIENT_ID).putString("trakt_secret", stubs.TraktHost.CLIENT_SECRET).commit()
            val trakt = TraktClient(app)
            runBlocking {
                // Runs the device-code sign-in against the stub: fetching the code's URL with the
                // code confirms it, as a user would, then polling gets the token, and one search
                // result is added to the history.
                val code = trakt.requestDeviceCode()!!
                java.net.URL(code.url + "?code=" + code.code).readText()
                trakt.pollDeviceToken(code)
                trakt.addToHistory(trakt.search("Heat")!!)
            }
            val vm = PlayerViewModel(app)
            val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
            assertTrue(OnboardingScreenTest.drawn(view).contains("Verbunden"))
            tapFirst(view, "\u21bb Abgleichen")
            // One history entry and no watchlist entries give Gesehen 1 and Merkliste 0 on the
            // card.
            val card = "Verbunden als fox \u00b7 Merkliste 0 \u00b7 Gesehen 1"
            idleUntil { OnboardingScreenTest.drawn(view).contains(card) }
            assertTrue(OnboardingScreenTest.drawn(view).contains(card))
            vm.currentPlayer().release()
        } finally {
            host.stop()
        }
    }

    /**
     * Focuses a field by tapping its label, then commits the text through the view's input
     * connection as a keyboard would; newCursorPosition 1 leaves the cursor after the text.
     */
    private fun type(view: ComposeContentView, field: String, text: String) {
        OnboardingScreenTest.tap(view, field)
        view.onCreateInputConnection(android.view.inputmethod.EditorInfo()).commitText(text, 1)
    }
}
