package unnamed

import android.os.Looper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

@RunWith(RobolectricTestRunner::class)
class DispatcharrLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = PlaylistHost(0)

    @After
    fun stop() = host.stop()

    /**
     * The Dispatcharr login stores user and password encrypted under da_u_<id>/da_p_<id> and loads the
     * playlist with them; a wrong password is refused; the delete button's job removes login and row.
     */
    @Test
    fun loginLoadsPlaylistAndClearRemovesIt() {
        FakeAndroidKeyStore.install()
        FoxDb.INSTANCE = null
        val dao = FoxDb.getInstance(app).channelDao()
        AppContextHolder.context = app
        val secure = app.getSharedPreferences("fox_secure", 0)
        secure.edit().putString("dispatcharr_url", host.base).commit()
        val vm = PlayerViewModel(app)

        runBlocking(Dispatchers.IO) { DispatcharrLoginCoroutine().login(vm, PlaylistHost.USER, PlaylistHost.PASSWORD) }
        val playlist = runBlocking { dao.getAll() }.single()
        assertEquals("dispatcharr", playlist.type)
        assertNotEquals(PlaylistHost.PASSWORD, secure.getString("da_p_${playlist.id}", null))
        assertEquals(PlaylistHost.USER to PlaylistHost.PASSWORD, CredentialUtils.credentialsFor(playlist.id))
        assertEquals(3, runBlocking { dao.channelsForPlaylist(playlist.id) }.size)

        val refused = runCatching { runBlocking(Dispatchers.IO) { DispatcharrLoginCoroutine().login(vm, PlaylistHost.USER, "falsch") } }
        assertTrue(refused.exceptionOrNull()?.message!!.startsWith("HTTP 401"))

        runBlocking { ClearAccountJob(0, vm, playlist.id).invoke() }
        assertNull(CredentialUtils.credentialsFor(playlist.id))
        assertNull(runBlocking { dao.playlist(playlist.id) })
        shadowOf(Looper.getMainLooper()).idle()
        vm.currentPlayer().release()
    }
}
