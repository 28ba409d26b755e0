package unnamed;

/* Stand-in: an object PlayerFactory makes and drops, as ExoPlayer.Builder's constructor does. */
public final class Tracker2 {
}
