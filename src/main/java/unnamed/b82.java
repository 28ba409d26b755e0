package unnamed;

/* Stand-in: media3's MediaItem.LiveConfiguration.Builder under a shrunk name (SinglePeriodTimeline makes and drops one). */
public final class b82 {
}
