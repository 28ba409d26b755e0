/*
 * Robolectric tests drive the real MainActivity on a landscape screen, against a playlist and
 * guide served by a local stub host. setUp resets the database singleton and the preferences, then
 * inserts one playlist that points at the stub. It runs that playlist's refresh to the end and
 * only then builds the activity, so every test starts on a filled home screen. Tests find a node
 * by its shown text in the view's node tree, climb to the nearest clickable ancestor, and press it
 * with D-pad keys or touches. Results are read from the view model and the DAO, and waits poll
 * because the database and the guide answer on other threads.
 */
package unnamed

import android.graphics.RectF
import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.ViewGroup
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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

/** The main route from the start: the home screen with the loaded playlist's channels, a channel played from it, the full-screen player, the channel management ("☰ Kanäle"). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
class MainRouteTest {
    private val app = RuntimeEnvironment.getApplication()
    /**
     * The playlist and guide URLs point at this stub; tearDown stops it after the player has been
     * released.
     */
    private val host = PlaylistHost(0)
    /**
     * Reassigned by aStartWhileALoadCommitsShowsItsChannelsAndGroups, so the helpers read it on
     * every call and never keep an old view.
     */
    private lateinit var activity: MainActivity

    @Before
    fun setUp() {
        // Clearing the singleton makes getInstance below open the database anew instead of reusing
        // the previous test's instance.
        FoxDb.INSTANCE = null
        Prefs.ensure(app)
        Prefs.json.remove("recent") // no channel played before, so the start-up (ProfileSyncCoroutine) plays none again
        // Removed so no playlist chosen in an earlier test is carried into this one.
        Prefs.json.remove("playlistId")
        // Marks the intro as seen and commits synchronously before the activity is built, so the
        // start lands on the home screen the tests expect.
        app.getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit()
        val dao = FoxDb.getInstance(app).channelDao()
        // The inserted row is read back by its returned id, so the refresh gets the playlist with
        // its generated key.
        val playlist = runBlocking { dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48)))!! }
        // The refresh finishes on the IO dispatcher before the activity exists, so the channels
        // and the guide are already stored when the home screen first reads them.
        runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @After
    fun tearDown() {
        // The activity is never destroyed in these tests, so the view model's player is released
        // here, before the host that serves its streams stops.
        activity.viewModel.currentPlayer().release()
        host.stop()
    }

    /**
     * Looked up on every call, because a test may replace activity; the compose view is the first
     * child of the content root.
     */
    private fun view() = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ComposeContentView

    /** D-pad focus on the guide row of the channel named, then OK. */
    private fun okOn(name: String) {
        // last picks the match that comes latest in tree order, which is the guide's row when the
        // now-playing panel shows the same name earlier.
        var node = view().all.last { it.text == name }
        // A text node has no click handler of its own, so the climb goes up to the row that
        // carries one.
        while (node.find(UiModifier.CLICK) == null) node = node.parent
        view().focus(node)
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_CENTER)
    }

    /** Whether a text on screen matches, waiting for it up to 40 s (the database and the guide answer on their own threads). */
    private fun textsUntil(match: (String) -> Boolean): Boolean {
        // 2000 rounds with 20 ms of real sleep each give the 40 s limit (2000 × 20 ms), and the
        // looper's clock moves a further 10 ms per round.
        for (i in 0 until 2000) {
            if (MainActivityTest.screenTexts(activity).any(match)) return true
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)) // the clock moves, as idleUntil's
            // Real sleep lets the database and network threads run, which idling the main looper
            // alone does not do.
            Thread.sleep(20)
        }
        return false
    }

    private fun texts() = MainActivityTest.screenTexts(activity)

    private fun shows(text: String): Boolean {
        // The check is made again after idleUntil returns, so a text that never appears gives
        // false and the caller's assert reports it.
        idleUntil { texts().contains(text) }
        return texts().contains(text)
    }

    /** A touch on the last node showing [text] (or its clickable parent). */
    private fun tap(text: String) {
        // The failure message lists every current text, so a missing label shows what the screen
        // held instead.
        assertTrue("$text not in ${texts()}", shows(text))
        var node = view().all.last { it.text == text }
        while (node.find(UiModifier.CLICK) == null) node = node.parent
        // The down and the up both go to the centre of the node's rectangle with the same
        // timestamp, which the view takes as a tap.
        val r: RectF = node.rect(0)
        val t = SystemClock.uptimeMillis()
        // Unlike OnboardingScreenTest.tap, no idle follows these events; the test's next shows or
        // idleUntil lets the click's effects run.
        view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0))
        view().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0))
    }

    /**
     * The end of the programme now airing on the channel, formatted as the now-playing panel shows
     * it; the !! throws if the guide has no current programme.
     */
    private fun stop(channel: Channel) = PlayerScreens.formatTime(runBlocking { activity.viewModel.findCurrentProgramme(channel)!!.stop })

    @Test
    fun homeScreenShowsTheChannelsAndTheirGroups() {
        // Waiting for one name first keeps the containsAll below from reading a list that is still
        // loading.
        assertTrue(textsUntil { it == "KiKA" })
        val texts = MainActivityTest.screenTexts(activity)
        // Channel names and group names are read from the same screen; the two groups come with
        // the stub playlist.
        assertTrue(texts.toString(), texts.containsAll(listOf("Das Erste HD", "ZDF HD", "KiKA", "Vollprogramm", "Kinder")))
    }

    /** A new start while a load is writing shows what it wrote once it commits, not "Alle Kanäle 0" and no groups until the next write. */
    @Test
    fun aStartWhileALoadCommitsShowsItsChannelsAndGroups() {
        // Waiting for a group name makes sure the first activity has read the groups as well as
        // the channels.
        assertTrue(textsUntil { it == "Kinder" })
        // Read now, because the view model that holds it is cleared next.
        val heim = activity.viewModel.playlistId.value
        activity.viewModelStore.clear() // as the activity's end does (its onStop needs a display): the player ends, the lists stop watching the tables
        shadowOf(Looper.getMainLooper()).idle()
        // Real time for the cleared view model's background work to end before the tables are
        // written.
        Thread.sleep(500)
        val db = FoxDb.getInstance(app)
        val dao = db.channelDao()
        runBlocking { db.invalidationTracker.createFlow("profile").first() } // another list watches a while (as the profile picker's), which has Room tidy its watches
        // written tells the test the insert is done inside the still-open transaction; started
        // holds the transaction open until the new activity's lists have made their first read.
        val written = java.util.concurrent.CountDownLatch(1)
        val started = java.util.concurrent.CountDownLatch(1)
        val load = Thread {
            // The insert and the wait share one transaction, so the new channel and its group
            // become visible to other readers only at the commit, or after 20 s if started is
            // never counted down.
            db.runInTransaction {
                dao.insertChannels(listOf(Channel(0, heim, 9, "Sport", "Sport Eins", "", "rtmp://127.0.0.1/live/9", "", 0, "", null, false)))
                written.countDown()
                started.await(20, java.util.concurrent.TimeUnit.SECONDS)
            }
        }
        load.start()
        // Returns once the row is inserted but not yet committed.
        written.await()
        // A new activity with a new view model, started while the transaction is still open.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        Thread.sleep(500) // the lists start and read before the load commits
        started.countDown()
        // join returns after the commit; from here the screen can only change through the lists'
        // watching of the tables, not through a fresh read at start.
        load.join()
        // Both the channel and its new group must appear; each check has its own 40 s wait.
        assertTrue(texts().toString(), textsUntil { it == "Sport Eins" })
        assertTrue(texts().toString(), textsUntil { it == "Sport" })
    }

    @Test
    fun aPlaylistsChipSwitchesToIt() {
        assertTrue(textsUntil { it == "KiKA" })
        // A second playlist on the same stub list with no guide URL; tap waits through shows until
        // its chip is on screen.
        val second = runBlocking { activity.viewModel.channelDao.insertPlaylist(Playlist("Zweit", "m3u", host.base + "/playlist.m3u", "", "", "", 48)) }
        tap("Zweit")
        // The switch completes asynchronously, so the id is polled before the assert.
        idleUntil { activity.viewModel.playlistId.value == second }
        assertEquals(second, activity.viewModel.playlistId.value)
    }

    @Test
    fun okOnAChannelPlaysItWithItsCurrentProgramme() {
        assertTrue(textsUntil { it == "KiKA" })
        okOn("ZDF HD")
        // Read straight after okOn, whose key press has idled the main looper; the !! fails the
        // test if no channel was set.
        val zdf = activity.viewModel.currentChannel.value!!
        assertEquals("ZDF HD", zdf.name)
        // The player's current media item must be the channel's own stream URL.
        assertEquals(zdf.url, activity.viewModel.currentPlayer().player.currentMediaItem?.localConfiguration?.uri.toString())
        // The now-playing panel: its programme from the guide, "start – end  title".
        assertTrue(textsUntil { it.endsWith("\u2013 " + stop(zdf) + "  Jetzt auf ZDF HD") })
    }

    /** OK on the playing channel's running programme opens the full-screen player, as OK on its name does. */
    @Test
    fun okOnThePlayingChannelsRunningProgrammeOpensTheFullScreenPlayer() {
        assertTrue(textsUntil { it == "Jetzt auf ZDF HD" })
        // The first OK plays the channel, which makes the running programme belong to the playing
        // channel; only OK on it then opens the full screen.
        okOn("ZDF HD")
        okOn("Jetzt auf ZDF HD")
        // These tests treat the "Tonspur" label as the sign that the full-screen player's controls
        // are shown.
        assertTrue(texts().toString(), shows("Tonspur"))
    }

    @Test
    fun withLittleFreeMemoryTheOptimiserTellsItsAdjustmentOnItsCard() {
        assertTrue(textsUntil { it == "KiKA" })
        // Lets the stream play, so the isPlaying wait below can succeed.
        SetupRouteTest.addMpegAudioDecoder()
        okOn("KiKA")
        idleUntil { activity.viewModel.currentPlayer().player.isPlaying }
        assertTrue(activity.viewModel.currentPlayer().player.isPlaying)
        assertTrue(activity.viewModel.settings.value.autoOptimize) // "Automatisch optimieren" is on by default
        // 50 MiB free of 1000 MiB (shl 20 multiplies by 1,048,576): 50 / 1000 = 5 %, the figure
        // the expected message shows.
        val memory = android.app.ActivityManager.MemoryInfo().apply { availMem = 50L shl 20; totalMem = 1000L shl 20 }
        shadowOf(app.getSystemService(android.app.ActivityManager::class.java)).setMemoryInfo(memory)
        val told = "Wenig freier Speicher (5 %) \u2192 Puffer 20 s, nur n\u00e4chster Sender"
        // At most four ticks, 20 s of looper time, for the optimiser to react; the loop ends as
        // soon as the message is set.
        for (i in 0 until 4) {
            if (activity.viewModel.autoOptimize.value == told) break
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5)) // the optimiser's tick (MemoryBufferTuner mode 0)
        }
        tap("\u2699 Einstellungen")
        // The settings card is composed after the tap, so its text is polled.
        idleUntil { view().all.any { it.text?.endsWith("letzte Anpassung: $told") == true } }
        // The failure message carries both the live value and AutoTuneState's record, so a missed
        // tick can be told apart from a card that isn't drawn.
        assertTrue(activity.viewModel.autoOptimize.value + " " + AutoTuneState.lastAdjustment, view().all.any { it.text?.endsWith("letzte Anpassung: $told") == true })
    }

    @Test
    fun aStatusLineMessageStaysWhileTheOptimiserTicks() {
        assertTrue(textsUntil { it == "KiKA" })
        // The timer's confirmation is written to the status line.
        activity.viewModel.setSleepTimer(15)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(12)) // two of the optimiser's 5-s ticks
        // Passes only if no tick within those 12 s has replaced the message.
        assertTrue(texts().toString(), texts().any { it.startsWith("Sleep-Timer: 15 Min.") })
    }

    @Test
    fun theFullScreenPlayerSwitchesChannelsAndBackGoesToThePreviousChannelThenLeaves() {
        assertTrue(textsUntil { it == "KiKA" })
        okOn("ZDF HD")
        okOn("ZDF HD") // OK on the playing channel: full screen, with the info bar
        assertTrue(textsUntil { it == "Tonspur" } && textsUntil { it.endsWith("Jetzt auf ZDF HD") })
        // From ZDF HD, up lands on KiKA, the channel after it in the list's order: Das Erste HD,
        // ZDF HD, KiKA.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_UP)
        idleUntil { activity.viewModel.currentChannel.value?.name == "KiKA" }
        assertTrue(textsUntil { it.endsWith("Jetzt auf KiKA") })
        // Number 1 is Das Erste HD; the 1.5 s of looper time lets the number entry complete before
        // the switch is checked.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_1)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(1500))
        idleUntil { activity.viewModel.currentChannel.value?.name == "Das Erste HD" }
        assertEquals("Das Erste HD", activity.viewModel.currentChannel.value?.name)
        // LAST_CHANNEL and back ("Zur\u00fcck = letzter Kanal") play the channel played before; back then leaves
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_LAST_CHANNEL)
        // No polling here: the switch is made while key idles the main looper.
        assertEquals("KiKA", activity.viewModel.currentChannel.value?.name)
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_BACK)
        assertEquals("Das Erste HD", activity.viewModel.currentChannel.value?.name)
        // This second back does not return to KiKA; it leaves the full screen, which the home
        // screen's "Alle Kanäle" proves.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_BACK)
        assertTrue(textsUntil { it == "Alle Kan\u00e4le" })
    }

    /** The full-screen player's keys (KeyEventHandler): the play/pause key pauses and plays again, the channel key switches. */
    @Test
    fun theFullScreenPlayersMediaAndChannelKeys() {
        assertTrue(textsUntil { it == "KiKA" })
        okOn("ZDF HD")
        okOn("ZDF HD")
        assertTrue(textsUntil { it.endsWith("Jetzt auf ZDF HD") })
        val player = activity.viewModel.currentPlayer().player
        // Each press toggles playWhenReady, which is read straight after key's idle.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertFalse(player.playWhenReady)
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE)
        assertTrue(player.playWhenReady)
        // The channel-up key steps like D-pad up, from ZDF HD to KiKA.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_CHANNEL_UP)
        idleUntil { activity.viewModel.currentChannel.value?.name == "KiKA" }
        assertEquals("KiKA", activity.viewModel.currentChannel.value?.name)
    }

    /** OK in the full-screen player hides the info bar, then pauses and plays (showing the bar); the Senderliste numbers its channels as the guide does. */
    @Test
    fun okInTheFullScreenPlayerHidesTheInfoBarThenPausesAndPlays() {
        assertTrue(textsUntil { it == "KiKA" })
        okOn("ZDF HD")
        okOn("ZDF HD")
        assertTrue(shows("Tonspur"))
        val player = activity.viewModel.currentPlayer().player
        // While the bar is shown, OK only hides it and playback keeps going.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_CENTER)
        idleUntil { !texts().contains("Tonspur") }
        assertFalse(texts().toString(), texts().contains("Tonspur"))
        assertTrue(player.playWhenReady)
        // With the bar hidden, OK pauses and brings the bar back.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_CENTER)
        assertFalse(player.playWhenReady)
        assertTrue(shows("Tonspur"))
        // From the paused state with the bar shown, these two presses end in playing again.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_CENTER)
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_CENTER)
        assertTrue(player.playWhenReady)
        // The blue key opens the Senderliste, whose rows carry the channel's number and two spaces
        // before the name.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_PROG_BLUE)
        assertTrue(texts().toString(), shows("1  Das Erste HD"))
    }

    /** The guide: OK on a programme that hasn't begun shows its card; a held OK on a channel's row opens that channel's menu and plays nothing. */
    @Test
    fun theGuidesProgrammeCardAndChannelMenu() {
        // "Danach" marks the next programme, which hasn't begun, so OK opens its card instead of
        // playing.
        assertTrue(textsUntil { it == "Danach auf ZDF HD" })
        okOn("Danach auf ZDF HD")
        assertTrue(texts().toString(), shows("\u23fa Aufnehmen") && shows("\ud83d\udd14 Erinnern"))
        // Neither the card nor the menu below plays a channel, so the current channel stays null.
        assertEquals(null, activity.viewModel.currentChannel.value)
        // Back closes the card before the held OK on the channel's row.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_BACK)
        holdOkOn("ZDF HD")
        assertTrue(texts().toString(), shows("\ud83d\udd09 Lautst\u00e4rke angleichen"))
        assertEquals(null, activity.viewModel.currentChannel.value)
    }

    /** "Zuletzt" beside the guide lists the channels played, newest first; OK plays one. */
    @Test
    fun zuletztListsThePlayedChannelsNewestFirst() {
        assertTrue(textsUntil { it == "KiKA" })
        okOn("ZDF HD")
        // Played in the order ZDF HD, then KiKA, so newest first is KiKA, then ZDF HD.
        okOn("KiKA")
        tap("Zuletzt")
        // The list replaces the full guide, so Das Erste HD, never played, drops off.
        idleUntil { !texts().contains("Das Erste HD") }
        val guide = texts().filter { it == "KiKA" || it == "ZDF HD" || it == "Das Erste HD" }
        assertEquals(texts().toString(), listOf("KiKA", "KiKA", "ZDF HD"), guide) // the playing channel's panel, then the guide
        okOn("ZDF HD")
        assertEquals("ZDF HD", activity.viewModel.currentChannel.value?.name)
    }

    /** A channel renamed and one hidden in the channel management, as the channel list then shows them. */
    @Test
    fun renamedAndHiddenChannelsShowInTheChannelList() {
        assertTrue(shows("KiKA"))
        tap("\u2630 Kan\u00e4le")
        assertTrue(texts().toString(), shows("\u2190 Zur\u00fcck"))

        tap("ZDF HD")
        tap("\u270e Umbenennen")
        assertTrue(shows("Sender umbenennen (leer = Original)"))
        // The field starts with the current name and commitText appends to it: "ZDF HD" plus "
        // Neu" gives "ZDF HD Neu".
        view().commitText(" Neu")
        tap("OK")
        assertTrue(shows("ZDF HD Neu"))
        assertTrue(shows("Umbenannt in \u201eZDF HD Neu\u201c."))

        tap("Das Erste HD")
        tap("\ud83d\udeab Ausblenden")
        // Hiding is written off the main thread, so the database is polled until one channel is
        // flagged.
        idleUntil { runBlocking { activity.viewModel.channelDao.channelsForPlaylist(activity.viewModel.playlistId.value) }.any { it.hidden } }

        tap("\u2190 Zur\u00fcck")
        assertTrue(shows("KiKA"))
        // The home list may lag behind the database; waiting until the hidden channel is gone
        // keeps the asserts from racing it.
        idleUntil { !texts().contains("Das Erste HD") }
        val home = texts()
        assertTrue(home.toString(), home.contains("ZDF HD Neu"))
        assertFalse(home.toString(), home.contains("Das Erste HD"))
        // Exactly one channel is hidden in the database, and it is the one chosen.
        assertEquals(listOf("Das Erste HD"), runBlocking { activity.viewModel.channelDao.channelsForPlaylist(activity.viewModel.playlistId.value) }.filter { it.hidden }.map { it.name })
    }

    /** The channel management's menu steps (SwitchTask kinds 1-4): a channel moved into a new group, the group renamed, then deleted after "Ja"; back closes the screen. */
    @Test
    fun aChannelMovedIntoANewGroupThatIsRenamedAndDeletedWithJa() {
        assertTrue(shows("KiKA"))
        tap("\u2630 Kan\u00e4le")
        tap("ZDF HD")
        tap("\u21c4 In andere Gruppe verschieben")
        tap("\uff0b Neue Gruppe \u2026")
        assertTrue(shows("Neue Gruppe"))
        view().commitText("Sport")
        tap("OK")
        // Polls until ZDF HD's stored group is Sport.
        idleUntil { runBlocking { activity.viewModel.channelDao.channelsForPlaylist(activity.viewModel.playlistId.value) }.any { it.name == "ZDF HD" && it.groupName == "Sport" } }

        // A held OK on the group's header, shown with a star before the name, opens the group's
        // menu.
        holdOkOn("\u2605 Sport")
        tap("\u270e Umbenennen")
        assertTrue(shows("Gruppe umbenennen"))
        // Appended to the name in the field: "Sport" plus "2" gives "Sport2".
        view().commitText("2")
        tap("OK")
        assertTrue(texts().toString(), shows("\u2605 Sport2"))

        holdOkOn("\u2605 Sport2")
        tap("\ud83d\uddd1 Gruppe l\u00f6schen")
        tap("Ja")
        idleUntil { !texts().contains("\u2605 Sport2") }
        assertFalse(texts().toString(), texts().contains("\u2605 Sport2"))
        // With the group deleted, ZDF HD's stored group is Vollprogramm again, the group the
        // playlist gave it.
        assertEquals("Vollprogramm", runBlocking { activity.viewModel.channelDao.channelsForPlaylist(activity.viewModel.playlistId.value) }.first { it.name == "ZDF HD" }.groupName)

        // back (SwitchTask kind 1) closes the channel management
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_BACK)
        // The title "Kanalverwaltung" disappearing means the management screen closed.
        idleUntil { !texts().contains("Kanalverwaltung") }
        assertTrue(texts().toString(), shows("\u2630 Kan\u00e4le"))
    }

    /**
     * The current playlist's channels straight from the DAO, in their stored sort order.
     */
    private fun channels() = runBlocking { activity.viewModel.channelDao.channelsForPlaylist(activity.viewModel.playlistId.value) }.sortedBy { it.sort }

    /** A channel hidden and another moved up in the channel management stay so after the playlist's refresh (what "↻ Aktualisieren" runs). */
    @Test
    fun hiddenAndMovedChannelsStaySoAfterARefresh() {
        assertTrue(shows("KiKA"))
        tap("\u2630 Kan\u00e4le")
        tap("Das Erste HD")
        tap("\ud83d\udeab Ausblenden")
        idleUntil { channels().any { it.hidden } }
        tap("ZDF HD")
        tap("\u25b2 Nach oben")
        // The start order is Das Erste HD, ZDF HD, KiKA; moving ZDF HD up swaps it with Das Erste
        // HD, which stays hidden.
        idleUntil { channels().map { it.name to it.hidden } == listOf("ZDF HD" to false, "Das Erste HD" to true, "KiKA" to false) }
        val playlist = runBlocking { activity.viewModel.channelDao.playlist(activity.viewModel.playlistId.value)!! }
        // The same refresh as in setUp fetches the stub playlist again; the order and the hidden
        // flag must survive the rewrite.
        runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
        // No polling: the refresh had finished when runBlocking returned.
        assertEquals(listOf("ZDF HD" to false, "Das Erste HD" to true, "KiKA" to false), channels().map { it.name to it.hidden })
    }

    /** "Alle Kanäle" on the home screen counts the channels of the groups shown, not of a hidden one. */
    @Test
    fun allChannelsCountsOnlyTheShownGroups() {
        assertTrue(shows("KiKA"))
        tap("\u2630 Kan\u00e4le")
        // A held OK on the group's row opens the group's menu.
        holdOkOn("Kinder")
        tap("\ud83d\udeab Ausblenden")
        tap("\u2190 Zur\u00fcck")
        idleUntil { !texts().contains("Kinder") }
        // The count is the text right after the label: 3 channels, with Kinder's single channel
        // hidden, gives 2.
        assertEquals("2", texts()[texts().indexOf("Alle Kan\u00e4le") + 1])
    }

    /** A channel's menu is drawn on an opaque layer over the list; when it closes, focus is back on the channel, so ▼ in the move mode moves it. */
    @Test
    fun aChannelsMenuCoversTheListAndHandsFocusBack() {
        assertTrue(shows("KiKA"))
        tap("\u2630 Kan\u00e4le")
        tap("Das Erste HD")
        assertTrue(shows("\u25bc Nach unten"))
        // Tree position of the first ZDF HD row, which belongs to the list drawn before the menu
        // opened.
        val list = view().all.indexOfFirst { it.text == "ZDF HD" }
        // Walks up from the menu's "move down" entry, looking for an ancestor later in tree order
        // than the list with a background whose top 8 ARGB bits, the alpha, are 0xFF, so the layer
        // is fully opaque.
        assertTrue(generateSequence(view().all.last { it.text == "\u25bc Nach unten" }) { it.parent }.any { n ->
            view().all.indexOf(n) > list && n.find(UiModifier.BACKGROUND)?.let { TimeValue.argb(it.color) ushr 24 == 0xFF } == true })
        // Choosing the move mode closes the menu; the wait confirms it is gone before the key.
        tap("\u2195 Umsortieren (\u25b2/\u25bc, OK zum Beenden)")
        idleUntil { !texts().contains("\u25bc Nach unten") }
        // Focus is back on Das Erste HD, so down moves it one place: Das Erste HD, ZDF HD, KiKA
        // becomes ZDF HD, Das Erste HD, KiKA.
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_DOWN)
        idleUntil { channels().first().name == "ZDF HD" }
        assertEquals(listOf("ZDF HD", "Das Erste HD", "KiKA"), channels().map { it.name })
    }

    /** Deleting the playlist in the settings ("Löschen", "Wirklich löschen?") deletes its channels too. */
    @Test
    fun aDeletedPlaylistsChannelsGoWithIt() {
        assertTrue(shows("KiKA"))
        val id = activity.viewModel.playlistId.value
        tap("\u2699 Einstellungen")
        assertTrue(shows("\u21bb Aktualisieren"))
        var delete = view().all.first { it.text == "L\u00f6schen" } // the playlist's, not the crash reports'
        while (delete.find(UiModifier.CLICK) == null) delete = delete.parent
        view().focus(delete)
        OnboardingScreenTest.key(view(), KeyEvent.KEYCODE_DPAD_CENTER)
        // The confirmation is a second clickable step; tap waits for it to appear.
        tap("Wirklich l\u00f6schen?")
        // The playlist row goes away asynchronously; its channels are then read by the old id.
        idleUntil { runBlocking { activity.viewModel.channelDao.playlist(id) } == null }
        // An empty list, not merely a shorter one: no channel outlives its playlist.
        assertEquals(emptyList<Channel>(), runBlocking { activity.viewModel.channelDao.channelsForPlaylist(id) })
    }

    /** D-pad focus on the node showing [text], then a held OK (a repeated key down, then its release), which runs its long click only. */
    private fun holdOkOn(text: String) {
        assertTrue("$text not in ${texts()}", shows(text))
        var node = view().all.last { it.text == text }
        while (node.find(UiModifier.CLICK) == null) node = node.parent
        view().focus(node)
        val t = SystemClock.uptimeMillis()
        // Both events share one timestamp; the repeat count of 1 on the down, not elapsed time, is
        // what makes this a hold.
        view().dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER, 1))
        view().dispatchKeyEvent(KeyEvent(t, t, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_CENTER, 0))
        // Runs the long click's effects before the caller's next check.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
