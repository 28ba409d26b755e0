/*
 * Launches MainActivity under Robolectric as a hand-driven session, not a check. The activity is
 * set up and main-looper time passes; then each line of an optional steps file is parsed into a
 * tap, typed text, key, wait, setting or restart. Finally the screen is printed and the window is
 * drawn into a PNG. The fields activity and controller are shared by every helper and are swapped
 * together when a step restarts the app. run() has to follow each step, because views and
 * background work only move when the looper is advanced and real time passes.
 */
package unnamed;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;
import site.pk187.foxplayer.MainActivity;
import stubs.PlaylistHost;

/**
 * The start (not one of the tests): runs MainActivity under Robolectric for a few seconds of main
 * looper time, then the user's steps if given, prints the texts on screen and saves a PNG of the window.
 *   mvn -q test -Dtest=StartMain [-Dstart.seconds=3] [-Dstart.png=target/start.png] [-Dstart.steps=stubs/start-steps.txt]
 * A steps file has one step a line: "tap <text on screen>", "type <text>" (into the focused field),
 * "key <KeyEvent name without KEYCODE_>", "hold <key>" (held down: a long click), "wait <seconds>", "restart" (a new MainActivity and view model on
 * the same database and settings), "secure <key> <value>" (a secure setting, e.g. a server's address), "screen" (prints what is on screen now),
 * "space <MB>" (the device's free storage, which Robolectric reports as none; the timeshift needs some); "#" starts a comment. "{playlisthost}"
 * in a step starts stubs/PlaylistHost in-process and stands for its address.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-mdpi")
public class StartMain {
    /**
     * Both are replaced on "restart"; the helpers always read the current pair, so later steps
     * reach the new activity.
     */
    MainActivity activity;
    org.robolectric.android.controller.ActivityController<MainActivity> controller;

    @Test
    public void start() throws Exception {
        SetupRouteTest.addMpegAudioDecoder(); // Robolectric has no media codecs
        FakeAndroidKeyStore.install(); // nor the key store that keeps logins encrypted
        // setup() takes the activity through create, start and resume, so its window is laid out
        // before any step runs.
        activity = (controller = Robolectric.buildActivity(MainActivity.class).setup()).get();
        // With no start.seconds the default 3 becomes 3000 ms, that is 30 rounds of run().
        run(Long.getLong("start.seconds", 3) * 1000);
        String steps = System.getProperty("start.steps");
        PlaylistHost host = null;
        // Without a start.steps property the loop sees an empty array, and only the final screen
        // and PNG are produced. strip() below also drops the carriage return of CRLF line ends.
        for (String line : steps == null ? new String[0] : Files.readString(Path.of(steps)).split("\n")) {
            line = line.strip();
            if (line.isEmpty() || line.startsWith("#")) continue;
            // The PlaylistHost is started at most once, on the first line that names it; every
            // later placeholder gets the same address.
            if (line.contains("{playlisthost}")) {
                if (host == null) host = new PlaylistHost(0);
                line = line.replace("{playlisthost}", host.base);
            }
            System.out.println("> " + line);
            // Everything after the first space is the argument; a bare word such as "screen" gets
            // an empty one.
            String arg = line.indexOf(' ') < 0 ? "" : line.substring(line.indexOf(' ') + 1);
            if (line.startsWith("tap ")) tap(arg);
            else if (line.startsWith("type ")) view().commitText(arg);
            else if (line.startsWith("key ")) key(KeyEvent.keyCodeFromString("KEYCODE_" + arg));
            else if (line.startsWith("hold ")) view().dispatchKeyEvent(new KeyEvent(0, 0, KeyEvent.ACTION_DOWN, KeyEvent.keyCodeFromString("KEYCODE_" + arg), 1));
            else if (line.startsWith("wait ")) run((long) (Double.parseDouble(arg) * 1000));
            else if (line.startsWith("secure ")) activity.getSharedPreferences("fox_secure", 0).edit().putString(arg.split(" ", 2)[0], arg.split(" ", 2)[1]).commit();
            else if (line.startsWith("space ")) ShadowStatFs.registerStats(activity.getViewModel().currentPlayer().timeshiftDir, 1 << 30, Integer.parseInt(arg) * 256, Integer.parseInt(arg) * 256);
            else if (line.equals("screen")) screen();
            else if (line.equals("restart")) activity = (controller = restart(controller)).get();
            else System.out.println("  unknown step");
            // Every step, even an unknown one, is followed by 300 ms so that its effects settle
            // before the next step.
            run(300);
        }
        screen();
        View window = activity.getWindow().getDecorView();
        // NATIVE graphics mode lets draw() render real pixels; the class qualifiers ask for a
        // 960dp by 540dp landscape screen at mdpi, where one dp is one pixel.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        window.draw(new Canvas(bitmap));
        String png = System.getProperty("start.png", "target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Window " + bitmap.getWidth() + "x" + bitmap.getHeight() + " saved to " + png);
        if (host != null) host.stop();
    }

    /** Prints the texts on screen and what the player plays. */
    void screen() {
        System.out.println("Text on screen:");
        for (String text : MainActivityTest.screenTexts(activity)) {
            System.out.println("  " + text);
        }
        // The player line is printed only while a media item is loaded; the state is Media3's
        // numeric Player state.
        androidx.media3.exoplayer.ExoPlayer player = activity.getViewModel().currentPlayer().player;
        if (player.getCurrentMediaItem() != null) {
            System.out.println("Player: " + player.getCurrentMediaItem().localConfiguration.uri + (player.isPlaying() ? " playing" : " not playing (state " + player.getPlaybackState() + ", playWhenReady " + player.getPlayWhenReady() + ")")
                    + (player.getPlayerError() == null ? "" : " (" + player.getPlayerError().getMessage() + ")"));
        }
    }

    /**
     * Releases only the old activity's player; the new activity built by setup() works on the same
     * database and settings.
     */
    static org.robolectric.android.controller.ActivityController<MainActivity> restart(org.robolectric.android.controller.ActivityController<MainActivity> old) {
        old.get().getViewModel().currentPlayer().release(); // the old activity stays (its onStop needs a display)
        return Robolectric.buildActivity(MainActivity.class).setup();
    }

    /** Lets ms pass, on the main looper and for the database and network threads. */
    void run(long ms) throws InterruptedException {
        // Rounds up to whole 100 ms steps: run(250) advances the looper 300 ms. Advancing the
        // looper clock does not run other threads, so each round also sleeps 20 ms of real time.
        for (long t = 0; t < ms; t += 100) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    ComposeContentView view() {
        // Takes the content frame's first child to be the ComposeContentView that holds the
        // screen's node tree.
        return (ComposeContentView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /** Touches the middle of the clickable node around the (last) node showing the text. */
    void tap(String text) {
        ComposeContentView view = view();
        // Its result is dropped; it is only called before view.all is read.
        MainActivityTest.screenTexts(activity);
        UiNode node = null;
        for (UiNode n : view.all) {
            // There is no break, so the last node showing the text wins.
            if (text.equals(n.text)) node = n;
        }
        while (node != null && node.find(UiModifier.CLICK) == null) node = node.parent;
        if (node == null) {
            System.out.println("  nothing to tap: " + MainActivityTest.screenTexts(activity));
            return;
        }
        RectF r = node.rect(0);
        long t = SystemClock.uptimeMillis();
        // Down and up at the same time and point make a tap with no movement and no hold.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, r.centerX(), r.centerY(), 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, r.centerX(), r.centerY(), 0));
    }

    /** A key as the window hands it on: to the screen, then, unhandled, to the activity. */
    void key(int code) {
        KeyEvent down = new KeyEvent(KeyEvent.ACTION_DOWN, code), up = new KeyEvent(KeyEvent.ACTION_UP, code);
        // Each half of the key reaches the activity only if the screen did not consume it.
        if (!view().dispatchKeyEvent(down)) activity.onKeyDown(code, down);
        if (!view().dispatchKeyEvent(up)) activity.onKeyUp(code, up);
    }
}
