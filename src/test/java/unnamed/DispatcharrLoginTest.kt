package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

@RunWith(RobolectricTestRunner::class)
class DispatcharrLoginTest {
    private val app = RuntimeEnvironment.getApplication()
    private val host = PlaylistHost(0)
    private lateinit var db: FoxDb

    @Before
    fun start() {
        FakeAndroidKeyStore.install()
        FoxDb.INSTANCE = null
        db = FoxDb.getInstance(app)
        Prefs.ensure(app)
    }

    @After
    fun stop() = host.stop()

    /** Stores the login the way the Dispatcharr setup does: encrypted under da_u_<id> and da_p_<id>. */
    private fun storeLogin(id: Long, user: String, pass: String) {
        Composables.PINLockScreen().edit().putString("da_u_$id", Composables.encryptString(user))
            .putString("da_p_$id", Composables.encryptString(pass)).commit()
    }

    @Test
    fun storedLoginLoadsChannelsAndGuide() {
        val playlist = runBlocking {
            db.channelDao().let { it.playlist(it.insertPlaylist(Playlist("FOX TV (Dispatcharr)", "dispatcharr", host.base, "", "", "", 0)))!! }
        }
        assertNull(CredentialUtils.credentialsFor(playlist.id))
        storeLogin(playlist.id, PlaylistHost.USER, PlaylistHost.PASSWORD)
        assertEquals(PlaylistHost.USER to PlaylistHost.PASSWORD, CredentialUtils.credentialsFor(playlist.id))

        val result = runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
        assertEquals(3, result.channels)
        assertTrue(result.programmes > 0)
        assertEquals(1, host.hits["/get.php"])

        // A wrong password is refused by the server.
        storeLogin(playlist.id, PlaylistHost.USER, "falsch")
        val refused = runCatching { runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) } }
        assertTrue(refused.exceptionOrNull()?.message!!.startsWith("HTTP 401"))
    }
}
