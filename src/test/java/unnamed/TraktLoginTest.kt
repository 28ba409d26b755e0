/*
 * Runs TraktClient against TraktHost. A device-code login is refused until the code is confirmed
 * on the host's page; then a watched entry is added and counted, and the token is revoked. A
 * second test shows that stored tokens the server rejects end the login with a readable error.
 * @Before writes the host's address and credentials into the secure settings before each
 * TraktClient is made.
 */
package unnamed

import java.net.URL
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import stubs.TraktHost

@RunWith(RobolectricTestRunner::class)
class TraktLoginTest {
    /**
     * JUnit makes a new instance for each test, so every test gets its own host, stopped in
     * stop().
     */
    private val host = TraktHost(0)
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun pointAtStub() {
        FakeAndroidKeyStore.install()
        AppContextHolder.context = app
        app.getSharedPreferences("fox_secure", 0).edit().putString("trakt_url", host.url())
            .putString("trakt_id", TraktHost.CLIENT_ID).putString("trakt_secret", TraktHost.CLIENT_SECRET).commit()
    }

    @After
    fun stop() = host.stop()

    @Test
    fun deviceCodeLoginThenWatchedSync() = runBlocking {
        val trakt = TraktClient(app)
        val code = trakt.requestDeviceCode()!!
        // Not confirmed on the page yet: polling runs out without a login.
        assertEquals(false, trakt.pollDeviceToken(DeviceCode(1, 1, code.code, code.url, code.deviceCode)))
        assertFalse(trakt.isConnected())
        // Requesting the verification address with the code confirms it, as a user would on the
        // page.
        URL(code.url + "?code=" + code.code).readText()
        assertEquals(true, trakt.pollDeviceToken(code))
        assertTrue(trakt.isConnected())
        assertEquals("fox", trakt.getUsername())

        trakt.addToHistory(trakt.search("Heat")!!)
        val counts = trakt.getWatchedCount()
        // The title went into the watch history, not the watchlist: one watched entry and nothing
        // listed.
        assertEquals(0, counts.watchlistCount)
        assertEquals(1, counts.watchedCount)

        trakt.revokeToken()
        assertFalse(trakt.isConnected())
    }

    @Test
    fun rejectedRefreshEndsTheLogin() = runBlocking {
        val trakt = TraktClient(app)
        trakt.store.save(StoredTokens("abgelaufen", "unbekannt"))
        // runCatching turns the expected failure into a value, so its message can be compared.
        val e = runCatching { trakt.getUsername() }.exceptionOrNull()
        assertEquals("Trakt-Sitzung abgelaufen \u2013 bitte neu verbinden.", e?.message)
        assertFalse(trakt.isConnected())
    }
}
