package unnamed

import android.app.AlarmManager
import android.content.pm.PackageInfo
import android.os.Looper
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
import stubs.UploadHost

/** The recordings jobs through the code the programme info and the recordings list call. */
@RunWith(RobolectricTestRunner::class)
class RecordingsScreenTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var vm: PlayerViewModel

    @Before
    fun start() {
        FoxDb.INSTANCE = null
        WorkManagerTestInitHelper.initializeTestWorkManager(app)
        vm = PlayerViewModel(app)
    }

    @After
    fun stop() = vm.currentPlayer().release()

    private fun waitFor(what: String, check: () -> Boolean) {
        val end = System.nanoTime() + 20_000_000_000L
        while (!check()) {
            assertTrue("waited for $what", System.nanoTime() < end)
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** A recording is planned with its message and alarm (with Foxfin installed); a programme already over is refused. */
    @Test
    fun aRecordingIsSetFromAProgrammeAndAPastOneRefused() {
        val channel = Channel(7, 1, 1, "News", "Das Erste", "", "http://127.0.0.1/live/1.ts", "ard.de", 0, "", null, false)
        val now = System.currentTimeMillis()
        val coming = Program(0, 1, "ard.de", now + 3_600_000, now + 5_400_000, "Tagesschau", "")
        runBlocking { ReminderScheduler2().schedule("record", vm, coming, channel, false) }
        assertEquals("Aufnahme ben\u00f6tigt Foxfin (Wiedergabe der Aufnahmen nur in Foxfin).", vm.statusMessage.value)

        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "site.pk187.foxfin" })
        runBlocking { ReminderScheduler2().schedule("record", vm, coming, channel, false) }
        assertEquals("Aufnahme geplant: Tagesschau", vm.statusMessage.value)
        val row = runBlocking { vm.channelDao.getSchedule(1) }!!
        assertEquals(listOf("record", "Tagesschau", "geplant"), listOf(row.type, row.title, row.state))
        assertTrue(shadowOf(app.getSystemService(AlarmManager::class.java)).scheduledAlarms.isNotEmpty())

        runBlocking { ReminderScheduler2().schedule("reminder", vm, coming, channel, false) }
        assertEquals("Erinnerung gesetzt: Tagesschau", vm.statusMessage.value)
        val past = Program(0, 1, "ard.de", now - 7_200_000, now - 60_000, "Krimi", "")
        runBlocking { ReminderScheduler2().schedule("record", vm, past, channel, false) }
        assertEquals("Sendung ist schon vorbei.", vm.statusMessage.value)
        assertNull(runBlocking { vm.channelDao.getSchedule(3) })
    }

    /** "✕ Abbrechen" on an upload under way deletes its session on the server and says so. */
    @Test
    fun cancellingAnUploadDeletesItsSession() {
        val host = UploadHost(0, "geheim")
        try {
            app.getSharedPreferences("fox_secure", 0).edit().putString("foxhole_url", host.url()).putString("foxhole_app_token", "geheim").commit()
            AppContextHolder.context = app
            val id = runBlocking { vm.channelDao.insertSchedule(RecordingInfo(0, "record", 7, "Das Erste", "Tagesschau", 1_000, 2_000, false, "fertig", "/tmp/t.ts")) }
            // an upload that got as far as its session (as RecordingUploader keeps it for resuming)
            val open = RecordingUploader.openConnection("/api/recordings/sessions", "POST")
            open.doOutput = true
            open.outputStream.use { it.write("{\"name\":\"t.ts\",\"size\":9}".toByteArray()) }
            val sid = Regex("\"sid\":\"([^\"]+)\"").find(open.inputStream.bufferedReader().readText())!!.groupValues[1]
            app.getSharedPreferences("fox_uploads", 0).edit().putString("s$id", "{\"sid\":\"$sid\"}").commit()
            RecordingUploader.setProgress(id, "37 %")

            val recording = runBlocking { vm.channelDao.getSchedule(id) }!!
            FinishedRecordingAction(vm, recording, 4.toByte()).invoke()
            waitFor("the cancel") { vm.statusMessage.value == "Upload abgebrochen." }
            assertNull(RecordingUploader.uploads.value[id])
            assertNull(RecordingUploader.loadSession(app, id))
            val check = RecordingUploader.openConnection("/api/recordings/sessions/$sid", "GET")
            assertEquals(HttpURLConnection.HTTP_NOT_FOUND, check.responseCode)
        } finally {
            host.stop()
        }
    }
}
