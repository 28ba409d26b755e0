/*
 * Provides a single shared instance with no state of its own.
 */
package unnamed;

/* Stand-in: a default that ExoPlayer.Builder reads when it starts (PlayerFactory reads it and drops it). */
public final class SharedDefaults {
    public static final SharedDefaults DEFAULT = new SharedDefaults();
}
