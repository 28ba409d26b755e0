/*
 * A class with no fields or methods, with one shared instance in DEFAULT.
 */
package unnamed;

/* Stand-in: the default in PlayerFactory's bandwidthMeter slot (ExoPlayer.Builder's); nothing reads it. */
public final class BandwidthMeterSource {
    public static final BandwidthMeterSource DEFAULT = new BandwidthMeterSource();
}
