/*
 * Each call builds a new column policy from the arrangement and horizontal alignment alone. The
 * composer and the changed mask play no part in the result.
 */
package unnamed;

/** Stands in for the UI toolkit: the column layout's measure policy. */
public final class ColumnLayout {
    public static ColumnPolicy measurePolicy(Arrangements arrangement, AlignmentBias horizontal, Composer composer, int changed) {
        return new ColumnPolicy(arrangement, horizontal);
    }
}
