package unnamed;

/* Stand-in: media3's Format as the DASH representation copies (BaseChronology, SegmentedChronology) hold it; nothing reads it. */
public final class TrackFormat {
}
