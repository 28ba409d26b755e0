/*
 * Starts a view model on a fresh database, inserts a playlist, a profile and two schedule rows
 * behind its back, and waits until its playlists, profiles and recordings flows show them. The
 * reminder is inserted second but with the earlier start (1 000 against 2 000), so its coming
 * first proves the list orders by start and not by id.
 */
package unnamed

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.pk187.foxplayer.data.FoxDb

@RunWith(RobolectricTestRunner::class)
class DaoListsTest {
    private val app = RuntimeEnvironment.getApplication()

    /** The view model's playlists, profiles and recordings run RowMapper's list bodies (kinds 27–29): schedules by start, each list following its table. */
    @Test
    fun viewModelListsFollowTheirTables() {
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        val dao = FoxDb.getInstance(app).channelDao()
        val vm = PlayerViewModel(app)
        idleUntil { vm.profiles.value.isNotEmpty() } // the start-up's default profile first: it takes id 1 and would replace a profile inserted meanwhile
        runBlocking {
            dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/a.m3u", "", "", "", 0))
            dao.insert(Profile(0, "Kinder", "🦊", "", "", false, "dunkel"))
            dao.insertSchedule(RecordingInfo(0, "record", 1, "ARD", "Sp\u00e4t", 2_000, 3_000, true, "geplant", ""))
            dao.insertSchedule(RecordingInfo(0, "reminder", 1, "ARD", "Fr\u00fch", 1_000, 1_500, false, "geplant", ""))
        }
        idleUntil { vm.recordings.value.size == 2 && vm.playlists.value.isNotEmpty() && vm.profiles.value.any { it.name == "Kinder" } }
        assertEquals(listOf("Fr\u00fch" to false, "Sp\u00e4t" to true), vm.recordings.value.map { it.title to it.autoSwitch })
        assertEquals(listOf("Heim"), vm.playlists.value.map { it.name })
        // The id is taken from the list itself, so the data-class comparison checks every other
        // field as inserted.
        assertEquals(Profile(vm.profiles.value.last().id, "Kinder", "🦊", "", "", false, "dunkel"), vm.profiles.value.last())
        vm.currentPlayer().release()
    }
}
