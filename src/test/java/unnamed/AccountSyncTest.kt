/*
 * Drives AuthRepository against a local AccountHost under Robolectric: login and logout, pushing
 * and pulling a theme string with performance settings, the retry on an old revision, and a store
 * login when no store app exists. The init block installs FakeAndroidKeyStore and AppContextHolder
 * and stores the host's address under account_url before any repository is built. The second test
 * adds a PlaylistHost and a PlayerViewModel to check that a profile switch carries the channel
 * layout to the host. The account host is stopped after each test.
 */
package unnamed

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import site.pk187.foxplayer.data.FoxDb
import stubs.AccountHost
import stubs.PlaylistHost

@RunWith(RobolectricTestRunner::class)
class AccountSyncTest {
    private val host = AccountHost(0)
    private val app = RuntimeEnvironment.getApplication()

    init {
        FakeAndroidKeyStore.install()
        AppContextHolder.context = app
        // commit writes synchronously, so the address is on disk before any test body runs.
        app.getSharedPreferences("fox_secure", 0).edit().putString("account_url", host.url()).commit()
    }

    @After
    fun stop() = host.stop()

    /**
     * Reads the status message by casting scope to MutableStateFlow; a scope of any other type
     * would throw ClassCastException.
     */
    private fun AuthRepository.message() = (scope as MutableStateFlow<*>).value

    @Test
    fun loginSyncUpAndDownLogout() = runBlocking {
        val account = AuthRepository(app, 1)
        account.login("fox", "falsch")
        // A wrong password sets the failed-login message and leaves the account disabled.
        assertEquals("Anmeldung fehlgeschlagen: Benutzername oder Passwort falsch.", account.message())
        assertFalse(account.enabled.value)
        account.login("fox", "geheim")
        assertEquals("Angemeldet.", account.message())
        assertTrue(account.enabled.value)
        // A successful login stores the user name in SecretStore, which logout later empties.
        assertEquals("fox", SecretStore.get("account_user"))

        val defaults = ConfigHolder.get(app).perf.value
        // Starts from the defaults with epgKeepDays set to 9 and animations set to false; the pull
        // below must return exactly these two values.
        val mine = mergePerf(JsonObject(mapOf("epgKeepDays" to JsonPrimitive(9), "animations" to JsonPrimitive(false))), defaults)
        account.pushSync("http://server.example", mine)
        account.pushSync("http://server.example", mine) // the second push carries the first one's revision

        // Another device with the same account pulls the settings.
        val other = AuthRepository(app, 1)
        // A second repository on the same app pulls a Pair: the pushed theme string and the
        // settings merged onto the defaults.
        val (name, pulled) = other.pullSync(defaults) as Pair<*, *>
        assertEquals("http://server.example", name)
        assertEquals(9, (pulled as PerfSettings).epgKeepDays)
        assertFalse(pulled.animations)

        // A push on an old revision is retried once on the current one.
        account.state = "r0"
        account.pushSync("http://neu.example", mine)
        // The host's stored JSON holds the new theme, which shows that the retried push landed.
        assertTrue(host.settings.contains("\"theme\":\"http://neu.example\""))

        // logout(false) disables the account and blanks the stored user, and afterwards pullSync
        // returns null.
        account.logout(false)
        assertFalse(account.enabled.value)
        assertEquals("", SecretStore.get("account_user"))
        assertNull(account.pullSync(defaults))
    }

    /** A profile chosen while signed in pushes the playlist's channel layout; a sync with none of its edits takes it back. */
    @Test
    fun aChosenProfilePushesTheChannelLayoutAndASyncBringsItBack() {
        val playlists = PlaylistHost(0)
        // Clearing INSTANCE makes getInstance build the database anew for this application.
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        val dao = FoxDb.getInstance(app).channelDao()
        // The playlist is inserted and then refreshed on Dispatchers.IO from the host's file, so
        // its channels exist before the view model starts.
        val id = runBlocking {
            dao.insertPlaylist(Playlist("Heim", "m3u", playlists.base + "/playlist.m3u", "", "", "", 0)).also {
                kotlinx.coroutines.withContext(Dispatchers.IO) { RefreshScheduler.refresh(app, dao.playlist(it)!!) }
            }
        }
        val vm = PlayerViewModel(app)
        // kika reads the channel again on every call, so later checks see the stored hidden flag
        // rather than an old copy.
        fun kika() = runBlocking { dao.channelsForPlaylist(id) }.first { it.name == "KiKA" }
        try {
            runBlocking { vm.sync.login("fox", "geheim") }
            // The layout push needs a selected playlist and at least one profile, so the test
            // waits for both before it edits anything.
            idleUntil { vm.playlistId.value == id && vm.profiles.value.isNotEmpty() }
            vm.setChannelHidden(kika())
            idleUntil { kika().hidden }
            assertTrue(vm.switchProfile(vm.profiles.value.first(), ""))
            idleUntil { host.settings.contains("channel_layout") }
            // A 16-hex-digit key must map to a JSON string whose escaped content sets h to true
            // for the hidden channel.
            assertTrue(host.settings, Regex(""""channel_layout":\{"[0-9a-f]{16}":"\{.*\\"h\\":true""").containsMatchIn(host.settings))

            runBlocking { ChannelLoadCoroutine(vm).invoke(this) } // the reset drops the edits, as on a new device
            assertFalse(kika().hidden)
            // scheduleSync pulls the pushed layout back, and KiKA is hidden again without any new
            // edit.
            vm.scheduleSync()
            idleUntil { kika().hidden }
            assertTrue(kika().hidden)
        } finally {
            // The player and the playlist host are released even when an assertion fails, so later
            // tests do not inherit them.
            vm.currentPlayer().release()
            playlists.stop()
        }
    }

    @Test
    fun storeLoginWithoutTheStoreApp() = runBlocking {
        // Backups.fetchSsoSession finds no store app, so the login asks for name and password.
        val account = AuthRepository(app, 1)
        // loginViaStore returns StoreNotFound as its result and also sets the status message, and
        // the account stays disabled.
        assertEquals(StoreNotFound, account.loginViaStore())
        assertEquals("Nova Store nicht gefunden \u2013 bitte mit Benutzername und Passwort anmelden.", account.message())
        assertFalse(account.enabled.value)
    }
}
