/*
 * Leaves all segment arithmetic to subclasses: segment counts and numbers for a given period
 * duration, a segment's time and duration, the first and available segments at a given Unix time,
 * and a segment's SegmentUri built from a SegmentedChronology. The fields hold the timeline, an
 * availability offset and the first segment number for subclasses to read.
 */
package unnamed;

import java.util.List;

/* Stand-in: media3 DASH's SegmentBase.MultiSegmentBase as SegmentedChronology reads it; its segment
   arithmetic is not in the first commit, so it stays abstract. */
public abstract class SegmentTimeBase extends SegmentInfo {
    /**
     * A raw List, so the element type of the timeline is not checked at compile time.
     */
    public List segmentTimeline;
    public long availabilityTimeOffsetUs;
    public long startNumber;

    public abstract long getSegmentCount(long periodDurationUs);

    public abstract long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    public abstract long getSegmentTimeUs(long segmentNum);

    public abstract long getSegmentNum(long timeUs, long periodDurationUs);

    public abstract long getSegmentDurationUs(long segmentNum, long periodDurationUs);

    public abstract long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    public abstract SegmentUri getSegmentUrl(SegmentedChronology representation, long segmentNum);

    public abstract boolean isExplicit();
}
