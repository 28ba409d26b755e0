/*
 * A mutable record of one timeline period. h overwrites all six fields in one call, so one
 * instance can be refilled for each lookup.
 */
package unnamed;

/* Stand-in: media3's Timeline.Period under the shrunk name SinglePeriodTimeline fills (h is its set). */
public final class hz3 {
    public Object id, uid;
    public int windowIndex;
    public long durationUs, positionInWindowUs;
    public boolean isPlaceholder;

    public void h(Object id, Object uid, int windowIndex, long durationUs, long positionInWindowUs, boolean isPlaceholder) {
        this.id = id;
        this.uid = uid;
        this.windowIndex = windowIndex;
        this.durationUs = durationUs;
        this.positionInWindowUs = positionInWindowUs;
        this.isPlaceholder = isPlaceholder;
    }
}
