/*
 * Checks the timeshift path at three levels. RecordingCache copies a live HLS stream from
 * PlaylistHost and serves it back on loopback. TimeshiftPlayer prepares ExoPlayer straight from a
 * channel URL. The view model chooses between the direct stream and the local timeshift playlist
 * by free storage, and a rewind key then moves playback behind live. Each test stops the servers
 * and players it started in a finally block, so none outlives it.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.media3.common.C;
import androidx.media3.exoplayer.ExoPlayer;
import java.io.File;
import java.util.Collections;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import stubs.PlaylistHost;

@RunWith(RobolectricTestRunner.class)
public class TimeshiftTest {
    /** HlsDownloader saves a live HLS stream and LocalHlsServer serves the saved playlist and segments back. */
    @Test
    public void savesLiveHlsAndServesItOnLoopback() throws Exception {
        PlaylistHost host = new PlaylistHost(0);
        File dir = new File(RuntimeEnvironment.getApplication().getNoBackupFilesDir(), "timeshift");
        RecordingCache cache = new RecordingCache(dir, new OkHttpClient(), new ErrorHandler((byte) 3));
        try {
            // The returned address belongs to the cache's own loopback server, not to
            // PlaylistHost.
            String playlistUrl = cache.start(host.base + "/hls/101.m3u8", Collections.emptyMap(), 600000L, 64L << 20);
            assertTrue(playlistUrl, playlistUrl.startsWith("http://127.0.0.1:"));
            // Polls at most 100 × 50 ms, five seconds, for three saved segments; if fewer arrive
            // the loop just ends and the playlist assertion below fails with the playlist text as
            // its message.
            for (int i = 0; i < 100 && cache.sink.segmentCount() < 3; i++) Thread.sleep(50);
            OkHttpClient client = new OkHttpClient();
            String playlist;
            try (Response response = client.newCall(new Request.Builder().url(playlistUrl).build()).execute()) {
                playlist = response.body().string();
            }
            // Segments are listed as relative paths after their EXTINF duration, and
            // PlaylistHost's segments are announced as 1.920 s.
            assertTrue(playlist, playlist.contains("#EXTINF:1.920,\nseg/0.ts\n") && playlist.contains("seg/2.ts"));
            // Because the segment paths are relative to the playlist, swapping its file name for
            // seg/1.ts gives the second segment's address; its bytes must equal PlaylistHost's
            // segment for index 1.
            String segmentUrl = playlistUrl.replace("live.m3u8", "seg/1.ts");
            try (Response response = client.newCall(new Request.Builder().url(segmentUrl).build()).execute()) {
                assertArrayEquals(PlaylistHost.hlsSegment(1), response.body().bytes());
            }
        } finally {
            cache.stop();
            host.stop();
        }
    }

    /** Without timeshift, playing a channel prepares ExoPlayer with the channel's own stream. */
    @Test
    public void playPreparesThePlayerWithTheChannelStream() {
        PerfSettings settings = new PerfSettings("auto", false, true, "aus", 2, 0, 350, "auto", 0);
        TimeshiftPlayer player = new TimeshiftPlayer(RuntimeEnvironment.getApplication(), settings);
        String url = "http://127.0.0.1:9/live/101.ts";
        // Only the channel is given; both other arguments are null.
        player.play(new Channel(101L, 1L, 1, "Vollprogramm", "Das Erste HD", "", url, "daserste.de", 0, "", null, false, false), null, null);
        // The media id is "ch" followed by the channel id 101, and the .ts stream is typed as
        // MPEG-TS.
        assertEquals("ch101", player.player.getCurrentMediaItem().mediaId);
        assertEquals(url, player.player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertEquals("video/mp2t", player.player.getCurrentMediaItem().localConfiguration.mimeType);
        // The player is prepared to start by itself, with play-when-ready set.
        assertTrue(player.player.getPlayWhenReady());
        player.release();
    }

    /**
     * Without free storage the view model's player plays the channel itself and says why; with it, the channel plays
     * from the local timeshift playlist, and the rewind key (KeyEventHandler) puts it behind live.
     */
    @Test
    public void withFreeSpaceAChannelPlaysFromTheTimeshiftAndRewindsBehindLive() throws Exception {
        SetupRouteTest.addMpegAudioDecoder();
        PlaylistHost host = new PlaylistHost(0);
        PlayerViewModel vm = new PlayerViewModel(RuntimeEnvironment.getApplication());
        try {
            Channel channel = new Channel(102L, 1L, 1, "Vollprogramm", "ZDF HD", "", host.base + "/stream/102.ts", "zdf.de", 0, "", null, false, false);
            vm.playChannel(channel, null);
            // Robolectric reports no free storage until ShadowStatFs is told otherwise, so the
            // first play uses the channel's own URL and gives the reason in the status text.
            assertEquals(channel.url, vm.currentPlayer().player.getCurrentMediaItem().localConfiguration.uri.toString());
            assertEquals("Timeshift aus: zu wenig freier Speicher", vm.statusText.getValue());
            // Stopping the direct stream before the second play leaves only the timeshift playback
            // running.
            vm.currentPlayer().player.stop();

            ShadowStatFs.registerStats(vm.currentPlayer().timeshiftDir, 1 << 30, 1 << 20, 1 << 20); // 4 GB free
            vm.playChannel(channel, null);
            String uri = vm.currentPlayer().player.getCurrentMediaItem().localConfiguration.uri.toString();
            // The local address is loopback, then a session path of "s" and digits, then
            // live.m3u8.
            assertTrue(uri, uri.matches("http://127\\.0\\.0\\.1:\\d+/s\\d+/live\\.m3u8"));
            ExoPlayer player = vm.currentPlayer().player;
            // Waits until the player reports a duration above 8000 ms, so a rewind has room to go
            // back.
            LooperWaitKt.idleUntil(() -> player.isPlaying() && player.getDuration() != C.TIME_UNSET && player.getDuration() > 8000);
            MutableState2 message = States.mutableStateOf(null); // the full-screen player's key handler, as PlayerScreens makes it
            new KeyEventHandler(vm, States.mutableStateOf(null), States.mutableStateOf(false), States.mutableStateOf(""), States.mutableStateOf("exo"), message,
                    States.mutableStateOf(false)).invoke(new KeyEventHolder(new android.view.KeyEvent(android.view.KeyEvent.ACTION_DOWN, android.view.KeyEvent.KEYCODE_MEDIA_REWIND)));
            // The answer is a minus sign, minutes and seconds, then "hinter Live", for example
            // "−0:08 hinter Live".
            assertTrue((String) message.getValue(), ((String) message.getValue()).matches("\u22120:\\d\\d hinter Live"));
            // One rewind press leaves playback at least six seconds behind live.
            assertTrue(vm.currentPlayer().behindLiveSeconds() >= 6);
        } finally {
            vm.currentPlayer().release();
            host.stop();
        }
    }
}
