package unnamed;

/* Stand-in: media3's MediaItem.ClippingConfiguration.Builder under a shrunk name (SinglePeriodTimeline makes and drops one). */
public final class zx0 {
}
