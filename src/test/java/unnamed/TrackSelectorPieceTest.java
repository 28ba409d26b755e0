/*
 * Builds a TimeshiftPlayer with tunnelling switched on and reads the flag back from the track
 * selector's parameters, where that setting has to arrive.
 */
package unnamed;

import static org.junit.Assert.assertTrue;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TrackSelectorPieceTest {
    /** The player's track selector comes from the first commit's TaggedAction.createBuilder and tunnels video when the setting asks for it. */
    @Test
    public void tunnelingSettingReachesTheTrackSelector() {
        // Only the second argument differs from TimeshiftTest's settings: true here, false there.
        PerfSettings settings = new PerfSettings("auto", true, true, "aus", 2, 0, 350, "auto", 0);
        TimeshiftPlayer player = new TimeshiftPlayer(RuntimeEnvironment.getApplication(), settings);
        // The cast takes the player's selector to be a DefaultTrackSelector; any other selector
        // would throw here.
        assertTrue(((DefaultTrackSelector) player.player.getTrackSelector()).getParameters().tunnelingEnabled);
        player.release();
    }
}
