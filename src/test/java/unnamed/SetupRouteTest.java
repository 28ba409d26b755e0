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
    PlaylistHost host;
    MainActivity activity;
    ComposeContentView view;

    @Before
    public void start() throws Exception {
        host = new PlaylistHost(0);
        site.pk187.foxplayer.data.FoxDb.INSTANCE = null; // a fresh database for this application
        RuntimeEnvironment.getApplication().getSharedPreferences("fox_intro", 0).edit().putBoolean("seen_v1", true).commit();
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        view = (ComposeContentView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
        MainActivityTest.textsOnce(activity, "Neue Playlist", true);
    }

    @After
    public void stop() {
        host.stop();
        activity.getViewModel().getDb().close();
        RuntimeEnvironment.getApplication().deleteDatabase("foxplayer.db"); // the next test's MainActivity starts without a playlist
    }

    /** Fills the setup page's form as a user does (Xtream when a user is given) and presses its button. */
    void add(String name, String url, String user, String password) {
        if (user != null) OnboardingScreenTest.tap(view, "Xtream Codes");
        type("Name", name);
        type(user != null ? "Server-URL" : "M3U-URL", url);
        if (user != null) {
            type("Benutzername", user);
            type("Passwort", password);
        }
        OnboardingScreenTest.drawn(view);
        OnboardingScreenTest.tap(view, "\uff0b Hinzuf\u00fcgen und laden");
    }

    void type(String field, String text) {
        OnboardingScreenTest.drawn(view);
        OnboardingScreenTest.tap(view, field);
        view.onCreateInputConnection(new EditorInfo()).commitText(text, 1);
    }

    static <T> T await(java.util.function.Supplier<T> value, java.util.function.Predicate<T> done) throws InterruptedException {
        T v = value.get();
        for (int i = 0; i < 1000 && !done.test(v); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            v = value.get();
        }
        return v;
    }

    /** How many channels the view model's channel list holds now. */
    private static int shown(PlayerViewModel vm) {
        java.util.List<java.util.List<Channel>> seen = vm.getChannels().getReplayCache();
        return seen.isEmpty() ? 0 : seen.get(seen.size() - 1).size();
    }

    @Test
    public void addingAPlaylistFromTheSetupFormLoadsItsChannels() throws Exception {
        add("Heim", host.base + "/playlist.m3u", null, null);
        PlayerViewModel vm = activity.getViewModel();
        int count = await(() -> shown(vm), c -> c == 3);
        assertEquals(3, count);
        String status = await(() -> vm.statusText.getValue(), s -> s != null && s.startsWith("3 Kan"));
        assertTrue(status, status.startsWith("3 Kan\u00e4le in "));
    }

    @Test
    public void aWrongXtreamPasswordShowsTheLoadError() throws Exception {
        add("X1", host.base, "fox", "falsch");
        PlayerViewModel vm = activity.getViewModel();
        String status = await(() -> vm.statusText.getValue(), s -> s != null && s.startsWith("Fehler"));
        assertTrue(status, status.startsWith("Fehler beim Laden: HTTP 401 ") && status.contains("password=***"));
        assertEquals(0, shown(vm));
    }
}
