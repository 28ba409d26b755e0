package unnamed;

/* Stand-in: the type of Guava's empty ImmutableList (di1.o) as SinglePeriodTimeline reads it. */
public class ai1 {
}
