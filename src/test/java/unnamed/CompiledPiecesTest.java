/*
 * Builds a TimeshiftPlayer on the Robolectric application, plays a channel with a loopback URL,
 * and checks two reactions. A noisy-audio broadcast clears play-when-ready, and a
 * behind-live-window error makes a stopped player buffer again. Each test releases its player at
 * the end.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CompiledPiecesTest {
    /** When the audio output becomes noisy (headphones unplugged), the playing channel pauses (NoisyAudioReceiver). */
    @Test
    public void noisyAudioPausesPlayback() {
        PerfSettings settings = new PerfSettings("auto", false, true, "aus", 2, 0, 350, "auto", 0);
        TimeshiftPlayer player = new TimeshiftPlayer(RuntimeEnvironment.getApplication(), settings);
        player.play(new Channel(101L, 1L, 1, "Vollprogramm", "Das Erste HD", "", "http://127.0.0.1:9/live/101.ts", "daserste.de", 0, "", null, false, false), null, null);
        // play sets play-when-ready at once, before any media has loaded.
        assertTrue(player.player.getPlayWhenReady());
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // Robolectric delivers the broadcast only when the main looper runs, so the check must
        // follow idle().
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(player.player.getPlayWhenReady());
        player.release();
    }

    /** After falling behind the live window, the player's own listener (PlayerEventListener) goes back to the live edge and prepares again. */
    @Test
    public void behindLiveWindowPreparesAgain() {
        PerfSettings settings = new PerfSettings("auto", false, true, "aus", 2, 0, 350, "auto", 0);
        TimeshiftPlayer player = new TimeshiftPlayer(RuntimeEnvironment.getApplication(), settings);
        player.play(new Channel(101L, 1L, 1, "Vollprogramm", "Das Erste HD", "", "http://127.0.0.1:9/live/101.ts", "daserste.de", 0, "", null, false, false), null, null);
        // Stopping leaves the player idle, which is the state a player error leaves it in.
        player.player.stop();
        assertEquals(Player.STATE_IDLE, player.player.getPlaybackState());
        // The listener is built directly and handed the error, so no real stream has to fall
        // behind.
        new PlayerEventListener(player, (byte) 0).onPlayerError(new PlaybackException("behind", null, PlaybackException.ERROR_CODE_BEHIND_LIVE_WINDOW));
        // Buffering shows that the player was prepared again.
        assertEquals(Player.STATE_BUFFERING, player.player.getPlaybackState());
        player.release();
    }
}
