/*
 * Runs the settings' login card end to end against the local PlaylistHost: text is typed into the
 * composed SetupScreen through its input connection, the button is tapped, and the view model's
 * status message tells when the load has finished. The in-memory key store is installed and
 * AppContextHolder set before the view model starts. The stored login, the playlist row and its
 * channels are then checked directly through the DAO, the secure preferences and CredentialUtils.
 */
package unnamed

import android.os.Looper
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
     * The settings' Dispatcharr card logs in (SubmitAction kind 3): the login kept encrypted under
     * da_u_<id>/da_p_<id>, the playlist loaded with it and chosen; a wrong password is told as a failed load;
     * the delete button's job removes login and row.
     */
    @Test
    fun theCardLogsInLoadsThePlaylistAndClearRemovesIt() {
        FakeAndroidKeyStore.install()
        FoxDb.INSTANCE = null
        val dao = FoxDb.getInstance(app).channelDao()
        AppContextHolder.context = app
        val secure = app.getSharedPreferences("fox_secure", 0)
        secure.edit().putString("dispatcharr_url", host.base).commit()
        androidx.work.testing.WorkManagerTestInitHelper.initializeTestWorkManager(app)
        // A playlist already chosen before the login, so the check below shows the new one takes
        // its place.
        val earlier = runBlocking { dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", "", 48)) }
        val vm = PlayerViewModel(app)
        idleUntil { vm.playlistId.value == earlier }
        val view = OnboardingScreenTest.show { composer, _ -> SetupScreen.SetupScreen(vm, null, composer as Composer, 0); null }
        // Taps the field by its label to focus it, then commits the text as a keyboard would.
        fun type(field: String, text: String) {
            OnboardingScreenTest.tap(view, field)
            view.onCreateInputConnection(android.view.inputmethod.EditorInfo()).commitText(text, 1)
        }

        type("Dispatcharr-Benutzer", PlaylistHost.USER)
        type("Dispatcharr-Passwort", PlaylistHost.PASSWORD)
        OnboardingScreenTest.tap(view, "Verbinden") // the card's button comes last on the page
        // The status line starts with the channel count once the load is done; three is what the
        // host serves.
        idleUntil { vm.statusMessage.value?.startsWith("3 Kan\u00e4le") == true }
        val playlist = runBlocking { dao.getAll() }.single { it.id != earlier }
        assertEquals("dispatcharr", playlist.type)
        assertEquals(playlist.id, vm.playlistId.value) // chosen as an added playlist is, not the one chosen before
        // The stored password differs from the typed one, yet CredentialUtils reads back both user
        // and password.
        assertNotEquals(PlaylistHost.PASSWORD, secure.getString("da_p_${playlist.id}", null))
        assertEquals(PlaylistHost.USER to PlaylistHost.PASSWORD, CredentialUtils.credentialsFor(playlist.id))
        assertEquals(3, runBlocking { dao.channelsForPlaylist(playlist.id) }.size)
        // A refresh without the stored login keeps the channels.
        secure.edit().remove("da_u_${playlist.id}").remove("da_p_${playlist.id}").commit()
        runBlocking { RefreshScheduler.refresh(app, playlist) }
        assertEquals(3, runBlocking { dao.channelsForPlaylist(playlist.id) }.size)

        type("Dispatcharr-Passwort", "falsch")
        OnboardingScreenTest.tap(view, "Verbinden")
        idleUntil { vm.statusMessage.value?.startsWith("Fehler beim Laden") == true }
        // The host's refusal reaches the status line together with its HTTP code.
        assertTrue(vm.statusMessage.value!!.startsWith("Fehler beim Laden: HTTP 401"))

        runBlocking { ClearAccountJob(0, vm, playlist.id).invoke() }
        assertNull(CredentialUtils.credentialsFor(playlist.id))
        assertNull(runBlocking { dao.playlist(playlist.id) })
        // Runs what the job posted to the main looper before the player is released.
        shadowOf(Looper.getMainLooper()).idle()
        vm.currentPlayer().release()
    }
}
