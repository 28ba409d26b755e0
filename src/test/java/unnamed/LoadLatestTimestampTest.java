/*
 * Calls LoadLatestTimestamp.invoke with a saved id and a playlist list: saved 7 is found in [3, 7]
 * and returned, saved 9 is missing so the first id, 3, is taken, and an empty list gives 0.
 */
package unnamed;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The chosen playlist: the one with the saved id, else the first one, else none (0). */
@RunWith(RobolectricTestRunner.class)
public class LoadLatestTimestampTest {
    private static Playlist playlist(long id) {
        return new Playlist(id, "Liste " + id, "m3u", "http://127.0.0.1/" + id + ".m3u", null, null, null, 0L);
    }

    @Test
    public void picksSavedPlaylistElseFirstElseNone() {
        LoadLatestTimestamp pick = new LoadLatestTimestamp(3, null);
        assertEquals(7L, pick.invoke(7L, Arrays.asList(playlist(3), playlist(7)), null));
        assertEquals(3L, pick.invoke(9L, Arrays.asList(playlist(3), playlist(7)), null));
        assertEquals(0L, pick.invoke(9L, Collections.emptyList(), null));
    }
}
