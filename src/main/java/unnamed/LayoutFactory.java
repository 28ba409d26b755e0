/*
 * Builds a new RowPolicy from the arrangement and vertical alignment on every call. composer and
 * changed are not read, so nothing is remembered between calls.
 */
package unnamed;

/** Stands in for the UI toolkit: the row measure policy under the name the channel management reads. */
public final class LayoutFactory {
    private LayoutFactory() {
    }

    public static RowPolicy create(Arrangements arrangement, AlignmentBias vertical, Composer composer, int changed) {
        return new RowPolicy(arrangement, vertical);
    }
}
