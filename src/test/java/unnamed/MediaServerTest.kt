/*
 * Tests live-TV sign-in against two stub hosts, an account service and a media server, whose URLs
 * are written to the secure preferences before any view model is built. The init block installs a
 * fake key store and the app context, resets the database singleton and clears the recently played
 * channels, so each test builds its own PlayerViewModel on a clean state. View-model operations
 * that return jobs are awaited by idling, and the tests then check the status message, the stored
 * fox playlist, the guide and the player. Both hosts are stopped after each test.
 */
package unnamed

import android.os.Looper
import kotlinx.coroutines.Job
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import site.pk187.foxplayer.data.FoxDb
import stubs.AccountHost
import stubs.MediaServerHost

/** The media server's live TV through LiveTvRepository: sign-in, its channels and guide as a playlist, playing one, logout. */
@RunWith(RobolectricTestRunner::class)
class MediaServerTest {
    private val app = RuntimeEnvironment.getApplication()
    private val account = AccountHost(0)
    private val media = MediaServerHost(0)

    init {
        FakeAndroidKeyStore.install()
        AppContextHolder.context = app
        // Committed synchronously, so the URLs are stored before the test builds its view model.
        app.getSharedPreferences("fox_secure", 0).edit().putString("account_url", account.url())
            .putString("media_url", media.url()).commit()
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        Prefs.json.remove("recent") // no channel played in an earlier test, so the start-up (ProfileSyncCoroutine) resumes none
    }

    @After
    fun stop() {
        account.stop()
        media.stop()
    }

    /**
     * Polls with idleUntil, so the main-looper work the job waits on can run.
     */
    private fun Job.await() = idleUntil { isCompleted }

    @Test
    fun signInBringsLiveChannelsThatPlayThenLogout() {
        val vm = PlayerViewModel(app)
        runBlocking { vm.sync.login("fox", "geheim") }
        assertEquals("Angemeldet.", (vm.sync.scope as kotlinx.coroutines.flow.MutableStateFlow<*>).value)
        assertTrue(vm.sync.enabled.value)
        val dao = vm.db.channelDao()
        // The playlist of type "fox" is the one the live-TV login stores; it is null until a login
        // succeeds.
        fun fox() = runBlocking { dao.getAll().firstOrNull { it.type == "fox" } }

        // A wrong password leaves no session and no fox playlist.
        vm.loginLiveTv("fox", "falsch").await()
        assertEquals("Jellyfin-Anmeldung abgelaufen \u2013 bitte erneut anmelden.", vm.statusMessage.value)
        assertFalse(vm.serverAccount.isLoggedIn())
        assertEquals(null, fox())

        // Signed in, but the shop's packages are not bought: no channels.
        vm.loginLiveTv("fox", "geheim").await()
        assertTrue(vm.serverAccount.isLoggedIn())
        assertTrue(vm.statusMessage.value!!.contains("Live-TV nicht verf\u00fcgbar (nicht gekauft)"))
        // The playlist exists but holds no channels while the package isn't bought.
        assertEquals(0, runBlocking { dao.channelsForPlaylist(fox()!!.id) }.size)

        // The guide read FOX Eins's hour before its programmes came (empty, cached); the sign-in shows them at once.
        val now = System.currentTimeMillis()
        // Built by hand with the stub's first channel id, since no stored channel exists yet;
        // 3_600_000 ms is the hour ahead.
        val early = Channel(0, fox()!!.id, 1, "", "FOX Eins", "", "", MediaServerHost.CHANNEL_IDS[0], 0, "", null, false)
        assertEquals(0, runBlocking { vm.programmes(early, now, now + 3_600_000) }.size)
        account.liveBought = true
        // This login after the purchase also has to renew the cached empty guide, as the
        // programmes check below shows.
        vm.loginLiveTv("fox", "geheim").await()
        val channels = runBlocking { dao.channelsForPlaylist(fox()!!.id) }.sortedBy { it.sort }
        assertEquals(listOf("FOX Eins", "FOX Zwei"), channels.map { it.name })
        assertTrue(runBlocking { vm.programmes(channels[0], now, now + 3_600_000) }.isNotEmpty())
        assertNotNull(runBlocking { vm.findCurrentProgramme(channels[0]) })

        SetupRouteTest.addMpegAudioDecoder() // the stream's MPEG audio, decoded as a device would
        vm.playChannel(channels[0], null)
        val id = channels[0].tvgId
        // The expected stream URL uses the channel's tvgId both as the video id and as
        // MediaSourceId.
        val stream = media.url() + "/Videos/$id/stream.ts?static=true&MediaSourceId=$id"
        val player = vm.currentPlayer().player
        // Waits until the item is set and playback has started.
        idleUntil { player.currentMediaItem?.localConfiguration?.uri?.toString() == stream && player.isPlaying }
        assertEquals(stream, player.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(player.isPlaying)

        // The token is read before logout, because logout has to end that session on the media
        // server, not only locally.
        val token = (vm.serverAccount.sessionStore as SessionStore).load()!!.accessToken
        assertTrue(token in media.sessions)
        vm.logoutLiveTv().await()
        assertFalse(token in media.sessions)
        assertFalse(vm.serverAccount.isLoggedIn())
    }

    /** With the scrobble switch on, Trakt connected and the shop's package bought, a channel switch ends the running scrobble and starts one for the movie airing now. */
    @Test
    fun aChannelSwitchScrobblesToTrakt() {
        val trakt = stubs.TraktHost(0)
        // Points the Trakt client at a stub and gives it the stub's client credentials.
        app.getSharedPreferences("fox_secure", 0).edit().putString("trakt_url", trakt.url())
            .putString("trakt_id", stubs.TraktHost.CLIENT_ID).putString("trakt_secret", stubs.TraktHost.CLIENT_SECRET).commit()
        try {
            val vm = PlayerViewModel(app)
            runBlocking { vm.sync.login("fox", "geheim") }
            account.liveBought = true
            vm.loginLiveTv("fox", "geheim").await()
            val channels = runBlocking { vm.db.channelDao().run { channelsForPlaylist(getAll().single().id) } }.sortedBy { it.sort }
            val code = runBlocking { vm.traktClient.requestDeviceCode()!! }
            // Fetching the verification URL with the code acts out the device approval on the
            // stub, so the poll below gets a token.
            java.net.URL(code.url + "?code=" + code.code).readText()
            assertTrue(runBlocking { vm.traktClient.pollDeviceToken(code) } == true)
            ViewModelToggle(vm, 11).invoke(true)

            vm.playChannel(channels[1], null) // the shop's purchase not known yet: nothing is scrobbled
            vm.refreshShopStatus()
            // The premium status arrives asynchronously.
            idleUntil { vm.isPremium.value }
            vm.playChannel(channels[0], null)
            idleUntil { vm.scrobbled != null } // the start answered
            vm.playChannel(channels[1], null)
            // Three calls: start for channels[0], then stop and start on the switch; the first
            // play sent none.
            idleUntil { trakt.scrobbles.size == 3 }
            assertEquals(listOf("start", "stop", "start"), trakt.scrobbles)
            // The view model is never cleared, so its player is released here.
            vm.currentPlayer().release()
        } finally {
            trakt.stop()
        }
    }
}
