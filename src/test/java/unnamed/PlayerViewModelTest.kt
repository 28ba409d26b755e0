/*
 * Stores one playlist with three channels whose stream URLs end in /live/1 to /live/3, then starts
 * the middle one through PlayerViewModel. It steps with setChannelOrder(+1) and (-1) and reads the
 * URI of the player's current media item after each step. Stepping past the last channel must
 * leave playback where it is. Stepping back sets previousChannel to the channel just left.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb

@RunWith(RobolectricTestRunner::class)
class PlayerViewModelTest {
    /** Channel up and down play the neighbour in the playlist's order and stay at the ends (StreamRefreshCoroutine). */
    @Test
    fun channelUpAndDownPlayTheNeighbour() {
        val app = RuntimeEnvironment.getApplication()
        FoxDb.INSTANCE = null
        val dao = FoxDb.getInstance(app).channelDao()
        val channels = runBlocking {
            val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
            withContext(Dispatchers.IO) { dao.insertChannels((1..3).map { Channel(0, id, it, "News", "Sender $it", "", "rtmp://127.0.0.1/live/$it", "", 0, "", null, false) }) }
            // Sorted by sort so that channels[i] is the channel with sort i + 1 and URL /live/(i +
            // 1).
            dao.channelsForPlaylist(id).sortedBy { it.sort }
        }
        val vm = PlayerViewModel(app)
        // A missing media item makes the chain null, and null.toString() gives "null", so a failed
        // start shows up as that string in the assertion.
        fun playing() = vm.currentPlayer().player.currentMediaItem?.localConfiguration?.uri.toString()

        // Checked right after the call with no idling, so playChannel must set the media item
        // before it returns.
        vm.playChannel(channels[1], null)
        assertEquals("rtmp://127.0.0.1/live/2", playing())
        vm.setChannelOrder(1)
        idleUntil { vm.currentChannel.value == channels[2] }
        assertEquals("rtmp://127.0.0.1/live/3", playing())
        vm.setChannelOrder(1)
        // Nothing should change here, so there is no condition to wait for; about 300 ms of real
        // time and ten looper runs give a wrong step the chance to show.
        repeat(10) { Thread.sleep(30); shadowOf(Looper.getMainLooper()).idle() }
        assertEquals("rtmp://127.0.0.1/live/3", playing())
        vm.setChannelOrder(-1)
        idleUntil { vm.currentChannel.value == channels[1] }
        // Stepping from /live/3 back to /live/2 records the channel that was left as
        // previousChannel.
        assertEquals(channels[2], vm.previousChannel.value)
        vm.currentPlayer().release()
        // Runs whatever the release posted to the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
