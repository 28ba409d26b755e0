/*
 * Opens FoxDb for the test application and walks one playlist through the DAO: schema check,
 * channel and programme replacement in one transaction, channel search, time-window lookup, a
 * schedule update and a live channel flow. The flow part collects on an IO coroutine while
 * runBlocking's thread changes the table, with a CompletableDeferred making sure the first list
 * has arrived before the change.
 */
package unnamed

import androidx.room.util.performBlocking
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.pk187.foxplayer.data.FoxDb
import site.pk187.foxplayer.data.FoxDb_Impl

@RunWith(RobolectricTestRunner::class)
class FoxDbTest {
    private fun channel(sort: Int, group: String, name: String, tvgId: String) =
        Channel(0, 0, sort, group, name, "", "http://tv.test/$sort.ts", tvgId, 0, "", null, false)

    @Test
    fun savesAPlaylistAndReadsItBack() = runBlocking {
        FoxDb.INSTANCE = null
        val db = FoxDb.getInstance(RuntimeEnvironment.getApplication())
        val valid = withContext(Dispatchers.IO) {
            // Validates the open database's tables against the schema Room expects;
            // expectedFoundMsg is the failure text.
            performBlocking(db, true, false) { FoxDbOpenDelegate(db as FoxDb_Impl).onValidateSchema(it) }
        }
        assertTrue(valid.expectedFoundMsg, valid.isValid)
        val dao = db.channelDao()
        val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 112))
        val playlist = dao.playlist(id)!!
        assertEquals("Heim", playlist.name)
        withContext(Dispatchers.IO) {
            db.runInTransaction(Runnable {
                // Both replacements share one transaction, run on IO because runInTransaction
                // blocks.
                dao.replaceChannels(playlist, listOf(channel(1, "News", "Das Erste", "ard.de"), channel(2, "Sport", "Sport1", "sport1.de")), emptyList())
                dao.replacePrograms(playlist, listOf(Program(0, 0, "ard.de", 1_000, 2_000, "Tagesschau", "Nachrichten")))
            })
        }
        // The prefix pattern matches Das Erste but not Sport1, and single() also proves nothing
        // else matched.
        val ard = dao.searchChannels("erst*", id, emptyList()).single()
        assertEquals("Das Erste", ard.name)
        // The window 1 500–1 600 lies inside the programme's 1 000–2 000.
        val programme = dao.programmes(id, listOf(ard.tvgId), 1_500, 1_600).single()
        assertEquals("Tagesschau", programme.title)
        assertEquals(ard, dao.channelByKey(id, programme.channelKey))
        val sid = dao.insertSchedule(RecordingInfo(0, "record", ard.id, ard.name, programme.title, programme.start, programme.stop, false, "geplant", ""))
        dao.saveSchedule(dao.getSchedule(sid)!!.copy(state = "fertig", file = "/rec/a.ts"))
        assertEquals(listOf("fertig"), dao.getScheduleEntries(1_500).map { it.state })

        // the channel list emits again once a channel is hidden
        val first = CompletableDeferred<List<Channel>>()
        val lists = async(Dispatchers.IO) {
            withTimeout(10_000) {
                // take(2) stops after the lists before and after hiding; the timeout ends the test
                // if the second list never comes.
                dao.channelsFlow(ChannelFilter(id, "\u0000alle", "", emptyList(), "nummer")).take(2).onEach { first.complete(it) }.toList()
            }
        }
        first.await()
        dao.setChannelHidden(ard.id, true)
        val (before, after) = lists.await()
        assertEquals(listOf("Das Erste", "Sport1"), before.map { it.name })
        assertEquals(listOf("Sport1"), after.map { it.name })
        assertTrue(db.isOpen)
    }
}
