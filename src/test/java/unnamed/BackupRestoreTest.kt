/*
 * Fills a fresh database and the preferences, takes a backup with BackupCoroutine, and then wipes
 * favourites, group and channel edits, preferences, theme and performance settings. It restores
 * with RestoreBackupJob and checks that each of these came back and that perf.json keeps the
 * settings. The sql helper runs raw statements for the edit tables, which the DAO calls shown here
 * do not write. The second test checks that a perf.json already in the files directory is read
 * when ConfigHolder first builds its settings.
 */
package unnamed

import androidx.room.util.performBlocking
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.pk187.foxplayer.MainActivity
import site.pk187.foxplayer.data.FoxDb

@RunWith(RobolectricTestRunner::class)
class BackupRestoreTest {
    /**
     * The helper opens a writable connection in a transaction and steps each statement once; use
     * closes every prepared statement even if step throws.
     */
    private fun sql(db: FoxDb, vararg statements: String) = performBlocking(db, false, true) { conn ->
        statements.forEach { s -> conn.prepare(s).use { it.step() } }
    }

    @Test
    fun aBackupComesBackIntoAnEmptiedDatabase() = runBlocking {
        val app = RuntimeEnvironment.getApplication()
        FoxDb.INSTANCE = null
        val db = FoxDb.getInstance(app)
        val dao = db.channelDao()
        // insertPlaylist returns the new row id, which keys the channels, edits, favourites and
        // preferences below.
        val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
        val channels = (1..3).map { Channel(0, id, it, "News", "Sender $it", "", "http://tv.test/$it.ts", "", 0, "", null, false) }
        withContext(Dispatchers.IO) {
            dao.insertChannels(channels)
            // One positional row goes into each edit table. The layout check at the end traces
            // them: the group row's 1 and 2 come back as h true and p 2, and the channel row's
            // abc, Kino, News and 5 come back as k, g, o and s.
            sql(db, "INSERT INTO group_edit VALUES ($id, 'News', 0, 1, 2)", "INSERT INTO channel_edit VALUES ($id, 'abc', 'Kino', 'News', 0, 5)")
        }
        Prefs.ensure(app)
        // replace swaps the whole preferences object for sort az, recentMax 5 and the playlist id.
        Prefs.replace(JSONObject().put("sort", "az").put("recentMax", 5).put("playlistId", id))
        // the view model that the settings hand "Sichern" and "Wiederherstellen" (ActionRunner)
        val host = Robolectric.buildActivity(MainActivity::class.java).setup().get().viewModel
        // The favourites are added only after the view model has selected this playlist.
        idleUntil { host.playlistId.value == id }
        host.userDataDao.insertFavorites(id, listOf("http://tv.test/2.ts", "http://tv.test/3.ts"))
        ConfigHolder.get(app).perf.value = PerfSettings("klein", false, false, "aus", 1, 15, 150, "stick", 1073709989)
        // The settings as set are kept to compare with after the restore.
        val perf = ConfigHolder.get(app).perf.value

        BackupCoroutine(host)()
        assertTrue(host.statusMessage.value!!.startsWith("Sicherung gespeichert: "))

        // everything the backup holds is gone
        host.userDataDao.clearFavorites(id)
        withContext(Dispatchers.IO) { sql(db, "DELETE FROM group_edit", "DELETE FROM channel_edit") }
        Prefs.replace(JSONObject())
        // The theme is set to something other than dunkel, so only the restore can bring dunkel
        // back.
        host.theme.value = "hell"
        ConfigHolder.get(app).perf.value = PerfSettings(null, false, false, null, 0, 0, 0, "standard", 1073725439)

        RestoreBackupJob(host).restoreFromBackup()

        assertEquals("Sicherung wiederhergestellt.", host.statusMessage.value)
        // sorted() makes the check independent of the order in which the DAO returns favourites.
        assertEquals(listOf("http://tv.test/2.ts", "http://tv.test/3.ts"), host.userDataDao.favorites(id).sorted())
        assertEquals("dunkel", host.theme.value)
        assertEquals(perf, ConfigHolder.get(app).perf.value)
        // the restored settings are kept for the next start
        val kept = kotlinx.serialization.json.Json.parseToJsonElement(File(app.filesDir, "perf.json").readText())
        // Merging the kept file onto the same bare baseline as before must give back the full
        // saved settings.
        assertEquals(perf, mergePerf(kept as kotlinx.serialization.json.JsonObject, PerfSettings(null, false, false, null, 0, 0, 0, "standard", 1073725439)))
        assertEquals("az", host.sortOrder.value)
        val layout = BackupLayout.exportLayout(db, id).toString()
        assertEquals("""{"v":1,"g":[{"n":"News","h":true,"p":2}],"c":[{"k":"abc","g":"Kino","o":"News","s":5}]}""", layout)
        // The restore leaves the playlist row in place.
        assertFalse(dao.playlist(id) == null)
    }

    @Test
    fun theKeptPerformanceSettingsAreReadAtTheStart() {
        val app = RuntimeEnvironment.getApplication()
        // The file holds only recPreMin and buffer, and ConfigHolder must read it the first time
        // it is asked in this application.
        File(app.filesDir, "perf.json").writeText("""{"recPreMin":5,"buffer":"gross"}""")
        val perf = ConfigHolder.get(app).perf.value
        assertEquals(5, perf.recPreMin)
        assertEquals("gross", perf.buffer)
        assertFalse(perf.stats)
    }
}
