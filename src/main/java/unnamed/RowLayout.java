/*
 * Returns a new RowPolicy of the arrangement and vertical alignment on every call; composer and
 * changed are not read.
 */
package unnamed;

/** Stands in for the UI toolkit: the row layout's measure policy. */
public final class RowLayout {
    public static RowPolicy measurePolicy(Arrangements arrangement, AlignmentBias vertical, Composer composer, int changed) {
        return new RowPolicy(arrangement, vertical);
    }
}
