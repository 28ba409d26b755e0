/*
 * Tests the view model and MainActivity around playback, mostly on a three-channel playlist that
 * watching() stores and waits for the view model to choose. Time-based behaviour is driven by
 * advancing the main looper's clock with advance, while idleUntil polls for results that come from
 * the database's own threads. Each test releases the view model's player at the end; the search
 * test also runs the local PlaylistHost and stops it in a finally block, and the display-mode test
 * turns on Robolectric's activity contexts only while building its activity.
 */
package unnamed

import android.app.AlarmManager
import android.content.Intent
import android.os.Looper
import android.view.Display
import android.view.KeyEvent
import androidx.media3.common.C
import androidx.media3.common.Format
import androidx.media3.common.TrackGroup
import androidx.media3.common.Tracks
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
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
import org.robolectric.shadows.ShadowDisplayManager
import site.pk187.foxplayer.MainActivity
import site.pk187.foxplayer.data.FoxDb
import stubs.PlaylistHost

/** Watching live TV: digit input, sleep timer, aspect ratio, audio, search, reminders, PiP, display modes. */
@RunWith(RobolectricTestRunner::class)
class LiveTvTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var dao: ChannelDao

    @Before
    fun setUp() {
        // Cleared so getInstance below builds the database for this test's application rather than
        // keeping an earlier one.
        FoxDb.INSTANCE = null
        dao = FoxDb.getInstance(app).channelDao()
        Prefs.ensure(app)
        Prefs.json.remove("recent") // no channel played in an earlier test, so the start-up (ProfileSyncCoroutine) resumes none
    }

    /**
     * Runs every main-looper task due within the next ms milliseconds of the shadow clock.
     */
    private fun advance(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    /** A playlist of three channels numbered 1 to 3, and a view model that has picked it. */
    private fun watching(): Pair<PlayerViewModel, List<Channel>> {
        val channels = runBlocking {
            val id = dao.insertPlaylist(Playlist("Heim", "m3u", "http://tv.test/list.m3u", "", "", "", 1))
            withContext(Dispatchers.IO) { dao.insertChannels((1..3).map { Channel(0, id, it - 1, "News", "Sender $it", "", "rtmp://127.0.0.1/live/$it", "", 0, "", null, false) }) }
            // Sorted by sort, so channels[i] is the channel numbered i + 1.
            dao.channelsForPlaylist(id).sortedBy { it.sort }
        }
        val vm = PlayerViewModel(app)
        // The view model chooses the playlist by itself after start; waiting keeps the test from
        // acting before a playlist is chosen.
        idleUntil { vm.playlistId.value == channels[0].playlistId }
        return Pair(vm, channels)
    }

    @Test
    fun typedChannelNumberSwitchesAfterThePause() {
        val (vm, channels) = watching()
        vm.inputDigit(1); vm.inputDigit(2)
        assertEquals("12", vm.channelInput.value)
        // 1 500 ms without a digit ends the input; 12 matches none of the three channels.
        advance(1500)
        idleUntil { vm.channelInput.value == "" }
        assertEquals(null, vm.currentChannel.value) // no channel 12: the input is dropped
        vm.inputDigit(3)
        // At 1 400 ms the digit still waits, and 100 ms more reaches the 1 500 ms pause, switching
        // to channels[2], number 3.
        advance(1400)
        assertEquals("3", vm.channelInput.value)
        advance(100)
        idleUntil { vm.currentChannel.value == channels[2] }
        assertEquals("rtmp://127.0.0.1/live/3", vm.currentPlayer().player.currentMediaItem?.localConfiguration?.uri.toString())
        for (d in 1..5) vm.inputDigit(d)
        // Five digits keep only the last four: 12345 shows 2345.
        assertEquals("2345", vm.channelInput.value)
        vm.currentPlayer().release()
    }

    @Test
    fun sleepTimerPausesPlaybackAndAspectRatioCycles() {
        val (vm, channels) = watching()
        val player = vm.currentPlayer().player
        vm.playChannel(channels[0], null)
        vm.setSleepTimer(1)
        // The second call replaces the first; only the 30-minute timer is running, as playback
        // still runs at 29 minutes.
        vm.setSleepTimer(30)
        assertEquals("Sleep-Timer: 30 Min.", vm.statusMessage.value)
        advance(29 * 60_000L)
        assertTrue(player.playWhenReady)
        advance(60_000L)
        // Exactly at 30 minutes the player pauses and sleepTimerEnd goes back to 0.
        assertFalse(player.playWhenReady)
        assertEquals(0L, vm.sleepTimerEnd.value)

        player.play()
        vm.setSleepTimer(5)
        // Zero cancels the 5-minute timer, so ten minutes later playback still runs.
        vm.setSleepTimer(0)
        assertEquals("Sleep-Timer aus.", vm.statusMessage.value)
        advance(10 * 60_000L)
        assertTrue(player.playWhenReady)

        assertEquals(listOf("zoom", "stretch", "fit"), (1..3).map { vm.cycleAspectRatio(); vm.aspectRatio.value })
        assertEquals("Bildformat: Einpassen", vm.statusMessage.value)
        vm.currentPlayer().release()
    }

    @Test
    fun audioLanguageIsKeptPerChannelAndATrackCanBeChosen() {
        val (vm, channels) = watching()
        val timeshift = vm.currentPlayer()
        vm.playChannel(channels[0], null)
        // The override is kept per channel: switching to channels[1] clears the preferred language
        // and returning restores en, while subtitle "aus" disables text tracks.
        vm.updateChannelOverride(channels[0]) { it.copy(audio = "en", subtitle = "aus") }
        assertEquals(listOf("en"), timeshift.player.trackSelectionParameters.preferredAudioLanguages)
        assertTrue(C.TRACK_TYPE_TEXT in timeshift.player.trackSelectionParameters.disabledTrackTypes)
        vm.playChannel(channels[1], null)
        assertEquals(emptyList<String>(), timeshift.player.trackSelectionParameters.preferredAudioLanguages)
        vm.playChannel(channels[0], null)
        assertEquals(listOf("en"), timeshift.player.trackSelectionParameters.preferredAudioLanguages)

        val audio = { lang: String -> Format.Builder().setSampleMimeType("audio/mp4a-latm").setLanguage(lang).build() }
        // A group of German and English audio with German selected; the last array marks which
        // track is selected.
        val group = Tracks.Group(TrackGroup(audio("de"), audio("en")), false, intArrayOf(C.FORMAT_HANDLED, C.FORMAT_HANDLED), booleanArrayOf(true, false))
        // Choosing index 1, the English track, becomes a track override naming that index.
        timeshift.selectTrack(TrackOption(C.TRACK_TYPE_AUDIO, group, 1, "Englisch", false), C.TRACK_TYPE_AUDIO)
        assertEquals(listOf(1), timeshift.player.trackSelectionParameters.overrides[group.mediaTrackGroup]!!.trackIndices)
        // null chooses no track, which switches audio off.
        timeshift.selectTrack(null, C.TRACK_TYPE_AUDIO)
        assertTrue(C.TRACK_TYPE_AUDIO in timeshift.player.trackSelectionParameters.disabledTrackTypes)
        timeshift.release()
    }

    @Test
    fun searchIntentAndKeyFindChannelsAndProgrammesOfTheGuide() {
        val host = PlaylistHost(0)
        try {
            // The playlist also carries the host's EPG, so the refresh stores programmes for the
            // programme search.
            val playlist = runBlocking { dao.playlist(dao.insertPlaylist(Playlist("Heim", "m3u", host.base + "/playlist.m3u", "", "", host.base + "/epg.xml", 48)))!! }
            runBlocking(Dispatchers.IO) { RefreshScheduler.refresh(app, playlist) }
            val search = Intent(app, MainActivity::class.java).setAction(Intent.ACTION_SEARCH).putExtra("query", "zdf")
            val controller = Robolectric.buildActivity(MainActivity::class.java, search).setup()
            val vm = controller.get().viewModel
            // The search intent's query reaches the view model as soon as setup() returns, before
            // the playlist is chosen.
            assertEquals(SearchRequest("zdf", false), vm.searchRequest.value)
            idleUntil { vm.playlistId.value == playlist.id }
            val zdf = runBlocking { vm.searchChannels(vm.searchRequest.value!!.query) }
            assertEquals(listOf("ZDF HD"), zdf.map { it.name })
            // Both programmes on ZDF HD match "auf ZDF", and each is paired with the channel found
            // above.
            val found = runBlocking { vm.searchProgrammes("auf ZDF") }
            assertEquals(listOf("Jetzt auf ZDF HD", "Danach auf ZDF HD"), found.map { it.second.title })
            assertTrue(found.all { it.first == zdf[0] })

            // Playing it shows its current programme in the info bar.
            vm.playChannel(zdf[0], null)
            idleUntil { vm.nowPlaying.value != null }
            assertEquals("Jetzt auf ZDF HD", vm.nowPlaying.value?.title)

            // The search key opens an empty search with true as its flag, unlike a query arriving
            // with an intent, which has false.
            controller.get().onKeyDown(KeyEvent.KEYCODE_SEARCH, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SEARCH))
            assertEquals(SearchRequest("", true), vm.searchRequest.value)
            // newIntent delivers a second search action to the running activity, replacing the
            // request.
            controller.newIntent(Intent("com.google.android.gms.actions.SEARCH_ACTION").putExtra("query", "kika"))
            assertEquals(SearchRequest("kika", false), vm.searchRequest.value)
            vm.currentPlayer().release()
        } finally {
            host.stop()
        }
    }

    @Test
    fun reminderSetsAnAlarmAMinuteBeforeTheStart() {
        val (vm, channels) = watching()
        // One hour ahead, so the alarm lies in the future.
        val start = System.currentTimeMillis() + 3_600_000L
        val programme = Program(0, channels[0].playlistId, "", start, start + 1_800_000L, "Tagesschau", "")
        vm.addSchedule(channels[0], programme, "reminder", true)
        val alarms = shadowOf(app.getSystemService(AlarmManager::class.java))
        // The row is stored first, then read back and its alarm set.
        idleUntil { vm.recordings.value.isNotEmpty() && alarms.peekNextScheduledAlarm() != null }
        val entry = vm.recordings.value.single()
        assertEquals(listOf("reminder", "Tagesschau", "geplant"), listOf(entry.type, entry.title, entry.state))
        val alarm = alarms.peekNextScheduledAlarm()!!
        // The alarm rings 60 000 ms, one minute, before the start, and its intent names the stored
        // row by schedule_id.
        assertEquals(start - 60_000L, alarm.triggerAtTime)
        assertEquals(entry.id, shadowOf(alarm.operation).savedIntent.getLongExtra("schedule_id", 0L))
        vm.currentPlayer().release()
    }

    @Test
    fun leavingWithAChannelPlayingEntersPictureInPicture() {
        // PiP is claimed as a system feature first; each userLeaving then decides from what plays,
        // the setting and whether the device is a TV.
        shadowOf(app.packageManager).setSystemFeature("android.software.picture_in_picture", true)
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        val activity = controller.get()
        controller.userLeaving()
        assertFalse(activity.isInPictureInPictureMode) // nothing playing
        activity.viewModel.currentChannel.value = Channel(1, 1, 1, "News", "Sender 1", "", "rtmp://127.0.0.1/live/1", "", 0, "", null, false)
        activity.viewModel.pipEnabled.value = false
        controller.userLeaving()
        assertFalse(activity.isInPictureInPictureMode) // switched off in the settings
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", true)
        activity.viewModel.pipEnabled.value = true
        controller.userLeaving()
        assertFalse(activity.isInPictureInPictureMode) // never on a TV
        // Only with a channel set, PiP allowed and no TV feature does leaving enter the mode.
        shadowOf(app.packageManager).setSystemFeature("android.software.leanback", false)
        controller.userLeaving()
        assertTrue(activity.isInPictureInPictureMode)
        activity.viewModel.currentPlayer().release()
    }

    @Test
    fun displayModeFollowsTheVideoFrameRateWhileThePlayerIsInFront() {
        // Four modes: for 1080 lines the 50 Hz one is id 4, for 2160 lines the only one is id 2,
        // and id 1 is the 60 Hz 1080 mode.
        ShadowDisplayManager.setSupportedModes(Display.DEFAULT_DISPLAY,
            Display.Mode(1, 1920, 1080, 60f), Display.Mode(2, 3840, 2160, 50f), Display.Mode(3, 1280, 720, 50f), Display.Mode(4, 1920, 1080, 50f))
        // An activity whose context has a display, as on a device (Robolectric's switch for it).
        System.setProperty("robolectric.createActivityContexts", "true")
        val activity = try { Robolectric.buildActivity(MainActivity::class.java).setup().get() } finally { System.clearProperty("robolectric.createActivityContexts") }
        val vm = activity.viewModel
        // Idles first so the view model's posted change reaches the window; 0 means no preferred
        // mode.
        fun mode(): Int { shadowOf(Looper.getMainLooper()).idle(); return activity.window.attributes.preferredDisplayModeId }
        vm.baseState.value = Format.Builder().setFrameRate(25f).setWidth(1920).setHeight(1080).build()
        vm.setPlayerForeground(true)
        assertEquals(0, mode()) // matching is off
        // With extraState true the mode follows the format: a 25 fps 1080-line video picks the 50
        // Hz mode of the same height.
        vm.extraState.value = true
        assertEquals(4, mode()) // 50 Hz at 1080 lines
        vm.baseState.value = Format.Builder().setFrameRate(25f).setWidth(3840).setHeight(2160).build()
        assertEquals(2, mode())
        vm.baseState.value = Format.Builder().setFrameRate(60f).setWidth(3840).setHeight(2160).build()
        assertEquals(1, mode()) // no 60 Hz mode covers 2160 lines: the tallest 60 Hz mode
        // Leaving the player clears the preferred mode again.
        vm.setPlayerForeground(false)
        assertEquals(0, mode())
        vm.currentPlayer().release()
    }
}
