package unnamed;

/* Stand-in: media3 DASH's RangedUri as SegmentedChronology hands out a segment's address; nothing reads it. */
public final class SegmentUri {
}
