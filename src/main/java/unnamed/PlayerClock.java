/*
 * Wraps media3's Clock.DEFAULT in one shared PlayerClock instance that player builders can start
 * from.
 */
package unnamed;

import androidx.media3.common.util.Clock;

/* Stand-in: the clock that ExoPlayer.Builder starts with; it holds media3's default clock. */
public final class PlayerClock {
    public static final PlayerClock DEFAULT = new PlayerClock();
    public final Clock clock = Clock.DEFAULT;
}
