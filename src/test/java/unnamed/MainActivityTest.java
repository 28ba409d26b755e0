/*
 * Starts MainActivity under Robolectric and reads what the compose screen drew, through
 * ComposeContentView's drawnTexts. Tests that wait on work done off the main thread repeat a round
 * of idling the main looper 10 ms, sleeping 20 ms and redrawing, for at most 1 000 rounds.
 * screenTexts and textsOnce are package-level helpers other tests use too.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.ViewGroup;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import java.io.File;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import site.pk187.foxplayer.MainActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /** The compose view MainActivity set as its content, laid out and drawn: the texts drawn. */
    static List<String> screenTexts(MainActivity activity) {
        shadowOf(Looper.getMainLooper()).idle();
        ViewGroup content = activity.findViewById(android.R.id.content);
        // The first child of the content frame is taken as the compose view; the cast throws if
        // the activity set anything else there.
        ComposeContentView view = (ComposeContentView) content.getChildAt(0);
        view.layoutTree();
        // A bitmap the size of the view gives the draw a canvas to run on; drawnTexts is read
        // after it.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view.drawnTexts;
    }

    @Test
    public void newUserSeesTheOnboardingTitleAndTheStartLeavesNoCrashReport() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(screenTexts(activity).contains("Willkommen beim Lumo-Player"));
        // The start-up schedules the nightly refresh through the app's own WorkManager (FoxApplication's configuration).
        WorkManager work = WorkManager.getInstance(activity);
        // Redraws each round, as the wait only ends once the unique work named nightly has an
        // entry, up to 1 000 rounds.
        for (int i = 0; i < 1000 && work.getWorkInfosForUniqueWork("nightly").get().isEmpty(); i++) {
            screenTexts(activity);
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); // the clock moves, as idleUntil's
            Thread.sleep(20);
        }
        assertEquals(WorkInfo.State.ENQUEUED, work.getWorkInfosForUniqueWork("nightly").get().get(0).getState());
        // No crash report: neither the WorkManager nor the onboarding's focus before the first layout failed.
        File[] reports = new File(activity.getFilesDir(), "crash").listFiles();
        // The failure message is the first report's text, so a crash shows its contents; no crash
        // folder counts as no report.
        assertTrue(reports == null || reports.length == 0 ? "" : java.nio.file.Files.readString(reports[0].toPath()), reports == null || reports.length == 0);
    }

    @Test
    public void aNewProcessStartsWithTheStoredSorting() throws Exception {
        // The file is written before the activity starts so the start reads it.
        java.nio.file.Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "prefs.json").toPath(), "{\"sort\":\"az\"}");
        // a new process: Prefs holds no settings and has loaded no file yet
        java.lang.reflect.Field file = Prefs.class.getDeclaredField("file");
        file.setAccessible(true);
        // Clearing the static field and replacing the settings with an empty object makes Prefs
        // load the file again at start.
        file.set(null, null);
        Prefs.replace(new org.json.JSONObject());
        assertEquals("az", Robolectric.buildActivity(MainActivity.class).setup().get().getViewModel().getSortOrder().getValue());
        // A file cut short (the process killed while it was written) starts with the defaults.
        java.nio.file.Files.writeString(new File(RuntimeEnvironment.getApplication().getFilesDir(), "prefs.json").toPath(), "{\"sort\":\"a");
        file.set(null, null);
        Prefs.replace(new org.json.JSONObject());
        // The cut JSON can't be parsed, so the new start falls back to the default sort, nummer.
        assertEquals("nummer", Robolectric.buildActivity(MainActivity.class).setup().get().getViewModel().getSortOrder().getValue());
    }

    /** The screen's texts once they show (or no longer show) the given text: the database answers on its own thread. */
    static List<String> textsOnce(MainActivity activity, String text, boolean shown) throws InterruptedException {
        List<String> texts = screenTexts(activity);
        // The loop ends as soon as the text's presence matches shown; after 1 000 rounds the last
        // texts are returned anyway.
        for (int i = 0; i < 1000 && texts.contains(text) != shown; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); // the clock moves, as idleUntil's
            Thread.sleep(20);
            texts = screenTexts(activity);
        }
        return texts;
    }

    @Test
    public void afterTheOnboardingTheSetupPageShowsUntilAPlaylistIsStored() throws InterruptedException {
        site.pk187.foxplayer.data.FoxDb.INSTANCE = null; // a fresh database for this application
        // The intro is marked seen, so the start shows the setup page instead of the onboarding.
        RuntimeEnvironment.getApplication().getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        String welcome = "Willkommen! Der FOX-Player bringt keine Sender mit. Trage unten deine eigene M3U-Liste oder deinen Xtream-Zugang ein.";
        List<String> texts = textsOnce(activity, welcome, true);
        assertTrue(texts.toString(), texts.contains(welcome));
        assertFalse(texts.contains("Willkommen beim Lumo-Player"));

        // Adding a playlist ends the setup page; its welcome text disappears once the database
        // answers.
        activity.getViewModel().addPlaylist("tv", "m3u", "http://127.0.0.1/list.m3u", "", "", "");
        assertFalse(textsOnce(activity, welcome, false).contains(welcome));
    }
}
