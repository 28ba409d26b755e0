package unnamed;

/* Stand-in: media3 DASH's RangedUri as BaseChronology holds it (its initialization range); nothing reads it. */
public final class MediaRange {
}
