/*
 * The segment-index contract of a representation: counts, start times, durations and URLs keyed by
 * segment number. The period duration and the current Unix time, both in microseconds, bound which
 * segments count as available.
 */
package unnamed;

/* Stand-in: media3 DASH's DashSegmentIndex under the name the representation copies give it. */
public interface ChronologyDelegate {
    long getSegmentCount(long periodDurationUs);

    long getAvailableSegmentCount(long periodDurationUs, long nowUnixTimeUs);

    long getTimeUs(long segmentNum);

    long getSegmentNum(long timeUs, long periodDurationUs);

    long getDurationUs(long segmentNum, long periodDurationUs);

    long getFirstAvailableSegmentNum(long periodDurationUs, long nowUnixTimeUs);

    long getNextSegmentAvailableTimeUs(long periodDurationUs, long nowUnixTimeUs);

    SegmentUri getSegmentUrl(long segmentNum);

    boolean isExplicit();

    long getFirstSegmentNum();
}
