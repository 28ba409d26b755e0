/*
 * Robolectric tests, on a 960×540 dp landscape mdpi screen, that drive MainActivity over
 * PlaylistHost's playlist and guide through taps, D-pad OK and keys. Each test then checks the
 * drawn texts and the view model's state; the engine info panel is instead hosted alone with a
 * view model built by hand. withActivity marks the onboarding as seen, loads the playlist, starts
 * the activity and in every case releases the player and stops the host. until polls the screen's
 * texts while moving the main looper's clock, and setUp resets the database and the stored recent
 * channels.
 */
package unnamed

import android.content.Intent
import android.os.Looper
import android.view.KeyEvent
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.media3.common.C
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import site.pk187.foxplayer.MainActivity
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

/** The TV screens (TvScreensKt): the search, profiles, parental lock, multi-view and sleep timer from MainActivity; the engine info hosted on its own. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class TvScreensTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * Taken from a freshly reset FoxDb in setUp, so each test sees only its own rows.
     */
    private lateinit var dao: ChannelDao

    @Before
    fun setUp() {
        FoxDb.INSTANCE = null
        dao = FoxDb.getInstance(app).channelDao()
        Prefs.ensure(app)
        Prefs.json.remove("recent") // no channel played before, so the start-up (ProfileSyncCoroutine) resumes none
    }

    /**
     * Hosts body in a compose view, handing it the composer as UiComposer and returning no value.
     */
    private fun show(body: (UiComposer) -> Unit): ComposeContentView =
        OnboardingScreenTest.show { composer, _ -> body(composer as UiComposer); null }

    /**
     * All texts drawn in the view, as a list.
     */
    private fun texts(view: ComposeContentView) = OnboardingScreenTest.drawn(view).toList()

    /**
     * Inserts one playlist whose channels take the given group and name pairs in order: the first
     * pair gets sort 1 and a URL ending in /live/0.
     */
    private fun viewModelWith(vararg channels: Pair<String, String>): Pair<PlayerViewModel, List<Channel>> {
        val list = runBlocking {
            val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
            withContext(Dispatchers.IO) {
                dao.insertChannels(channels.mapIndexed { i, (group, name) -> Channel(0, id, i + 1, group, name, "", "rtmp://127.0.0.1/live/$i", "", 0, "", null, false) })
            }
            // Sorting by sort returns the channels in the order the pairs were given.
            dao.channelsForPlaylist(id).sortedBy { it.sort }
        }
        val vm = PlayerViewModel(app)
        // Waits until the new view model has picked up the inserted playlist; list[0] throws when
        // no pairs were given.
        idleUntil { vm.playlistId.value == list[0].playlistId }
        return Pair(vm, list)
    }

    /** MainActivity (onboarding seen) on PlaylistHost's playlist and guide, started with the given intent. */
    private fun <T> withActivity(intent: Intent?, body: (MainActivity) -> T): T {
        // The host is stopped in the outer finally, after the inner finally has released the
        // player, even when body fails.
        val host = PlaylistHost(0)
        try {
            // The fox_intro flag seen_v1 is set before the activity starts, so it opens without
            // the onboarding.
            app.getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit()
            val playlist = runBlocking { dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48)))!! }
            // The refresh runs to the end on Dispatchers.IO before the activity is built, so
            // channels and guide are already stored.
            runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
            // The controller is kept in a field so a test can recreate the activity.
            controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
            val activity = controller.get()
            try {
                return body(activity)
            } finally {
                activity.viewModel.currentPlayer().release()
            }
        } finally {
            host.stop()
        }
    }

    /**
     * Set by withActivity; the switch_channel test recreates the activity through it.
     */
    private lateinit var controller: org.robolectric.android.controller.ActivityController<MainActivity>

    /**
     * The first child of the activity's content root, the compose view the screen draws into.
     */
    private fun screen(activity: MainActivity) = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeContentView

    /**
     * Runs up to 2000 rounds, each moving the main looper's clock by 10 ms and sleeping 20 ms,
     * until match holds. It returns the latest texts and never fails itself, so callers assert on
     * the result.
     */
    private fun until(activity: MainActivity, match: (List<String>) -> Boolean): List<String> {
        var texts = MainActivityTest.screenTexts(activity).toList()
        for (i in 0 until 2000) {
            if (match(texts)) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) // the clock moves, as idleUntil's
            Thread.sleep(20)
            texts = MainActivityTest.screenTexts(activity).toList()
        }
        return texts
    }

    /** OK on a guide row, as MainRouteTest does: twice on a channel opens the full-screen player. */
    private fun okOn(activity: MainActivity, name: String) {
        // Takes the last node drawing exactly name and climbs to the nearest ancestor with a click
        // modifier; with no such node the error lists the screen's texts.
        var node = screen(activity).all.lastOrNull { it.text == name } ?: throw AssertionError(MainActivityTest.screenTexts(activity).toString())
        while (node.find(UiModifier.CLICK) == null) node = node.parent
        // Focusing the node and then pressing DPAD_CENTER acts like the remote's OK key, not like
        // a touch.
        screen(activity).focus(node)
        OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_DPAD_CENTER)
    }

    @Test
    fun searchFindsChannelAndProgrammeAndPlaysTheChannel() {
        // A search intent with the query extra, started straight on MainActivity.
        val search = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra("query", "ZDF")
        withActivity(search) { activity ->
            val shown = until(activity) { t -> t.contains("📺 ZDF HD") && t.any { it.startsWith("Jetzt auf ZDF HD · ZDF HD · ") } }
            // The search must show both the channel hit and a programme hit, whose line starts
            // with the programme and channel names.
            assertTrue(shown.toString(), shown.containsAll(listOf("Suche: Sender & Sendungen", "ZDF", "📺 ZDF HD")))
            assertTrue(shown.any { it.startsWith("Jetzt auf ZDF HD · ZDF HD · ") })
            OnboardingScreenTest.tap(screen(activity), "📺 ZDF HD")
            assertEquals("ZDF HD", activity.viewModel.currentChannel.value?.name)
            // After the tap the search screen must go away.
            assertFalse(until(activity) { !it.contains("Suche: Sender & Sendungen") }.contains("Suche: Sender & Sendungen"))
        }
    }

    /** A reminder's "switch_channel" intent plays its channel once: a re-created activity (a configuration change) keeps the channel played since. */
    @Test
    fun aSwitchChannelIntentPlaysItsChannelOnlyOnce() {
        System.setProperty("robolectric.createActivityContexts", "true") // an activity with its display, as on a device: onStop asks for it
        try {
            // Started with switch_channel set to channel id 1.
            withActivity(Intent(app, MainActivity::class.java).putExtra("switch_channel", 1L)) { activity ->
                val vm = activity.viewModel
                until(activity) { vm.currentChannel.value != null }
                // Any other channel of the same playlist.
                val other = runBlocking { dao.channelsForPlaylist(vm.currentChannel.value!!.playlistId) }.first { it.id != 1L }
                vm.playChannel(other, null)
                // recreate rebuilds the activity, the case in which a switch_channel already
                // handled must not play again.
                controller.recreate()
                repeat(75) { MainActivityTest.screenTexts(controller.get()); Thread.sleep(20) } // time for a second switch, were there one
                assertEquals(other.name, vm.currentChannel.value?.name)
            }
        } finally {
            // Cleared in finally so later tests run without activity contexts.
            System.clearProperty("robolectric.createActivityContexts")
        }
    }

    /** "🔔 Erinnern" on a found programme's card (ReminderScheduler2) is told, refused a second time and on an ended programme (its card opens from "Aufnehmen", pastProgramme); the alarm notifies once. */
    @Test
    fun aReminderFromTheProgrammeCardIsToldOnceAndNotifiesOnce() {
        val search = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra("query", "Danach auf ZDF")
        withActivity(search) { activity ->
            val vm = activity.viewModel
            val found = until(activity) { t -> t.any { it.startsWith("Danach auf ZDF HD · ") } }
            // Tapping the found programme opens its card with the reminder button.
            OnboardingScreenTest.tap(screen(activity), found.first { it.startsWith("Danach auf ZDF HD · ") })
            until(activity) { it.contains("🔔 Erinnern") }
            OnboardingScreenTest.tap(screen(activity), "🔔 Erinnern")
            until(activity) { vm.statusMessage.value == "Erinnerung gesetzt: Danach auf ZDF HD" }
            // A second tap for the same programme is refused with an already-noted message.
            OnboardingScreenTest.tap(screen(activity), "🔔 Erinnern")
            assertTrue(until(activity) { it.contains("Schon vorgemerkt: Danach auf ZDF HD") }.contains("Schon vorgemerkt: Danach auf ZDF HD"))

            shadowOf(app.packageManager).installPackage(android.content.pm.PackageInfo().apply { packageName = "site.pk187.foxfin" })
            // The channel of the single programme hit.
            val zdf = runBlocking { vm.searchProgrammes("Danach auf ZDF") }.single().first
            val now = System.currentTimeMillis()
            // The programme ended 60_000 ms ago, so the reminder button on its card must refuse
            // it.
            vm.toggleRecording(zdf, Program(0, zdf.playlistId, zdf.tvgId, now - 7_200_000, now - 60_000, "Krimi", "")) // the guide's held OK on an ended programme
            until(activity) { it.contains("Krimi") }
            OnboardingScreenTest.tap(screen(activity), "🔔 Erinnern")
            assertTrue(until(activity) { it.contains("Sendung ist schon vorbei.") }.contains("Sendung ist schon vorbei."))

            val alarms = shadowOf(vm.context.getSystemService(android.app.AlarmManager::class.java)).scheduledAlarms
            // Only the first reminder set an alarm; its PendingIntent is sent at once instead of
            // waiting for its time.
            assertEquals(1, alarms.size)
            alarms.single().operation!!.send()
            val notes = shadowOf(vm.context.getSystemService(android.app.NotificationManager::class.java))
            until(activity) { notes.allNotifications.isNotEmpty() }
            // Exactly one notification comes of it, titled with the reminded programme.
            assertEquals(listOf("Danach auf ZDF HD"), notes.allNotifications.map { it.extras.getString(android.app.Notification.EXTRA_TITLE) })
        }
    }

    /** OK (focus, then DPAD_CENTER) on the node showing the text once it shows; for a field, then the text typed into it. */
    private fun ok(activity: MainActivity, text: String, typed: String? = null) {
        // until does not fail, so if the text never shows, okOn's lookup fails with the screen's
        // texts.
        until(activity) { it.contains(text) }
        okOn(activity, text)
        // The typed text reaches the focused field through the compose view's input connection.
        if (typed != null) screen(activity).onCreateInputConnection(EditorInfo()).commitText(typed, 1)
    }

    /** Two profiles, one with a PIN: the start's picker lets "Kinder" in with its PIN only (a wrong one told in its card); "Profil wechseln" to the other, whose favourites are its own. */
    @Test
    fun thePickerLetsAProfileInWithItsPinAndEachProfileKeepsItsFavourites() {
        // Two profiles: the first with no PIN and the admin flag set, the second with the hashPin
        // result over s and 1234, with s stored beside the hash.
        runBlocking { dao.insert(Profile(0, "Hauptprofil", "", "", "", true, "")); dao.insert(Profile(0, "Kinder", "🦊", PlayerViewModel.hashPin("s", "1234"), "s", false, "")) }
        withActivity(null) { activity ->
            val start = until(activity) { it.contains("Kinder") }
            // The start screen is the profile picker.
            assertTrue(start.toString(), start.contains("Wer schaut?"))
            // a favourite of the last run's profile ("Hauptprofil", the first)
            activity.viewModel.toggleFavorite(runBlocking { dao.channelsForPlaylist(activity.viewModel.playlistId.value) }.first { it.name == "Das Erste HD" })
            // Waits until the favourite is stored before a profile is picked.
            idleUntil { activity.viewModel.favoriteCount.value == 1 }
            ok(activity, "Kinder")
            ok(activity, "PIN", "9999")
            ok(activity, "OK")
            // A wrong PIN keeps the PIN card open with the error and its title.
            assertTrue(until(activity) { it.contains("Falsche PIN.") }.containsAll(listOf("Falsche PIN.", "PIN für Kinder")))
            ok(activity, "PIN", "1234")
            ok(activity, "OK")
            // In the PIN profile the favourites must not hold the first profile's favourite.
            assertFalse(until(activity) { it.contains("★ Favoriten") && !it.contains("★ Das Erste HD") }.contains("★ Das Erste HD"))
            assertEquals("Kinder", activity.viewModel.activeProfile.value?.name)
            ok(activity, "KiKA")
            // After OK on a channel, MENU marks it as a favourite of this profile, as its starred
            // entry shows.
            OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_MENU)
            until(activity) { it.contains("★ KiKA") }
            ok(activity, "⚙ Einstellungen")
            ok(activity, "Profil wechseln")
            ok(activity, "Hauptprofil")
            // Back in the first profile its own favourite shows and the one just added does not.
            val home = until(activity) { it.contains("★ Das Erste HD") }
            assertTrue(home.toString(), home.contains("★ Das Erste HD") && !home.contains("★ KiKA"))
            assertEquals("Hauptprofil", activity.viewModel.activeProfile.value?.name)
        }
    }

    /** A lock needs a profile PIN; the new-profile editor takes the name focused; a PIN saved in one's own profile (which stays Admin) holds the lock at once. */
    @Test
    fun aPinSavedInOnesOwnProfileKeepsItsAdminMarkAndHoldsTheLock() {
        withActivity(null) { activity ->
            val vm = activity.viewModel
            ok(activity, "☰ Kanäle")
            ok(activity, "ZDF HD")
            ok(activity, "🔒 Kanal sperren (Kindersicherung)")
            // Locking a channel before any profile has a PIN is refused with a message.
            assertTrue(until(activity) { it.contains("Kindersicherung benötigt eine Profil-PIN.") }.contains("Kindersicherung benötigt eine Profil-PIN."))
            OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_BACK)
            ok(activity, "⚙ Einstellungen")
            ok(activity, "+ Neues Profil")
            val field = screen(activity).focused.rect(0)
            // The field focused when the new-profile editor opens must lie within the screen's
            // height, so the name being typed is visible.
            assertTrue(field.toString(), field.top >= 0 && field.bottom <= screen(activity).height)
            screen(activity).onCreateInputConnection(EditorInfo()).commitText("Kinder", 1)
            ok(activity, "Speichern")
            // Waits until the new profile is stored.
            idleUntil { vm.profiles.value.any { it.name == "Kinder" } }
            assertTrue(vm.profiles.value.any { it.name == "Kinder" })
            ok(activity, "Eigenes Profil bearbeiten (Name, Avatar, PIN)")
            ok(activity, "PIN", "1234")
            ok(activity, "Speichern")
            // Saving a PIN in the active profile's own editor stores a hash and keeps its admin
            // flag.
            idleUntil { vm.activeProfile.value!!.pinHash.isNotBlank() }
            assertTrue(vm.activeProfile.value!!.admin)
            OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_BACK)
            ok(activity, "☰ Kanäle")
            ok(activity, "ZDF HD")
            ok(activity, "🔒 Kanal sperren (Kindersicherung)")
            // Now the lock is accepted and stored.
            idleUntil { vm.locks.value.isNotEmpty() }
            OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_BACK)
            ok(activity, "ZDF HD")
            ok(activity, "PIN", "9999")
            ok(activity, "OK")
            // Opening the locked channel asks for the PIN; a wrong one leaves nothing playing.
            assertTrue(until(activity) { it.contains("Falsche PIN.") }.contains("🔒 \u201eZDF HD\u201c ist gesperrt"))
            assertNull(vm.currentChannel.value)
            ok(activity, "PIN", "1234")
            ok(activity, "OK")
            // The right PIN plays the channel.
            assertEquals("ZDF HD", vm.currentChannel.value?.name)
        }
    }

    /** With the shop's package bought the guide keeps its width (no recording-selection bar over it) and a tapped channel plays. */
    @Test
    fun withTheShopsPackageBoughtTheGuideShowsAndATappedChannelPlays() {
        // AccountHost reports the live package as bought.
        val account = stubs.AccountHost(0).apply { liveBought = true }
        try {
            FakeAndroidKeyStore.install()
            // account_url points the account calls at AccountHost.
            app.getSharedPreferences("fox_secure", 0).edit().putString("account_url", account.url()).commit()
            withActivity(null) { activity ->
                val vm = activity.viewModel
                runBlocking { vm.sync.login("fox", "geheim") }
                vm.refreshShopStatus()
                // Waits until refreshShopStatus, run after the login, has set isPremium.
                idleUntil { vm.isPremium.value }
                assertTrue(vm.isPremium.value)
                // Once the guide is drawn, no text may start with the recording-selection bar's
                // label.
                assertFalse(until(activity) { it.contains("KiKA") }.any { it.startsWith("\u23fa Aufnahme-Auswahl") })
                OnboardingScreenTest.tap(screen(activity), "ZDF HD")
                idleUntil { vm.currentChannel.value != null }
                assertEquals("ZDF HD", vm.currentChannel.value?.name)
            }
        } finally {
            account.stop()
        }
    }

    @Test
    fun multiViewFromThePlayerShowsTheTickedChannelsSideBySide() {
        withActivity(null) { activity ->
            until(activity) { it.contains("KiKA") }
            // The player's menu opened by the two OKs offers Multi-View.
            okOn(activity, "ZDF HD")
            okOn(activity, "ZDF HD")
            until(activity) { it.contains("Multi-View") }
            OnboardingScreenTest.tap(screen(activity), "Multi-View")
            until(activity) { it.contains("☐ ZDF HD") }
            OnboardingScreenTest.tap(screen(activity), "☐ Das Erste HD")
            OnboardingScreenTest.tap(screen(activity), "☐ ZDF HD")
            // With two channels ticked, the start button's label counts them.
            OnboardingScreenTest.tap(screen(activity), "Starten (2)")
            // The chosen channels are kept in the order they were ticked here.
            assertEquals(listOf("Das Erste HD", "ZDF HD"), activity.viewModel.multiViewChannels.value.map { it.name })
            val shown = until(activity) { it.contains("🔊 Das Erste HD") }
            assertTrue(shown.toString(), shown.containsAll(listOf("🔊 Das Erste HD", "ZDF HD")))
            val left = screen(activity).all.first { it.text == "🔊 Das Erste HD" }.rect(0)
            val right = screen(activity).all.last { it.text == "ZDF HD" }.rect(0)
            // The tiles share a top edge within 1 px, and the second starts right of the first's
            // right edge, so they sit side by side, the first with the sound mark.
            assertEquals(left.top, right.top, 1f)
            assertTrue(right.left > left.right)
            // the tiles are the only sound: the main player pauses, and plays again when back closes the multi view
            assertFalse(activity.viewModel.currentPlayer().player.playWhenReady)
            OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_BACK)
            until(activity) { !it.contains("\ud83d\udd0a Das Erste HD") }
            // Back must set playWhenReady on the main player again.
            assertTrue(activity.viewModel.currentPlayer().player.playWhenReady)
        }
    }

    /** The zoom key in the full-screen player crops the picture to the screen (the player's scaling mode); pressed again, it stretches. */
    @Test
    fun theZoomKeyCropsThePictureInThePlayer() {
        withActivity(null) { activity ->
            until(activity) { it.contains("KiKA") }
            okOn(activity, "ZDF HD")
            okOn(activity, "ZDF HD")
            val player = activity.viewModel.currentPlayer().player
            // The zoom key must switch to crop mode, the mode SurfaceUpdate sets for resize mode
            // 4.
            OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_TV_ZOOM_MODE)
            until(activity) { player.videoScalingMode == C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING }
            assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING, player.videoScalingMode)
            OnboardingScreenTest.key(screen(activity), KeyEvent.KEYCODE_TV_ZOOM_MODE)
            until(activity) { player.videoScalingMode == C.VIDEO_SCALING_MODE_SCALE_TO_FIT }
            // A second press leaves zoom: aspectRatio becomes stretch, and the player is back to
            // plain fit, the mode SurfaceUpdate sets for any resize mode other than 4.
            assertEquals("stretch", activity.viewModel.aspectRatio.value)
            assertEquals(C.VIDEO_SCALING_MODE_SCALE_TO_FIT, player.videoScalingMode)
        }
    }

    @Test
    fun sleepTimerPanelFromThePlayerSaysWhatItIsSetTo() {
        withActivity(null) { activity ->
            until(activity) { it.contains("KiKA") }
            okOn(activity, "ZDF HD")
            okOn(activity, "ZDF HD")
            until(activity) { it.contains("Sleep-Timer") }
            OnboardingScreenTest.tap(screen(activity), "Sleep-Timer")
            // The panel lists the off choice and 30 minutes.
            assertTrue(until(activity) { it.contains("30 Min.") }.containsAll(listOf("Aus", "30 Min.")))
            OnboardingScreenTest.tap(screen(activity), "30 Min.")
            assertEquals("Sleep-Timer: 30 Min.", activity.viewModel.statusMessage.value)
            // Choosing 30 minutes reports it in the status message and shows an end-time line.
            assertTrue(until(activity) { t -> t.any { it.startsWith("Endet um ") } }.any { it.startsWith("Endet um ") })
            OnboardingScreenTest.tap(screen(activity), "Aus")
            // Off removes the end-time line.
            assertFalse(until(activity) { t -> t.none { it.startsWith("Endet um ") } }.any { it.startsWith("Endet um ") })
        }
    }

    @Test
    fun engineInfoShowsThePlayersStreamDetails() {
        // One channel, for a view model not tied to an activity.
        val (vm, _) = viewModelWith("News" to "Das Erste")
        // showEngineInfo is hosted alone with Empty.INSTANCE as its second argument.
        val info = show { TvScreensKt.showEngineInfo(vm, Empty.INSTANCE, it, 0) }
        val shown = texts(info)
        // With nothing played yet, the info shows dashes and zeros.
        assertTrue(shown.toString(), shown.containsAll(listOf("Engine: Media3", "- · 0.000 fps · SDR", "Video: - · -", "Bitrate: 0 kbit/s · gedroppt 0")))
        assertTrue(shown.contains("Tunneling: aus · Hinter Live: 0 s"))
        // The view model's player is released here, since no activity owns it.
        vm.currentPlayer().release()
    }
}
