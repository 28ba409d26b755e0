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
import stubs.PlaylistHost

@RunWith(RobolectricTestRunner::class)
class DaoBodiesTest {
    /** The group list counts each group's visible channels; the favourites count only visible favourites. */
    @Test
    fun groupsAndFavouritesCountTheirVisibleChannels() {
        val app = RuntimeEnvironment.getApplication()
        val host = PlaylistHost(0)
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        val dao = FoxDb.getInstance(app).channelDao()
        runBlocking {
            val p = dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", "", 0)))!!
            withContext(Dispatchers.IO) { RefreshScheduler.refresh(app, p) }
        }
        val vm = PlayerViewModel(app)
        val counts = { vm.groups.value.map { it.name to it.count } }
        idleUntil { counts().size == 2 }
        assertEquals(listOf("Vollprogramm" to 2, "Kinder" to 1), counts())

        val erste = runBlocking { dao.channelsForPlaylist(vm.playlistId.value) }.first { it.name == "Das Erste HD" }
        vm.toggleFavorite(erste)
        idleUntil { vm.favoriteCount.value == 1 }
        assertEquals(1, vm.favoriteCount.value)
        runBlocking { dao.setChannelHidden(erste.id, true) }
        idleUntil { vm.favoriteCount.value == 0 && counts()[0].second == 1 }
        assertEquals(0, vm.favoriteCount.value)
        assertEquals("Vollprogramm" to 1, counts()[0])
        vm.currentPlayer().release()
        host.stop()
    }
}
