/*
 * Robolectric tests of recording and upload features as the UI reaches them. ReminderScheduler2
 * plans recordings and reminders in the view model's database, and the recordings section built
 * from RecordingsContent lists the rows and uploads, cancels, plays and deletes them.
 * ProgrammeLoader fills a guide row. Recording needs the package installFoxfin registers, and
 * uploads need the server URL and token in the fox_secure preferences. Each test gets a new
 * database and PlayerViewModel, whose player stop releases; waitFor polls drawn texts while moving
 * the main looper's clock.
 */
package unnamed

import android.app.AlarmManager
import android.content.Intent
import android.net.Uri
import org.robolectric.Robolectric
import site.pk187.foxplayer.sched.RecordService
import android.content.pm.ActivityInfo
import android.content.pm.PackageInfo
import android.content.pm.ResolveInfo
import android.os.Looper
import androidx.work.WorkManager
import java.io.File
import java.net.HttpURLConnection
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import androidx.work.testing.WorkManagerTestInitHelper
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import stubs.PlaylistHost
import stubs.UploadHost

/** The recordings jobs through the code the programme info and the recordings list call. */
@RunWith(RobolectricTestRunner::class)
class RecordingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Made anew in start for each test, after the database reset, and its player released in stop.
     */
    private lateinit var vm: PlayerViewModel

    @Before
    fun start() {
        // Clears the shared FoxDb instance before the view model is made, so each test starts with
        // empty tables.
        FoxDb.INSTANCE = null
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        vm = PlayerViewModel(app)
    }

    @After
    fun stop() = vm.currentPlayer().release()

    /**
     * Each round moves the main looper's clock by 10 ms and runs what falls due, then sleeps 20 ms
     * for background threads; after 20 s the assertion fails, naming what was awaited.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!check()) {
            assertTrue("waited for $what", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) // the clock moves, as idleUntil's
            Thread.sleep(20)
        }
    }

    /** A recording is planned with its message and alarm (with Foxfin installed); a programme already over is refused. */
    @Test
    fun aRecordingIsSetFromAProgrammeAndAPastOneRefused() {
        // Channel 7 of playlist 1; it is only passed to the scheduler and never stored in the
        // database.
        val channel = Channel(7, 1, 1, "News", "Das Erste", "", "http://127.0.0.1/live/1.ts", "ard.de", 0, "", null, false)
        val now = System.currentTimeMillis()
        // The programme runs from one hour to 1.5 hours ahead (3_600_000 to 5_400_000 ms).
        val coming = Program(0, 1, "ard.de", now + 3_600_000, now + 5_400_000, "Tagesschau", "")
        // Without the package installFoxfin registers, the recording is refused with a message,
        // and no row is stored, since row 1 below is the second attempt.
        runBlocking { ReminderScheduler2().schedule("record", vm, coming, channel, false) }
        assertEquals("Aufnahme ben\u00f6tigt Foxfin (Wiedergabe der Aufnahmen nur in Foxfin).", vm.statusMessage.value)

        installFoxfin()
        runBlocking { ReminderScheduler2().schedule("record", vm, coming, channel, false) }
        assertEquals("Aufnahme geplant: Tagesschau", vm.statusMessage.value)
        // Row 1 is the first row of the new database, the recording just planned.
        val row = runBlocking { vm.channelDao.getSchedule(1) }!!
        assertEquals(listOf("record", "Tagesschau", "geplant"), listOf(row.type, row.title, row.state))
        // Planning the recording also sets an alarm in Robolectric's alarm manager.
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())

        // A reminder for the same programme is accepted beside the recording.
        runBlocking { ReminderScheduler2().schedule("reminder", vm, coming, channel, false) }
        assertEquals("Erinnerung gesetzt: Tagesschau", vm.statusMessage.value)
        val past = Program(0, 1, "ard.de", now - 7_200_000, now - 60_000, "Krimi", "")
        // A programme that ended a minute ago is refused, and no third row appears.
        runBlocking { ReminderScheduler2().schedule("record", vm, past, channel, false) }
        assertEquals("Sendung ist schon vorbei.", vm.statusMessage.value)
        assertNull(runBlocking { vm.channelDao.getSchedule(3) })
    }

    /**
     * Registers a package with that name in Robolectric's package manager, which the recording
     * checks look for.
     */
    private fun installFoxfin() = shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "site.pk187.foxfin" })

    /** The recordings section as the settings screen shows it (TvScreensKt: "Aufnahmen & Erinnerungen"). */
    private fun showSection(): ComposeContentView = OnboardingScreenTest.show { composer, _ ->
        val recordings = ComposeUtils.collectState(vm.recordings, composer as Composer) as MutableStateValue
        // The list comes from collecting vm.recordings as compose state, so rows a test adds or
        // changes show on a later drawing.
        val colors = LocalColors.CURRENT.defaultValue as AppColors
        Composables.section("Aufnahmen & Erinnerungen", ComposableLambdas.rememberLambda(1, RecordingsContent(colors, vm, recordings), composer), composer, 54)
        null
    }

    /**
     * True if any drawn text contains the text, so labels with extra detail still match.
     */
    private fun shows(view: ComposeContentView, text: String): Boolean = OnboardingScreenTest.drawn(view).any { it.contains(text) }

    private fun finishedRecording(host: UploadHost): Long {
        installFoxfin()
        // The server URL and the token UploadHost accepts go into fox_secure; commit writes them
        // synchronously.
        app.getSharedPreferences("fox_secure", 0).edit().putString("foxhole_url", host.url()).putString("foxhole_app_token", "geheim").commit()
        val file = File(app.getExternalFilesDir(null), "Aufnahmen/Tagesschau_Das Erste_1.ts")
        file.parentFile!!.mkdirs()
        // 188 × 1000 = 188_000 bytes of UploadHost.streamBytes, the size the upload test expects
        // on the server.
        file.writeBytes(UploadHost.streamBytes(188 * 1000))
        // A finished recording row for channel 7 that points at the file; insertSchedule returns
        // its id.
        return runBlocking { vm.channelDao.insertSchedule(RecordingInfo(0, "record", 7, "Das Erste", "Tagesschau", 1_000, 2_000, false, "fertig", file.path)) }
    }

    /** "📼 Aufnahmen …" opens the panel: "▶ Abspielen" starts Foxfin and closes it. */
    @Test
    fun theRecordingsPanelPlaysInFoxfin() {
        installFoxfin()
        // A leanback launcher activity is registered for the package, so playback can resolve a
        // launch intent and Robolectric records the started activity.
        val launch = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LEANBACK_LAUNCHER).setPackage("site.pk187.foxfin")
        shadowOf(app.packageManager).addResolveInfoForIntent(launch, ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "site.pk187.foxfin"; name = "site.pk187.foxfin.Main" } })
        val view = showSection()
        OnboardingScreenTest.tap(view, "\ud83d\udcfc Aufnahmen \u2026")
        waitFor("the panel") { shows(view, "\u25b6 Abspielen") }
        OnboardingScreenTest.tap(view, "\u25b6 Abspielen (Nexaplay \u203a Aufnahmen)")
        // The next started activity must belong to that package.
        assertEquals("site.pk187.foxfin", shadowOf(app).nextStartedActivity.component?.packageName)
        waitFor("the panel to close") { !shows(view, "\u25b6 Abspielen") }
    }

    /** A finished recording in the list uploads to the server ("⇪ Hochladen", then its state) and "Löschen" removes it with its file. */
    @Test
    fun theListUploadsAFinishedRecordingAndDeletesIt() {
        val host = UploadHost(0, "geheim")
        try {
            val id = finishedRecording(host)
            val view = showSection()
            // The row must show as finished, and the count line must show one finished and none
            // planned or running.
            waitFor("the finished entry") { shows(view, "Das Erste \u00b7 Tagesschau \u00b7 fertig") }
            assertTrue(shows(view, "Aufnahmen: 1 fertig \u00b7 0 geplant/laufend"))
            OnboardingScreenTest.tap(view, "\u21ea Hochladen")
            waitFor("the upload's start") { shows(view, "Upload gestartet: Tagesschau") }
            // The upload's unique work is named upload-<id>; single() fails unless exactly one was
            // enqueued.
            val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload-$id").get().single()
            WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
            waitFor("the upload") { shows(view, "\u2713 hochgeladen") }
            // UploadHost stores the file under its name, and its size must be the 188_000 bytes
            // written.
            assertEquals(188 * 1000, host.files["Tagesschau_Das Erste_1.ts"]!!.size)

            OnboardingScreenTest.tap(view, "L\u00f6schen")
            // Deleting empties the list, which then shows its hint, and removes the file from
            // disk.
            waitFor("the entry to go") { shows(view, "Keine. Im EPG eine kommende Sendung") }
            assertTrue(!File(app.getExternalFilesDir(null), "Aufnahmen/Tagesschau_Das Erste_1.ts").exists())
        } finally {
            host.stop()
        }
    }

    /** "✕ Abbrechen" on an upload under way deletes its session on the server and says so. */
    @Test
    fun cancellingAnUploadDeletesItsSession() {
        val host = UploadHost(0, "geheim")
        try {
            val id = finishedRecording(host)
            // an upload that got as far as its session (as RecordingUploader keeps it for resuming)
            val open = RecordingUploader.openConnection("/api/recordings/sessions", "POST")
            open.doOutput = true
            open.outputStream.use { it.write("{\"name\":\"t.ts\",\"size\":9}".toByteArray()) }
            // The session id is read from the sid field of the JSON reply.
            val sid = Regex("\"sid\":\"([^\"]+)\"").find(open.inputStream.bufferedReader().readText())!!.groupValues[1]
            // The session is saved under key s<id> in the fox_uploads preferences, so the
            // recording counts as having a session under way.
            app.getSharedPreferences("fox_uploads", 0).edit().putString("s$id", "{\"sid\":\"$sid\"}").commit()
            // A progress text makes the row show the upload as running, with its cancel button.
            RecordingUploader.setProgress(id, "37 %")

            val view = showSection()
            waitFor("the upload's progress") { shows(view, "37 %") }
            OnboardingScreenTest.tap(view, "\u2715 Abbrechen")
            waitFor("the cancel") { shows(view, "Upload abgebrochen.") }
            assertTrue(shows(view, "\u21ea Hochladen"))
            // After the cancel the stored session is gone, and the server answers 404 for its id,
            // so the session was deleted there too.
            assertNull(RecordingUploader.loadSession(app, id))
            val check = RecordingUploader.openConnection("/api/recordings/sessions/$sid", "GET")
            assertEquals(HttpURLConnection.HTTP_NOT_FOUND, check.responseCode)
        } finally {
            host.stop()
        }
    }

    /** A recording set from a programme runs at its time (alarm, RecordService on the stub's stream), shows as finished and plays from the list. */
    @Test
    fun aRecordingFromAProgrammeRunsAtItsTimeAndPlaysFromTheList() {
        val host = UploadHost(0, "geheim")
        try {
            val perf = ConfigHolder.get(app).perf // no lead-out: the recording ends with the programme
            // Only bit 26 (0x4000000) is cleared from the mask, so the lead-out is stored as 0 and
            // every other setting is kept.
            perf.value = PerfSettings.copyWithDefaults(perf.value, null, null, false, false, null, false, false, false, null, false, null, 0, 0, 0, null, null, false, null, false, false, 0, 0, 0, 0, 0, 0, 0, null, null, false, 0x3FFFFFFF and 0x4000000.inv())
            val now = System.currentTimeMillis()
            // The programme starts now and lasts 3_000 ms.
            startRecording(host, now, 3_000)
            // Only after this decoder is added can the recorded stream's audio be played back
            // here.
            SetupRouteTest.addMpegAudioDecoder() // the stream's MPEG audio, decoded as a device would
            val view = showSection()
            waitFor("the finished recording") { shows(view, "Das Erste \u00b7 Tagesschau \u00b7 fertig") }

            // Taps the first drawn text holding the finished title, the list row itself.
            OnboardingScreenTest.tap(view, OnboardingScreenTest.drawn(view).first { it.contains("Tagesschau \u00b7 fertig") })
            val file = File(app.getExternalFilesDir(null), "Aufnahmen/Tagesschau_Das Erste_${now / 1000}.ts")
            // Playing a recording makes the current channel one whose URL is the file's file: URI
            // and whose name is the title behind a record sign.
            assertEquals(Uri.fromFile(file).toString(), vm.currentChannel.value!!.url)
            assertEquals("\u23fa Tagesschau", vm.currentChannel.value!!.name)
            assertTrue(vm.playerOpen.value)
            // Waits until the player is actually playing the file.
            waitFor("the recording to play") { vm.currentPlayer().player.isPlaying }
        } finally {
            host.stop()
        }
    }

    /** "Tagesschau" on the stub's channel, recorded from [start] for [length] ms: set (ReminderScheduler2), its alarm goes off (the broadcast to AlarmReceiver), RecordService starts. */
    private fun startRecording(host: UploadHost, start: Long, length: Long): RecordService {
        // Each recording needs the package, a playlist whose one channel streams from UploadHost,
        // and a recording planned on that channel.
        installFoxfin()
        val channel = runBlocking {
            val pid = vm.channelDao.insertPlaylist(Playlist("Heim", "m3u", host.url() + "/list.m3u", "", "", "", 0))
            withContext(Dispatchers.IO) { vm.channelDao.replaceChannels(vm.channelDao.playlist(pid)!!, listOf(Channel(0, 0, 1, "News", "Das Erste", "", host.url() + "/live/1.ts", "ard.de", 0, "", null, false)), emptyList()) }
            vm.channelDao.channelsForPlaylist(pid).single()
        }
        runBlocking { ReminderScheduler2().schedule("record", vm, Program(0, channel.playlistId, "ard.de", start, start + length, "Tagesschau", ""), channel, false) }
        assertEquals("Aufnahme geplant: Tagesschau", vm.statusMessage.value)
        // Sending the next alarm's PendingIntent right away triggers it without waiting for its
        // time.
        shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!.operation!!.send()
        var started: Intent? = null
        waitFor("RecordService to start") { shadowOf(app).nextStartedService?.also { started = it } != null }
        // Robolectric only records the start, so the service is built from the captured intent and
        // started by hand; get() returns the instance for later checks.
        return Robolectric.buildService(RecordService::class.java, started).create().startCommand(0, 1).get()
    }

    /** "Löschen" on a running recording ends it (RecordService stops) and removes its file. */
    @Test
    fun deletingARunningRecordingStopsItAndRemovesItsFile() {
        val host = UploadHost(0, "geheim")
        try {
            // A 600_000 ms (ten minute) programme, still running when it is deleted.
            val service = startRecording(host, System.currentTimeMillis(), 600_000)
            val view = showSection()
            waitFor("the running recording") { shows(view, "Das Erste \u00b7 Tagesschau \u00b7 l\u00e4uft") }
            // Row 1 is the planned recording, and by now the row already names its file.
            val file = File(runBlocking { vm.channelDao.getSchedule(1) }!!.file)
            // The file must hold data before the delete, so a recording that is really running is
            // stopped.
            waitFor("the recording's first bytes") { file.length() > 0 }
            OnboardingScreenTest.tap(view, "L\u00f6schen")
            // isStoppedBySelf shows that the service called stopSelf after the delete.
            waitFor("the service to stop") { shadowOf(service).isStoppedBySelf }
            assertTrue(!file.exists())
        } finally {
            host.stop()
        }
    }

    /** A guide row's effect (ProgrammeLoader, on ForecastLoader) shows the row's programmes and, with preloading on, fetches the next hour too. */
    @Test
    fun aGuideRowLoadsItsProgrammesAndPreloadsTheNextHour() {
        val host = PlaylistHost(0)
        try {
            Prefs.ensure(app)
            val channel = runBlocking {
                val p = vm.channelDao.playlist(vm.channelDao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 0)))!!
                // RefreshScheduler.refresh loads the playlist's channels and guide from
                // PlaylistHost into the database, on Dispatchers.IO.
                withContext(Dispatchers.IO) { RefreshScheduler.refresh(app, p) }
                vm.channelDao.channelsForPlaylist(p.id).first { it.name == "ZDF HD" }
            }
            // preloadNextHour is a global flag; finally resets it so later tests start without
            // preloading.
            MetadataKeys.preloadNextHour = true
            val now = System.currentTimeMillis()
            val row = MutableState3(emptyList<Program>())
            // Loads the window now to now + 3_600_000 ms into row, running inside runBlocking's
            // coroutine scope.
            runBlocking { ProgrammeLoader(vm, channel, now, now + 3_600_000, row, null).invoke(this, null) }
            assertEquals(listOf("Jetzt auf ZDF HD", "Danach auf ZDF HD"), (row.value as List<Program>).map { it.title })
            // The preloaded next hour is cached under playlistId|tvgId|start, with start = now +
            // 3_600_000, the end of the row's window, and holds only the later programme.
            assertEquals(listOf("Danach auf ZDF HD"),
                vm.epgCache["${channel.playlistId}|${channel.tvgId}|${now + 3_600_000}"]!!.map { it.title })
        } finally {
            MetadataKeys.preloadNextHour = false
            host.stop()
        }
    }

    /** The fine-tuning card's recording rows (RecordingsContent tag 2) store the lead, the lead-out and the storage place. */
    @Test
    fun theFineTuningCardSetsTheRecordingLeadAndLeadOut() {
        val view = OnboardingScreenTest.show { composer, _ ->
            val settings = ComposeUtils.collectState(vm.settings, composer as Composer) as MutableStateValue
            val colors = LocalColors.CURRENT.defaultValue as AppColors
            // RecordingsContent with tag 2 draws the fine-tuning rows over the collected settings,
            // inside a SettingsCard.
            Composables.SettingsCard("Feintuning: Spulen, Catch-up, Aufnahmen", ComposableLambdas.rememberLambda(2, RecordingsContent(vm, settings, colors, 2), composer), composer, 54)
            null
        }
        val perf = ConfigHolder.get(app).perf
        OnboardingScreenTest.tap(view, "3 min") // the last "3 min" is the lead's
        // The tap's handler saves the settings, and the test polls until perf shows the new value.
        waitFor("the lead") { perf.value.recPreMin == 3 }
        OnboardingScreenTest.tap(view, "10 min") // the lead-out's
        waitFor("the lead-out") { perf.value.recPostMin == 10 }
        OnboardingScreenTest.tap(view, "USB/SD (falls vorhanden)")
        // The removable-storage choice stores recLocation as extern.
        waitFor("the storage place") { perf.value.recLocation == "extern" }
        // The lead is still 3 after two later saves, because each SettingUpdate mask clears only
        // its own field's bit, so every other field is copied.
        assertEquals(3, perf.value.recPreMin)
    }
}
