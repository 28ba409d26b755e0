/*
 * Robolectric tests of the scheduling and upload path. A schedule row is stored in the database
 * and ReminderScheduler sets its alarm. The alarm either starts RecordService, which copies the
 * channel's stream into a file and marks the row finished, or posts a reminder notification;
 * rescheduling after boot goes through AlarmReceiver. Finished recordings are uploaded by
 * UploadJob, which enqueues unique WorkManager work that UploadWorker runs against UploadHost,
 * with the app token kept in the fox_secure preferences. setUp gives each test a new database,
 * auto-scheduled alarms and the test WorkManager, and waitFor polls the asynchronous steps.
 */
package unnamed

import android.app.AlarmManager
import android.app.Application
import android.app.NotificationManager
import android.content.Intent
import android.os.SystemClock
import androidx.work.ListenableWorker
import androidx.work.WorkInfo
import androidx.work.WorkManager
import androidx.work.testing.TestListenableWorkerBuilder
import androidx.work.testing.WorkManagerTestInitHelper
import androidx.work.workDataOf
import java.io.File
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlarmManager
import org.robolectric.shadows.ShadowLooper
import site.pk187.foxplayer.data.FoxDb
import site.pk187.foxplayer.sched.RecordService
import site.pk187.foxplayer.sched.UploadWorker
import stubs.UploadHost

@RunWith(RobolectricTestRunner::class)
class RecordAndUploadTest {
    private val app: Application = RuntimeEnvironment.getApplication()
    /**
     * Created in setUp and stopped in tearDown, so each test uploads to its own UploadHost.
     */
    private lateinit var host: UploadHost
    private lateinit var dao: ChannelDao

    @Before
    fun setUp() {
        // Resets the shared FoxDb instance before the DAO is fetched, so a database from an
        // earlier test is not reused.
        FoxDb.INSTANCE = null
        dao = FoxDb.get(app).channelDao()
        host = UploadHost(0, "geheim")
        // With auto-schedule on, Robolectric fires alarms once the main looper's clock reaches
        // their trigger time, which fireAlarm depends on.
        ShadowAlarmManager.setAutoSchedule(true)
        // Installs WorkManager's test instance, so the tests can release enqueued uploads with the
        // test driver's setAllConstraintsMet.
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
    }

    @After
    fun tearDown() = host.stop()

    /** Adds a channel with [url] and a schedule of [type] on it; returns the schedule. */
    private fun schedule(type: String, url: String, start: Long, stop: Long, state: String = "geplant", file: String = "") = runBlocking {
        // Each call inserts its own playlist, so single() below sees only the one channel added
        // here; by default the row is in the planned state with no file.
        val pid = dao.insertPlaylist(Playlist("Heim", "m3u", host.url() + "/list.m3u", "", "", "", 112))
        val playlist = dao.playlist(pid)!!
        withContext(Dispatchers.IO) { dao.replaceChannels(playlist, listOf(Channel(0, 0, 1, "News", "Das Erste", "", url, "ard.de", 0, "", null, false)), emptyList()) }
        val channel = dao.channelsForPlaylist(pid).single()
        // insertSchedule returns the new row's id, and reading the row back hands the caller the
        // stored record with that id.
        dao.getSchedule(dao.insertSchedule(RecordingInfo(0, type, channel.id, channel.name, "Tagesschau", start, stop, false, state, file)))!!
    }

    /** Robolectric's alarm manager counts alarm times on its elapsed-time clock: advance that clock to the alarm. */
    private fun fireAlarm() {
        // The non-null assertion fails the test when no alarm has been set.
        val alarm = shadowOf(app.getSystemService(AlarmManager::class.java)).peekNextScheduledAlarm()!!
        // The looper runs for the gap between the trigger time and now on the elapsed clock: an
        // alarm at 5_000 with the clock at 1_200 idles 3_800 ms.
        ShadowLooper.idleMainLooper(alarm.triggerAtTime - SystemClock.elapsedRealtime(), TimeUnit.MILLISECONDS)
    }

    /**
     * Repeats check until it holds, running due main-looper tasks and sleeping 50 ms each round so
     * background threads can go on; after 20 s (20_000_000_000 ns) the assertion fails, naming
     * what was awaited.
     */
    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!check()) {
            assertTrue("waited for $what", System.nanoTime() < end)
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
    }

    @Test
    fun aRecordingsAlarmSavesTheStreamUntilTheProgrammeEnds() {
        val perf = ConfigHolder.get(app).perf
        // The mask clears only 0x4000000, bit 26, which in SettingUpdate's numbering (0x200000 <<
        // 5, kind 13) is the lead-out. copyWithDefaults therefore takes the 0 passed for the
        // lead-out and keeps every other field.
        perf.value = PerfSettings.copyWithDefaults(perf.value, null, null, false, false, null, false, false, false, null, false, null, 0, 0, 0, null, null, false, null, false, false, 0, 0, 0, 0, 0, 0, 0, null, null, false, 0x3FFFFFFF and 0x4000000.inv())
        val now = System.currentTimeMillis()
        // The programme starts now and lasts 3_000 ms.
        val s = schedule("record", host.url() + "/live/1.ts", now, now + 3_000)
        ReminderScheduler.schedule(app, s)
        fireAlarm()
        var started: Intent? = null
        // The also block keeps the first started-service intent in started as soon as one appears.
        waitFor("RecordService to start") { shadowOf(app).nextStartedService?.also { started = it } != null }
        assertEquals(RecordService::class.java.name, started!!.component!!.className)
        // Robolectric only records the start request, so the service is built from that intent and
        // its start command is run by hand.
        Robolectric.buildService(RecordService::class.java, started).create().startCommand(0, 1)
        // The expected name is title, channel and the start in whole seconds: with now =
        // 12_345_678 the name ends in _12345.ts.
        val file = File(app.getExternalFilesDir(null), "Aufnahmen/Tagesschau_Das Erste_${now / 1000}.ts")
        waitFor("the recording to finish") { runBlocking { dao.getSchedule(s.id)!!.state } == "fertig" }
        assertEquals(file.absolutePath, runBlocking { dao.getSchedule(s.id)!!.file })
        // At least 64 MPEG-TS packets of 188 bytes, 12_032 bytes in all, must have been written.
        assertTrue(file.length() >= 188 * 64)
        // The file must equal UploadHost.streamBytes for the file's own length, so the stream was
        // stored byte for byte.
        assertArrayEquals(UploadHost.streamBytes(file.length().toInt()), file.readBytes())
    }

    @Test
    fun anHlsChannelIsNotRecorded() {
        val now = System.currentTimeMillis()
        // The URL ends in .m3u8 with a query. The service is started straight from a schedule_id
        // extra, with no alarm, and must store the refusal as the row's state.
        val s = schedule("record", host.url() + "/live/1.m3u8?token=1", now, now + 3_000)
        Robolectric.buildService(RecordService::class.java, Intent().putExtra("schedule_id", s.id)).create().startCommand(0, 1)
        waitFor("the refusal") { runBlocking { dao.getSchedule(s.id)!!.state } == "fehler: HLS/DASH nicht aufnehmbar" }
    }

    @Test
    fun aRemindersAlarmPostsItsNotification() {
        val now = System.currentTimeMillis()
        // The reminder is a minute ahead, and fireAlarm moves the clock on to its alarm.
        val s = schedule("reminder", host.url() + "/live/1.ts", now + 60_000, now + 120_000)
        ReminderScheduler.schedule(app, s)
        fireAlarm()
        val nm = shadowOf(app.getSystemService(NotificationManager::class.java))
        waitFor("the notification") { nm.allNotifications.isNotEmpty() }
        val n = nm.allNotifications.single()
        assertEquals("fox_remind", n.channelId)
        assertEquals("Tagesschau", n.extras.getString("android.title"))
        // The notification's content intent carries the channel id as switch_channel, the extra
        // MainActivity is started with in TvScreensTest.
        assertEquals(s.channelId, shadowOf(n.contentIntent).savedIntent.getLongExtra("switch_channel", 0))
    }

    @Test
    fun afterABootThePlannedAlarmsAreSetAgain() {
        val now = System.currentTimeMillis()
        // Only the row is stored here; no alarm is set before the boot broadcast.
        schedule("reminder", host.url() + "/live/1.ts", now + 600_000, now + 700_000)
        app.sendBroadcast(Intent(Intent.ACTION_BOOT_COMPLETED).setClassName(app, "site.pk187.foxplayer.sched.AlarmReceiver"))
        val am = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The one alarm must be due 60 s before the start: 600_000 − 60_000 = 540_000 ms after
        // now.
        waitFor("the alarm") { am.scheduledAlarms.singleOrNull()?.triggerAtTime == now + 540_000 }
    }

    /**
     * A ScheduleViewModel with only the application, the DAO and a message that starts as null,
     * enough for UploadJob without a PlayerViewModel.
     */
    private fun viewModel() = object : ScheduleViewModel {
        override val app = this@RecordAndUploadTest.app
        override val scheduleDao = dao
        override val message = MutableState<String?>(null)
    }

    private fun finishedRecording(): RecordingInfo {
        val file = File(app.getExternalFilesDir(null), "Aufnahmen/Tagesschau_Das Erste_1.ts")
        file.parentFile!!.mkdirs()
        // 188 × 40_000 = 7_520_000 bytes are written, then a finished row is stored that points at
        // the file; its times 1_000 to 2_000 lie long in the past.
        file.writeBytes(UploadHost.streamBytes(188 * 40_000))
        return schedule("record", host.url() + "/live/1.ts", 1_000, 2_000, "fertig", file.absolutePath)
    }

    /**
     * commit writes synchronously, so the token and UploadHost's URL are in place before the
     * upload reads them.
     */
    private fun setToken(token: String) =
        app.getSharedPreferences("fox_secure", 0).edit().putString("foxhole_app_token", token).putString("foxhole_url", host.url()).commit()

    /** The app token entered in the settings (the hub's Foxfin section) lets the upload reach the server. */
    @Test
    fun anUploadGoesToTheServerInTheBackground() {
        // The token starts empty and is then typed into the settings field, so the upload succeeds
        // only if that field stores it.
        setToken("")
        val r = finishedRecording()
        Prefs.ensure(app)
        val vm = PlayerViewModel(app)
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        OnboardingScreenTest.tap(view, "Foxhole App-Token (Aufnahmen hochladen)")
        // The input connection's commitText types the token into the field focused by the tap, as
        // a keyboard would.
        view.onCreateInputConnection(android.view.inputmethod.EditorInfo()).commitText("geheim", 1)
        // Invoking UploadJob enqueues unique work named upload-<id> and reports the start in the
        // view model's message.
        UploadJob(vm, r, false, null).invoke(null, null)
        assertEquals("Upload gestartet: Tagesschau \u2013 l\u00e4uft auch im Hintergrund weiter.", vm.message.value)
        val work = WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload-${r.id}").get().single()
        // The test driver marks the work's constraints as met, so the test WorkManager runs it.
        WorkManagerTestInitHelper.getTestDriver(app)!!.setAllConstraintsMet(work.id)
        waitFor("the upload") { WorkManager.getInstance(app).getWorkInfoById(work.id).get()!!.state == WorkInfo.State.SUCCEEDED }
        // UploadHost keeps uploads by file name; the stored bytes must match the local file.
        assertArrayEquals(File(r.file).readBytes(), host.files["Tagesschau_Das Erste_1.ts"])
        assertEquals("\u2713 hochgeladen", RecordingUploader.uploads.value[r.id])
        // Releases the view model's player at the end of the test.
        vm.currentPlayer().release()
    }

    @Test
    fun withoutATokenNothingIsEnqueued() {
        val r = finishedRecording()
        val vm = viewModel()
        // No token was saved in this test, so UploadJob only sets the message and enqueues
        // nothing.
        UploadJob(vm, r, false, null).invoke(null, null)
        assertEquals("Kein App-Token hinterlegt (Einstellungen \u203a Foxhole).", vm.message.value)
        assertTrue(WorkManager.getInstance(app).getWorkInfosForUniqueWork("upload-${r.id}").get().isEmpty())
    }

    @Test
    fun aWrongTokenFailsTheUploadWithTheServersRefusal() {
        setToken("falsch")
        val r = finishedRecording()
        // The worker runs on its own, outside WorkManager, with the recording's id as its id
        // input.
        val worker = TestListenableWorkerBuilder<UploadWorker>(app).setInputData(workDataOf("id" to r.id)).build()
        // UploadHost refuses the wrong token, so doWork returns failure and the status map holds
        // the invalid-token text.
        assertEquals(ListenableWorker.Result.failure(), runBlocking { worker.doWork() })
        assertEquals("\u2717 App-Token ung\u00fcltig", RecordingUploader.uploads.value[r.id])
    }
}
