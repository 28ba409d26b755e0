/*
 * A single instance with no state is exposed through the static field r.
 */
package unnamed;

/* Stand-in: Guava's empty ImmutableMap under the shrunk name SinglePeriodTimeline reads (r). */
public final class n53 {
    public static final n53 r = new n53();
}
