/*
 * Holds an initialization range, a timescale and a time offset in public fields. initializationFor
 * returns the same range whatever representation it is given.
 */
package unnamed;

/* Stand-in: media3 DASH's SegmentBase as BaseChronology reads it: its initialization range and its
   presentation time offset in timescale units. */
public class SegmentInfo {
    public MediaRange initialization;
    public long timescale;
    public long timeOffset;

    public MediaRange initializationFor(BaseChronology representation) {
        return initialization;
    }
}
