/*
 * Renders the settings screen's Playlists card under Robolectric. The test types a name through
 * key events and a URL through an input connection, then checks that the add button stores a
 * playlist with exactly those values. It first taps the button with empty fields and checks that
 * nothing is stored. The playlists helper polls the view model, because the insert completes off
 * the main thread.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AddPlaylistFormTest {
    /** Idles the main looper until the view model's playlists reach count (Room writes off the main thread). */
    static List playlists(SettingsViewModel vm, int count) throws InterruptedException {
        // There are at most 1000 rounds of 10 ms looper time plus 20 ms of real sleep, so about 20
        // s of wall time. The loop returns whatever list is there by then, so callers must assert
        // the size themselves.
        for (int i = 0; i < 1000 && vm.playlists.getValue().size() < count; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(10)); // the clock moves, as idleUntil's
            Thread.sleep(20);
        }
        return vm.playlists.getValue();
    }

    @Test
    public void typedUrlAndNameReachTheFieldsAndTheButtonStoresThePlaylist() throws InterruptedException {
        site.pk187.foxplayer.data.FoxDb.INSTANCE = null; // a fresh database for this application
        PlayerViewModel vm = new PlayerViewModel(RuntimeEnvironment.getApplication());
        // The content collects vm.playlists as compose state, so the card redraws once the insert
        // arrives.
        ComposeContentView view = OnboardingScreenTest.show((composer, changed) -> {
            // The form as the settings screen shows it: in the "Playlists" card, under the stored playlists.
            StateValue playlists = ComposeUtils.collectState(vm.playlists, (Composer) composer);
            // The card takes the LocalColors default value directly, because no provider wraps
            // this content.
            AppColors colors = (AppColors) LocalColors.CURRENT.defaultValue;
            Composables.SettingsCard("Playlists", ComposableLambdas.rememberLambda(1, new PlaylistsSectionContent(vm, playlists, colors),
                    (Composer) composer), (Composer) composer, 54);
            return null;
        });
        List<String> texts = OnboardingScreenTest.drawn(view);
        assertTrue(texts.contains("Neue Playlist"));
        assertTrue(texts.contains("M3U-URL"));

        // Without an http URL the button does nothing.
        OnboardingScreenTest.tap(view, "\uff0b Hinzuf\u00fcgen und laden");
        // The count never reaches one here, so this wait runs all 1000 rounds before returning the
        // empty list.
        assertEquals(0, playlists(vm, 1).size());

        // The tap focuses the Name field, and the two key codes then type the letters that the
        // field shows as tv.
        OnboardingScreenTest.tap(view, "Name");
        OnboardingScreenTest.key(view, KeyEvent.KEYCODE_T);
        OnboardingScreenTest.key(view, KeyEvent.KEYCODE_V);
        OnboardingScreenTest.tap(view, "M3U-URL");
        // The URL is committed as a whole through an input connection instead of one key event per
        // character.
        view.onCreateInputConnection(new EditorInfo()).commitText("http://127.0.0.1/list.m3u", 1);
        texts = OnboardingScreenTest.drawn(view);
        assertTrue(texts.contains("tv"));
        assertTrue(texts.contains("http://127.0.0.1/list.m3u"));

        OnboardingScreenTest.tap(view, "\uff0b Hinzuf\u00fcgen und laden");
        List stored = playlists(vm, 1);
        // A single tap stores exactly one playlist.
        assertEquals(1, stored.size());
        Playlist p = (Playlist) stored.get(0);
        assertEquals("tv", p.name);
        assertEquals("m3u", p.type);
        assertEquals("http://127.0.0.1/list.m3u", p.url);
        // The stored list then draws the new entry's type and URL.
        assertTrue(OnboardingScreenTest.drawn(view).contains("M3U \u00b7 http://127.0.0.1/list.m3u"));
    }
}
