/*
 * Checks deleting a recording against a fresh database under Robolectric. Two schedule rows are
 * written through the DAO, and then a new view model is built so that it reads them into its
 * recordings list. Deleting the first listed entry must leave only the other entry in the list and
 * remove that entry's file from disk.
 */
package unnamed

import android.os.Looper
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb

@RunWith(RobolectricTestRunner::class)
class RecordingsTest {
    /** Deleting a finished recording removes its schedule row and its file; the other entry stays listed. */
    @Test
    fun deleteRecordingRemovesRowAndFile() {
        val app = RuntimeEnvironment.getApplication()
        // Clearing the singleton makes getInstance open a database for this test's application, so
        // rows left by earlier tests don't reach the list.
        FoxDb.INSTANCE = null
        val dao = FoxDb.getInstance(app).channelDao()
        val file = File(app.filesDir, "aufnahme.ts").apply { writeText("ts") }
        val now = System.currentTimeMillis()
        runBlocking {
            // A record row that ended an hour ago and points at the file, then a remind row
            // starting in an hour with an empty path; times are epoch milliseconds, so 3600000 is
            // one hour.
            dao.insertSchedule(RecordingInfo(0, "record", 1, "Sender 1", "Krimi", now - 7200000, now - 3600000, false, "fertig", file.path))
            dao.insertSchedule(RecordingInfo(0, "remind", 2, "Sender 2", "Sport", now + 3600000, now + 7200000, false, "geplant", ""))
        }
        val vm = PlayerViewModel(app)
        fun titles() = vm.recordings.value.map { it.title }
        // The list fills asynchronously: each round moves the main looper's clock 10 ms and sleeps
        // 20 ms, for at most 1000 rounds, and stops once both titles are listed.
        for (i in 0 until 1000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); if (titles().size == 2) break; Thread.sleep(20) }
        assertEquals(listOf("Krimi", "Sport"), titles())

        // Index 0 is the record row, by the order asserted just above.
        vm.deleteRecording(vm.recordings.value[0])
        for (i in 0 until 1000) { shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); if (titles().size == 1) break; Thread.sleep(20) }
        assertEquals(listOf("Sport"), titles())
        assertFalse(file.exists())
        // Releases the player the view model built, so it doesn't outlive the test.
        vm.currentPlayer().release()
    }
}
