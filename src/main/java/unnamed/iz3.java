/*
 * A mutable record of one timeline window, filled in a single call to b. Because p is a fresh
 * Object, it equals only itself.
 */
package unnamed;

/* Stand-in: media3's Timeline.Window under the shrunk name SinglePeriodTimeline fills (b is its set; p the
   single window's uid). */
public final class iz3 {
    public static final Object p = new Object();
    public g82 mediaItem;
    public Object manifest;
    /**
     * Fields ending in Ms hold milliseconds and fields ending in Us hold microseconds, so mixing
     * the two is off by a factor of 1000.
     */
    public long presentationStartTimeMs, windowStartTimeMs, elapsedRealtimeEpochOffsetMs;
    public boolean isSeekable, isDynamic;
    public c82 liveConfiguration;
    /**
     * In microseconds, two seconds is 2,000,000.
     */
    public long defaultPositionUs, durationUs, positionInFirstPeriodUs;
    public int firstPeriodIndex;

    /**
     * Overwrites every field, null values included, so no value from an earlier fill survives.
     */
    public void b(g82 mediaItem, Object manifest, long presentationStartTimeMs, long windowStartTimeMs, long elapsedRealtimeEpochOffsetMs, boolean isSeekable, boolean isDynamic, c82 liveConfiguration, long defaultPositionUs, long durationUs, int firstPeriodIndex, long positionInFirstPeriodUs) {
        this.mediaItem = mediaItem;
        this.manifest = manifest;
        this.presentationStartTimeMs = presentationStartTimeMs;
        this.windowStartTimeMs = windowStartTimeMs;
        this.elapsedRealtimeEpochOffsetMs = elapsedRealtimeEpochOffsetMs;
        this.isSeekable = isSeekable;
        this.isDynamic = isDynamic;
        this.liveConfiguration = liveConfiguration;
        this.defaultPositionUs = defaultPositionUs;
        this.durationUs = durationUs;
        this.firstPeriodIndex = firstPeriodIndex;
        this.positionInFirstPeriodUs = positionInFirstPeriodUs;
    }
}
