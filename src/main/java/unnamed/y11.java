package unnamed;

/* Stand-in: a media3 builder under a shrunk name that SinglePeriodTimeline makes and drops, and the type of its manifest argument. */
public final class y11 {
}
