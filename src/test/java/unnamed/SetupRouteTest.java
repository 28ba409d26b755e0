/*
 * Starts the whole main activity under Robolectric, with a stub playlist server, and drives the
 * setup page through its ComposeContentView. start sets up a new database singleton and prefs,
 * marks the intro as seen, and waits for the form before each test; stop shuts the stub down after
 * it. The helpers fill the form, poll with await, read the channel count from the view model's
 * flow, and register an MPEG audio decoder for playback. Others read node positions and drag the
 * page.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.pk187.foxplayer.MainActivity;
import stubs.PlaylistHost;

/** The route from the setup page: adding a playlist loads it, a failed load is told, a stub channel plays, the page scrolls. */
@RunWith(RobolectricTestRunner.class)
public class SetupRouteTest {
    /**
     * All three are set in start before each test; view is the activity's Compose host that the
     * helpers tap and read.
     */
    PlaylistHost host;
    MainActivity activity;
    ComposeContentView view;

    @Before
    public void start() throws Exception {
        host = new PlaylistHost(0);
        site.pk187.foxplayer.data.FoxDb.INSTANCE = null; // a fresh database for this application, before the last test's jobs reopen theirs
        site.pk187.foxplayer.data.FoxDb.getInstance(RuntimeEnvironment.getApplication());
        Prefs.ensure(RuntimeEnvironment.getApplication());
        Prefs.json.remove("recent"); // no channel played in an earlier test, so the start-up (ProfileSyncCoroutine) resumes none
        // Written with commit before the activity is built, so the flag is already stored when the
        // activity starts.
        RuntimeEnvironment.getApplication().getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The first child of the content frame is the Compose host the tests drive.
        view = (ComposeContentView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        // Waits until the setup page's form is drawn before any test runs.
        MainActivityTest.textsOnce(activity, "Neue Playlist", true);
    }

    @After
    public void stop() {
        host.stop();
    }

    /** Fills the setup page's form as a user does (Xtream when a user is given) and presses its button. */
    void add(String name, String url, String user, String password) {
        // A non-null user switches the form to Xtream first, which relabels the URL field to
        // Server-URL and brings the user and password fields.
        if (user != null) OnboardingScreenTest.tap(view, "Xtream Codes");
        type("Name", name);
        type(user != null ? "Server-URL" : "M3U-URL", url);
        if (user != null) {
            type("Benutzername", user);
            type("Passwort", password);
        }
        // A draw just before the tap, so the button's node is in the current tree.
        OnboardingScreenTest.drawn(view);
        OnboardingScreenTest.tap(view, "\uff0b Hinzuf\u00fcgen und laden");
    }

    void type(String field, String text) {
        OnboardingScreenTest.drawn(view);
        OnboardingScreenTest.tap(view, field);
        // Commits the text through the input connection as a keyboard would, into the field the
        // tap focused.
        view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    /**
     * Polls until done accepts the value, for at most 1000 rounds of 10 ms looper time plus a 20
     * ms sleep. It returns the last value either way, so callers assert on it and see it in the
     * failure message.
     */
    static <T> T await(java.util.function.Supplier<T> value, java.util.function.Predicate<T> done) throws InterruptedException {
        T v = value.get();
        for (int i = 0; i < 1000 && !done.test(v); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); // the clock moves, as idleUntil's
            Thread.sleep(20);
            v = value.get();
        }
        return v;
    }

    /** How many channels the view model's channel list holds now. */
    private static int shown(PlayerViewModel vm) {
        // Reads the newest list from the channels flow's replay cache without collecting; an empty
        // cache means nothing has been emitted yet, which counts as 0.
        java.util.List<java.util.List<Channel>> seen = vm.getChannels().getReplayCache();
        return seen.isEmpty() ? 0 : seen.get(seen.size() - 1).size();
    }

    @Test
    public void addingAPlaylistFromTheSetupFormLoadsItsChannels() throws Exception {
        add("Heim", host.base + "/playlist.m3u", null, null);
        PlayerViewModel vm = activity.getViewModel();
        // The stub's list has three channels.
        int count = await(() -> shown(vm), c -> c == 3);
        assertEquals(3, count);
        // Waits for the status line that starts with the channel count.
        String status = await(() -> vm.statusText.getValue(), s -> s != null && s.startsWith("3 Kan"));
        assertTrue(status, status.startsWith("3 Kan\u00e4le in "));
        MainActivityTest.textsOnce(activity, "KiKA", true);
        List<String> texts = MainActivityTest.textsOnce(activity, "Kinder", true); // the home screen lists them with their groups (a flow of its own)
        assertTrue(texts.toString(), texts.containsAll(List.of("Das Erste HD", "ZDF HD", "KiKA", "Vollprogramm", "Kinder")));
    }

    @Test
    public void aWrongXtreamPasswordShowsTheLoadError() throws Exception {
        // A user makes this an Xtream account on the stub's base address; the stub rejects this
        // password, so loading fails.
        add("X1", host.base, "fox", "falsch");
        PlayerViewModel vm = activity.getViewModel();
        String status = await(() -> vm.statusText.getValue(), s -> s != null && s.startsWith("Fehler"));
        // The error carries the HTTP 401 status and the request's URL with the password shown as
        // ***.
        assertTrue(status, status.startsWith("Fehler beim Laden: HTTP 401 ") && status.contains("password=***"));
        assertEquals(0, shown(vm));
        List<String> texts = MainActivityTest.textsOnce(activity, status, true); // the home screen's status line tells it
        assertTrue(texts.toString(), texts.contains(status));
    }

    /**
     * Robolectric has no media codecs: this registers a decoder for the stubs' MPEG audio that
     * gives 24 ms of silence (1152 16-bit mono samples) per frame, as a device's decoder would.
     */
    static void addMpegAudioDecoder() {
        android.media.MediaFormat format = new android.media.MediaFormat();
        format.setString(android.media.MediaFormat.KEY_MIME, "audio/mpeg-L2");
        // Lists a non-encoder codec for audio/mpeg-L2, so the player's codec lookup finds one.
        org.robolectric.shadows.ShadowMediaCodecList.addCodec(org.robolectric.shadows.MediaCodecInfoBuilder.newBuilder()
                .setName("stub.mp2.decoder")
                .setCapabilities(org.robolectric.shadows.MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder()
                        .setMediaFormat(format).setIsEncoder(false).build())
                .build());
        org.robolectric.shadows.ShadowMediaCodec.addDecoder("stub.mp2.decoder",
                new org.robolectric.shadows.ShadowMediaCodec.CodecConfig(4096, 2304, (in, out) -> {
                    in.position(in.limit());
                    out.put(new byte[2304]);
                }));
        androidx.media3.exoplayer.mediacodec.MediaCodecUtil.clearDecoderInfoCache(); // an earlier play in this JVM found no decoder
    }

    @Test
    public void aStubChannelPlays() throws Exception {
        // The decoder must be registered before playback picks one.
        addMpegAudioDecoder();
        PlayerViewModel vm = activity.getViewModel();
        vm.addPlaylist("Heim", "m3u", host.base + "/playlist.m3u", "", "", "");
        await(() -> shown(vm), c -> c == 3);
        long id = vm.getPlaylistId().getValue();
        // The blocking DAO call runs off the test thread through supplyAsync and is joined with
        // get.
        Channel kika = java.util.concurrent.CompletableFuture.supplyAsync(() -> vm.channelDao.channelsBlocking(id)).get()
                .stream().filter(c -> c.name.equals("KiKA")).findFirst().get();
        vm.playChannel(kika, null);
        androidx.media3.exoplayer.ExoPlayer player = vm.currentPlayer().player;
        // Both ready and playing must hold; await stops at the first poll where they do.
        await(() -> player.getPlaybackState() == androidx.media3.common.Player.STATE_READY && player.isPlaying(), ok -> ok);
        // The player must be playing the stub's stream address for this channel.
        assertEquals(host.base + "/stream/201.ts", player.getCurrentMediaItem().localConfiguration.uri.toString());
        assertTrue(player.isPlaying());
        assertEquals("audio/mpeg-L2", player.getAudioFormat().sampleMimeType); // the stub's audio, found through its PAT and PMT
    }

    /** The top of the node drawing the text, in view px, after a layout and draw. */
    int top(String text) {
        // Redraws first, so the position reflects any scroll just made; if no node shows the text,
        // it fails with an AssertionError naming the text.
        OnboardingScreenTest.drawn(view);
        for (UiNode n : view.all) {
            if (text.equals(n.text)) return n.top;
        }
        throw new AssertionError(text);
    }

    /**
     * Presses at x 100, moves in four equal steps and lifts at toY, all with one timestamp; from
     * 800 to 100, for example, the moves land at 625, 450, 275 and 100.
     */
    void drag(float fromY, float toY) {
        long t = android.os.SystemClock.uptimeMillis();
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, fromY, 0));
        for (int k = 1; k <= 4; k++) {
            view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_MOVE, 100, fromY + (toY - fromY) * k / 4, 0));
        }
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void theSetupPageScrollsToItsTopOnDragAndDpadUp() {
        String welcome = "Willkommen! Der FOX-Player bringt keine Sender mit. Trage unten deine eigene M3U-Liste oder deinen Xtream-Zugang ein.";
        assertTrue(top(welcome) >= 0); // the page opens at its top
        int h = view.getHeight();
        // Drags from 80 % to 10 % of the view's height.
        drag(h * 0.8f, h * 0.1f);
        assertTrue(top(welcome) < 0); // a swipe up moves the page up
        drag(h * 0.1f, h * 0.8f);
        assertTrue(top(welcome) >= 0);

        OnboardingScreenTest.tap(view, "\uff0b Hinzuf\u00fcgen und laden"); // focus on the form's button brings it into view
        assertTrue(top("\uff0b Hinzuf\u00fcgen und laden") < h && top(welcome) < 0);
        // Presses D-pad up at most 40 times and stops as soon as the welcome text's top is back at
        // or below the top edge.
        for (int k = 0; k < 40 && top(welcome) < 0; k++) OnboardingScreenTest.key(view, android.view.KeyEvent.KEYCODE_DPAD_UP);
        assertTrue(top(welcome) >= 0);
    }
}
